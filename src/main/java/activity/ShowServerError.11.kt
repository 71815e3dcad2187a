/*
 * Logs the fixed text "server error" through StockUtils.logMessage.
 */
package activity

import utils.StockUtils

suspend fun ShowServerError() {
    StockUtils.logMessage("server error")
}
