/*
 * Reports a fixed parameter error message through the stock utility's logMessage.
 */
package fragment

import utils.StockUtils

suspend fun ShowParamErrorCoroutine() {
    StockUtils.logMessage("param error")
}
