/*
 * Sends the fixed text "server error" to StockUtils.logMessage. run() and both invoke overloads do
 * the same thing, so any of them can be used.
 */
package activity

import utils.StockUtils
import kotlinx.coroutines.CoroutineScope

class ServerErrorToastCoroutine {
    fun run() {
        StockUtils.logMessage("server error")
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        StockUtils.logMessage("server error")
    }

    suspend operator fun invoke(
    ) {
        StockUtils.logMessage("server error")
    }
}
