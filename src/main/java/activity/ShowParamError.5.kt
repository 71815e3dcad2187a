/*
 * Logs a fixed "param error" message through StockUtils.logMessage.
 */
package activity

import utils.StockUtils

suspend fun ShowParamError() {
    StockUtils.logMessage("param error")
}
