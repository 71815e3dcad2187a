/*
 * Passes the msg field of an HTTP result unchanged to StockUtils.logMessage.
 */
package activity

import bean.HttpResult
import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

fun CoroutineScope.ResultMessageToast(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
