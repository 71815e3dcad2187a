/*
 * Sends the fixed text "param error" to StockUtils.logMessage. run() and both invoke overloads do
 * the same thing, so any of them can be used.
 */
package activity

import utils.StockUtils
import kotlinx.coroutines.CoroutineScope

class ParamErrorToastCoroutine {
    fun run() {
        StockUtils.logMessage("param error")
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        StockUtils.logMessage("param error")
    }

    suspend operator fun invoke(
    ) {
        StockUtils.logMessage("param error")
    }
}
