/*
 * Reports a server failure by logging the fixed text "server error".
 */
package fragment

import utils.StockUtils

fun CapitalAccountFragment.ShowServerError() {
    StockUtils.logMessage("server error")
}
