/*
 * Sends the fixed text "param error" to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

fun showParamError() {
    val msg = "param error"
    StockUtils.logMessage(msg)
}
