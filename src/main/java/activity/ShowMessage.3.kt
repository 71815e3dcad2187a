/*
 * Passes the given message to StockUtils.logMessage when run.
 */
package activity

import utils.StockUtils

internal class ShowMessage(private val message: String) {
    fun run() {
        StockUtils.logMessage(message)
    }
}
