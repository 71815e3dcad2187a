/*
 * Sends the fixed text "server error" to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

fun showServerError() {
    val msg = "server error"
    StockUtils.logMessage(msg)
}
