/*
 * Passes a caller-supplied message string straight to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

fun showMessage(message: String) {
    StockUtils.logMessage(message)
}
