/*
 * Reports a 400 response from fetchHotStocks as a fixed parameter-error text.
 */
package activity

import utils.StockUtils

suspend fun showParamError() {
    StockUtils.logMessage("param error")
}
