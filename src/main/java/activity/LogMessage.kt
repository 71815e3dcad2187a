/*
 * Forwards a message string unchanged to the shared StockUtils logger.
 */
package activity

import utils.StockUtils

internal fun logMessage(msg: String) {
    StockUtils.logMessage(msg)
}
