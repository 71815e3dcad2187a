package activity

import utils.StockUtils

class ParamErrorToast {
    /**
     * Passes a fixed text to StockUtils.logMessage and does nothing else.
     */
    suspend operator fun invoke() {
        StockUtils.logMessage("param error")
    }
}
