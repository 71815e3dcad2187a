/*
 * Hands the message given at construction to StockUtils.logMessage when run is called.
 */
package fragment

import utils.StockUtils

class MessageToast(
    private val message: String
) {
    fun run() {
        StockUtils.logMessage(message)
    }
}
