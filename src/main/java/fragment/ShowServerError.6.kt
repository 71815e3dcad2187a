/*
 * Logs the fixed text "server error" through StockUtils from a coroutine.
 */
package fragment

import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

@Suppress("UNUSED_PARAMETER")
private suspend fun CoroutineScope.ShowServerError() {
    StockUtils.logMessage("server error")
}
