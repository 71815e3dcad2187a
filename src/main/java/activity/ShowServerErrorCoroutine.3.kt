/*
 * Reports a 500 response from fetchHotStocks as a fixed server-error text.
 */
package activity

import utils.StockUtils

suspend fun showServerError() {
    StockUtils.logMessage("server error")
}
