/*
 * Passes the given message to StockUtils.logMessage when invoked.
 */
package activity

import utils.StockUtils

class ShowMessageAction(
    private val message: String
) {
    operator fun invoke() {
        StockUtils.logMessage(message)
    }
}
