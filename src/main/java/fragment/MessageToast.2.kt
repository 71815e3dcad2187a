/*
 * Hands a message string to StockUtils.logMessage. RealInfoCaller uses it for the non-null msg of
 * an unlisted error code.
 */
package fragment

import utils.StockUtils

class MessageToast(private val message: String) {
    suspend operator fun invoke() {
        StockUtils.logMessage(message)
    }
}
