/*
 * Reports a server error by logging the fixed text "server error".
 */
package activity

import utils.StockUtils

fun showServerError() {
    StockUtils.logMessage("server error")
}
