/*
 * Passes the message to StockUtils.logMessage; fetchHotStocks calls it on the main dispatcher.
 */
package activity

import utils.StockUtils

suspend fun showMessage(message: String) {
    StockUtils.logMessage(message)
}
