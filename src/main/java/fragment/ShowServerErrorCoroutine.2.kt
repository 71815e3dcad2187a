/*
 * Reports a server error by passing fixed text to StockUtils.logMessage.
 */
package fragment

import utils.StockUtils

internal suspend fun ShowServerErrorCoroutine() {
    StockUtils.logMessage("server error")
}
