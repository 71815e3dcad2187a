/*
 * Sends the fixed text "server error" to StockUtils.logMessage, without any response details.
 */
package activity

import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

fun CoroutineScope.ServerErrorToast() {
    StockUtils.logMessage("server error")
}
