/*
 * Passes the given text straight to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

suspend fun ShowText(text:String) {
    StockUtils.logMessage(text)
}
