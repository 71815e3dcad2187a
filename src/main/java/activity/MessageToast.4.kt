package activity

import utils.StockUtils

class MessageToast(val message: String) {
    /**
     * Passes the caller's message through as given, without adding any default.
     */
    fun show() {
        StockUtils.logMessage(message)
    }
}
