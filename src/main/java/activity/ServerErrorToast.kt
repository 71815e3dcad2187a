package activity

import utils.StockUtils

class ServerErrorToast {
    /**
     * Passes a fixed text to StockUtils.logMessage and does nothing else.
     */
    suspend operator fun invoke() {
        StockUtils.logMessage("server error")
    }
}
