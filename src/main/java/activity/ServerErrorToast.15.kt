package activity

import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

public class ServerErrorToast() {
    suspend fun invoke(scope: CoroutineScope) {
        // Only logs a fixed text; nothing is shown and scope is unused.
        StockUtils.logMessage("server error")
    }
}
