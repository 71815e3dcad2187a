/*
 * Passes the given string straight to StockUtils.logMessage, unchanged.
 */
package activity

import utils.StockUtils

suspend fun StringToast(s: String) {
    StockUtils.logMessage(s)
}
