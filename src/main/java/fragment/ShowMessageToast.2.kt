/*
 * Forwards a non-null message string unchanged to StockUtils.logMessage.
 */
package fragment

import utils.StockUtils

internal fun showMessageToast(msg: String) {
    StockUtils.logMessage(msg)
}
