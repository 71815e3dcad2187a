package activity

import utils.StockUtils

class ShowMessageToast(private val message: String) {
    suspend operator fun invoke() {
        // The caller's message is forwarded unchanged to StockUtils.logMessage.
        StockUtils.logMessage(message)
    }
}
