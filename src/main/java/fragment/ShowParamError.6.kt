/*
 * Logs the fixed text "param error" through StockUtils from a coroutine.
 */
package fragment

import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

@Suppress("UNUSED_PARAMETER")
private suspend fun CoroutineScope.ShowParamError() {
    StockUtils.logMessage("param error")
}
