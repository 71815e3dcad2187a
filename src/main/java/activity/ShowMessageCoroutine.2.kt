/*
 * Passes the given message unchanged to StockUtils.logMessage for display.
 */
package activity

import utils.StockUtils

fun showMessage(message: String) {
    StockUtils.logMessage(message)
}
