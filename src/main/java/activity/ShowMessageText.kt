/*
 * Forwards the given message text unchanged to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

internal fun showMessageText(message: String) {
    StockUtils.logMessage(message)
}
