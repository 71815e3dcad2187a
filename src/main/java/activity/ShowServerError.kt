package activity

import utils.StockUtils

class ShowServerError : Runnable {
    override fun run() {
        // Logs a fixed text; nothing from the result is used.
        StockUtils.logMessage("server error")
    }
}
