/*
 * Logs the given message through StockUtils from a coroutine scope.
 */
package fragment

import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

@Suppress("UNUSED_PARAMETER")
private suspend fun CoroutineScope.ShowMessage(msg: String) {
    StockUtils.logMessage(
        msg
    )
}
