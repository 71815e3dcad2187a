package activity

import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

class ParamErrorToastCoroutine {
    /**
     * Only passes the fixed text "param error" to logMessage. The scope is unused.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        StockUtils.logMessage("param error")
    }
}
