/*
 * Passes the given message text unchanged to StockUtils.logMessage.
 */
package activity

import kotlinx.coroutines.CoroutineScope

import utils.StockUtils

suspend fun CoroutineScope.MessageToast(msg: String) {
    StockUtils.logMessage(msg)
}
