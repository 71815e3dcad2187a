package activity

import utils.StockUtils

class ShowParamError {
    /**
     * Always logs the same fixed text and ignores the result.
     */
    fun show() {
        StockUtils.logMessage("param error")
    }
}
