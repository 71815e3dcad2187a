/*
 * Passes the fixed text "server error" to StockUtils.logMessage and does nothing else.
 */
package activity

import utils.StockUtils

suspend fun ShowServerError() {
    StockUtils.logMessage("server error")
}
