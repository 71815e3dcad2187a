/*
 * Forwards the caller's message string to StockUtils.logMessage without changing it.
 */
package activity

import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

fun CoroutineScope.MessageToast(message: String) {
    StockUtils.logMessage(message)
}
