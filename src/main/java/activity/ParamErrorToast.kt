/*
 * Logs the fixed text "param error" through StockUtils. The suspend operator, show and
 * invoke(scope) all do exactly the same thing.
 */
package activity

import utils.StockUtils
import kotlinx.coroutines.CoroutineScope

class ParamErrorToast {
    suspend operator fun invoke() {
        StockUtils.logMessage("param error")
    }

    fun show() {
        StockUtils.logMessage("param error")
    }

    suspend fun invoke(scope: CoroutineScope) {
        StockUtils.logMessage("param error")
    }
}
