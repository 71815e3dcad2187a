/*
 * Logs the fixed text "server error" through StockUtils.logMessage.
 */
package activity

import utils.StockUtils

internal suspend fun onlineServiceForLogin_ShowServerErrorContinuation() {
    StockUtils.logMessage("server error")
}
