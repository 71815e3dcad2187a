package fragment

import utils.StockUtils

class ServerErrorToast {
    fun run() {
        // Passes a fixed text to StockUtils.logMessage; no result details are included.
        StockUtils.logMessage("server error")
    }
}
