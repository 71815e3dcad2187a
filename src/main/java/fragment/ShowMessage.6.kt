/*
 * Passes a caller-supplied message unchanged to StockUtils.logMessage.
 */
package fragment

import utils.StockUtils

private suspend fun showMessage(msg: String) {
    StockUtils.logMessage(msg)
}
