/*
 * Passes the given message, unchanged, to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

suspend fun stringToastCoroutine(message: String) {
    StockUtils.logMessage(message)
}
