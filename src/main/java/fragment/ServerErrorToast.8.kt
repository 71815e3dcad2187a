/*
 * Passes the fixed text "server error" to StockUtils.logMessage; fetchMarketCn calls it for code
 * 500.
 */
package fragment

import utils.StockUtils

internal fun serverErrorToast() {
    StockUtils.logMessage("server error")
}
