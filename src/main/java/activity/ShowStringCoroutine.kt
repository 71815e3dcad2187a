/*
 * Passes the caller's message unchanged to StockUtils.logMessage.
 */
package activity

import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

suspend fun CoroutineScope.ShowStringCoroutine(message: String) {
    StockUtils.logMessage(message)
}
