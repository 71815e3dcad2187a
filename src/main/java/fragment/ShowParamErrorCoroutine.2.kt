/*
 * Reports a parameter error by passing fixed text to StockUtils.logMessage.
 */
package fragment

import utils.StockUtils

internal suspend fun ShowParamErrorCoroutine() {
    StockUtils.logMessage("param error")
}
