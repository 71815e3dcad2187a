/*
 * Passes the msg field of an HttpResult to StockUtils.logMessage.
 */
package activity

import bean.HttpResult

import kotlinx.coroutines.CoroutineScope

import utils.StockUtils

suspend fun CoroutineScope.ResultMessageToast(result: HttpResult<Any>) {
    StockUtils.logMessage(result.msg)
}
