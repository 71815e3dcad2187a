package activity

import utils.StockUtils

class ShowParamError : Runnable {
    override fun run() {
        // Logs a fixed text; nothing from the result is used.
        StockUtils.logMessage("param error")
    }
}
