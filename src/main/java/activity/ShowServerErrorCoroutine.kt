/*
 * Passes the fixed text "server error" to StockUtils.logMessage.
 */
package activity

import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

suspend fun CoroutineScope.ShowServerErrorCoroutine() {
    StockUtils.logMessage("server error")
}
