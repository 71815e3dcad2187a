package activity

import utils.StockUtils

class ShowMessage(
    private val message: String
) {
    fun show() {
        // The message is non-null because callers drop null messages.
        StockUtils.logMessage(message)
    }
}
