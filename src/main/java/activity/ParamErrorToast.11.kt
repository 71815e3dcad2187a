/*
 * Passes the fixed text "param error" to StockUtils.logMessage, nothing more.
 */
package activity

import utils.StockUtils

fun paramErrorToast() {
    StockUtils.logMessage("param error")
}
