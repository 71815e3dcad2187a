/*
 * Passes the non-null message unchanged to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

class ShowMessageTask(
    private val message: String
) {
    fun run() {
        StockUtils.logMessage(message);
    }
}
