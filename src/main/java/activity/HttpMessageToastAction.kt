/*
 * Hands the msg field of a server result to StockUtils.logMessage when invoked.
 */
package activity

import bean.HttpResult
import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

/**
 * 消息提示
 */
class HttpMessageToastAction(private val result: HttpResult<*>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        StockUtils.logMessage(result.msg)
    }
}
