/*
 * Passes the given message, possibly null, on to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

private fun showMessage(message: String?) {
    StockUtils.logMessage(message)
}
