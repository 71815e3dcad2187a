package activity

import utils.StockUtils

/**
 * Logs the given message unchanged through StockUtils; nothing is added to it.
 */
internal class ShowMessageToast(private val message: String) {
    fun handle() {
        StockUtils.logMessage(message)
    }
}
