package activity

import utils.StockUtils

class ServerErrorToast() {
    /**
     * Takes no input; always passes the same fixed text to logMessage.
     */
    fun show() {
        StockUtils.logMessage("server error")
    }
}
