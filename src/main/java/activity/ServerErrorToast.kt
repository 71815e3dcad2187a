/*
 * Logs the fixed text "server error" through StockUtils. The suspend operator, show and
 * invoke(scope) all do exactly the same thing.
 */
package activity

import utils.StockUtils
import kotlinx.coroutines.CoroutineScope

class ServerErrorToast {
    suspend operator fun invoke() {
        StockUtils.logMessage("server error")
    }

    fun show() {
        StockUtils.logMessage("server error")
    }

    suspend fun invoke(scope: CoroutineScope) {
        StockUtils.logMessage("server error")
    }
}
