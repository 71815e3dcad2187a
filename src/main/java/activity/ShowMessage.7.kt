package activity

import kotlinx.coroutines.CoroutineScope

import utils.StockUtils

class ShowMessage(private val message:String) {
    /**
     * Logs the given message as is; Kotlin types it non-null.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        StockUtils.logMessage( message)
    }
}
