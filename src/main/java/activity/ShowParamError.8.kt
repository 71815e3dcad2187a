package activity

import kotlinx.coroutines.CoroutineScope

import utils.StockUtils

class ShowParamError {
    /**
     * Logs only a fixed text, with no details of the failure.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        StockUtils.logMessage("param error")
    }
}
