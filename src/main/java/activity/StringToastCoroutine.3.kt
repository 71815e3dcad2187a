/*
 * Passes a fixed string to StockUtils.logMessage. The invoke form that takes a scope and the one
 * without it behave the same.
 */
package activity

import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

class StringToastCoroutine(private val text: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        StockUtils.logMessage(text)
    }

    suspend operator fun invoke(
    ) {
        StockUtils.logMessage(text)
    }
}
