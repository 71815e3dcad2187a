/*
 * Passes the fixed text "server error" to StockUtils.logMessage, used for code 500.
 */
package activity

import utils.StockUtils

internal fun PersonDataActivity.ServerErrorToast() {
    StockUtils.logMessage("server error")
}
