/*
 * Sends the fixed text "server error" to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

internal fun showServerError() {
    StockUtils.logMessage("server error")
}
