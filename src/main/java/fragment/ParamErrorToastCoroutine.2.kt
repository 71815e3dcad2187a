/*
 * Passes a fixed "param error" text to StockUtils.logMessage for code 400.
 */
package fragment

import utils.StockUtils

suspend fun paramErrorToastCoroutine() {
  StockUtils.logMessage("param error")
}
