/*
 * Passes the given message text unchanged to StockUtils.logMessage.
 */
package fragment

import utils.StockUtils

fun CapitalAccountFragment.ShowMessage(message: String) {
    StockUtils.logMessage(message)
}
