package activity

import utils.StockUtils

class ParamErrorToast() {
    /**
     * Takes no input; always passes the same fixed text to logMessage.
     */
    fun show() {
        StockUtils.logMessage("param error")
    }
}
