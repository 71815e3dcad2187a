/*
 * Logs the msg field of an HTTP result through StockUtils from a coroutine.
 */
package fragment

import bean.HttpResult
import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

@Suppress("UNUSED_PARAMETER")
private suspend fun CoroutineScope.ShowResultMessage(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
