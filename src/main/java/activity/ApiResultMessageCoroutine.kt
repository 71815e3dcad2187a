/*
 * Forwards the msg field of the result to StockUtils.logMessage without changing it.
 */
package activity

import bean.HttpResult
import utils.StockUtils

/**
 * API响应消息处理Coroutines版本
 */
fun ApiResultMessageCoroutine(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
