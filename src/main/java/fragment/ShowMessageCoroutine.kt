/*
 * Passes the given message straight to the stock utility's logMessage without changing it.
 */
package fragment

import utils.StockUtils

suspend fun ShowMessageCoroutine(str: String) {
    StockUtils.logMessage(str)
}
