/*
 * Reports a fixed server error message through the stock utility's logMessage.
 */
package fragment

import utils.StockUtils

suspend fun ShowServerErrorCoroutine() {
    StockUtils.logMessage("server error")
}
