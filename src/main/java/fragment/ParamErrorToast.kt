/*
 * Passes the fixed text "param error" to StockUtils.logMessage.
 */
package fragment

import utils.StockUtils

suspend fun CapitalAccountFragment.Companion.ParamErrorToast() {
    StockUtils.logMessage("param error")
}
