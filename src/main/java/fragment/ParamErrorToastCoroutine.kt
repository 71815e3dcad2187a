/*
 * Passes the fixed text "param error" to StockUtils.logMessage, used for code 400.
 */
package fragment

import utils.StockUtils

internal fun paramErrorToast() {
    StockUtils.logMessage("param error")
}
