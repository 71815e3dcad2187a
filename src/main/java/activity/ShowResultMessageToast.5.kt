/*
 * Invoking it forwards the result's msg field as it is to StockUtils.logMessage.
 */
package activity

import bean.HttpResult
import utils.StockUtils

/**
 * 根据结果展示错误信息
 * @param result 请求结果
 */
internal class ShowResultMessageToast(private val result: HttpResult<*>) {
    operator fun invoke(): Unit {
        StockUtils.logMessage(result.msg)
    }
}
