package activity

import utils.StockUtils

class ServerErrorToastCoroutine {
    /**
     * Used for code 500. Passes a fixed text to StockUtils.logMessage.
     */
    suspend operator fun invoke(
    ) {
        StockUtils.logMessage("server error")
    }
}
