/*
 * Logs a fixed "server error" message through StockUtils.logMessage.
 */
package activity

import utils.StockUtils

suspend fun ShowServerError() {
    StockUtils.logMessage("server error")
}
