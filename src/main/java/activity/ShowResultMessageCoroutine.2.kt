/*
 * Passes the result's msg field unchanged to StockUtils.logMessage.
 */
package activity

import bean.HttpResult
import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

suspend fun CoroutineScope.ShowResultMessageCoroutine(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
