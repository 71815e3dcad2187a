/*
 * Passes the fixed text "param error" to StockUtils.logMessage.
 */
package activity

import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

suspend fun CoroutineScope.ShowParamErrorCoroutine() {
    StockUtils.logMessage("param error")
}
