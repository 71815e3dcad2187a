package activity

import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

class ServerErrorToastCoroutine {
    /**
     * Only passes the fixed text "server error" to logMessage. The scope is unused.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        StockUtils.logMessage("server error")
    }
}
