/*
 * Passes the caller's text unchanged to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

suspend fun ShowText(text: String) {
    StockUtils.logMessage(text)
}
