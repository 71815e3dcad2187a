/*
 * Forwards the given message text unchanged to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

suspend fun stringMessageToast(result: String) {
    StockUtils.logMessage(result)
}
