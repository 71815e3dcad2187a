package activity

import utils.StockUtils

class ShowServerError {
    /**
     * Always logs the same fixed text and ignores the result.
     */
    fun show() {
        StockUtils.logMessage("server error")
    }
}
