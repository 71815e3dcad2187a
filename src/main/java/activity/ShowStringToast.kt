/*
 * Forwards the given message, which may be null, unchanged to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

suspend fun ShowStringToast(message: String?) {
    StockUtils.logMessage(message)
}
