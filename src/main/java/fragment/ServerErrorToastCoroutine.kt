/*
 * Passes the fixed text "server error" to StockUtils.logMessage and takes no arguments.
 */
package fragment

import utils.StockUtils

internal fun ServerErrorToastCoroutine() {
    StockUtils.logMessage("server error")
}
