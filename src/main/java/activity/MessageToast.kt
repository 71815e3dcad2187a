/*
 * Passes one stored message, which may be null, to StockUtils.logMessage. Each of the three
 * members makes this same call.
 */
package activity

import utils.StockUtils
import kotlinx.coroutines.CoroutineScope

internal class MessageToast(private val message: String?) {
    suspend operator fun invoke() {
        StockUtils.logMessage(message)
    }

    fun show() {
        StockUtils.logMessage(message)
    }

    suspend fun invoke(scope: CoroutineScope) {
        StockUtils.logMessage(message)
    }
}
