/*
 * Passes the given non-null message text to StockUtils.logMessage.
 */
package fragment

import utils.StockUtils

suspend fun stringToastCoroutine(message: String) {
  StockUtils.logMessage(message)
}
