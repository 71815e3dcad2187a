/*
 * Passes the caller's message unchanged to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

suspend fun ShowMessageCoroutine(message: String) {
    StockUtils.logMessage(message)
}
