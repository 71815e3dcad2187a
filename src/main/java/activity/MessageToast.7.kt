package activity

import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

public class MessageToast(private val message: String) {
    suspend fun invoke(scope: CoroutineScope) {
        // Logs the given message unchanged; nothing is shown, scope is unused.
        StockUtils.logMessage(message)
    }
}
