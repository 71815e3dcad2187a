/*
 * Logs the fixed text "param error" through StockUtils.logMessage.
 */
package activity

import utils.StockUtils

internal suspend fun onlineServiceForLogin_ShowParamErrorContinuation() {
    StockUtils.logMessage("param error")
}
