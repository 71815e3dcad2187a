package activity

import utils.StockUtils

internal class MessageToast(private val message: String?) {
    suspend operator fun invoke() {
        // HttpResultHandler calls this only with a non-null msg for non-whitelisted codes.
        StockUtils.logMessage(message)
    }
}
