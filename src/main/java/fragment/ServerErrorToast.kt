/*
 * Passes the fixed text "server error" to StockUtils.logMessage.
 */
package fragment

import utils.StockUtils

suspend fun CapitalAccountFragment.Companion.ServerErrorToast() {
    StockUtils.logMessage("server error")
}
