/*
 * Passes the fixed text "server error" to StockUtils.logMessage, nothing more.
 */
package activity

import utils.StockUtils

fun serverErrorToast() {
    StockUtils.logMessage("server error")
}
