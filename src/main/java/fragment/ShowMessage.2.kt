/*
 * Passes the given text straight to StockUtils.logMessage with nothing added.
 */
package fragment

import utils.StockUtils

fun SimulateAccountFragment.showMessage(message: String) {
    StockUtils.logMessage(message)
}
