/*
 * Logs the message given at construction each time run is called.
 */
package fragment

import utils.StockUtils

class ShowMessage(
    private val message: String
) {
    fun run() {
        StockUtils.logMessage(message)
    }
}
