package activity

import utils.StockUtils

class ShowMessage(private val message: String) : Runnable {
    override fun run() {
        // Takes a non-null text, so callers skip results whose msg is null.
        StockUtils.logMessage(message)
    }
}
