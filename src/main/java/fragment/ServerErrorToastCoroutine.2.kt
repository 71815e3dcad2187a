/*
 * Passes a fixed "server error" text to StockUtils.logMessage for code 500.
 */
package fragment

import utils.StockUtils

suspend fun serverErrorToastCoroutine() {
  StockUtils.logMessage("server error")
}
