package activity

import utils.StockUtils

class ParamErrorToastCoroutine {
    /**
     * Used for code 400. Passes a fixed text to StockUtils.logMessage.
     */
    suspend operator fun invoke(
    ) {
        StockUtils.logMessage("param error")
    }
}
