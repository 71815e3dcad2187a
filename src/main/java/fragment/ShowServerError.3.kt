/*
 * Logs a fixed server-error text through StockUtils.logMessage; HttpResultHandler calls it for
 * code 500.
 */
package fragment

import utils.StockUtils

object ShowServerError {
    fun show() {
        StockUtils.logMessage("server error")
    }
}
