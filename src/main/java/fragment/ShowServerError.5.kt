/*
 * Logs a fixed server-error text, and is used for HTTP 500 results.
 */
package fragment

import utils.StockUtils

suspend fun ShowServerError() {
    StockUtils.logMessage("server error")
}
