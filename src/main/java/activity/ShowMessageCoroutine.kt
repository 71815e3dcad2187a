/*
 * Passes the message given at construction to StockUtils.logMessage when run() is called.
 */
package activity

import utils.StockUtils

class ShowMessageCoroutine(
    private val message: String
) {
    fun run() {
        StockUtils.logMessage(message)
    }
}
