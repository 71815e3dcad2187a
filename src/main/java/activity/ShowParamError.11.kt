/*
 * Logs the fixed text "param error" through StockUtils.logMessage.
 */
package activity

import utils.StockUtils

suspend fun ShowParamError() {
    StockUtils.logMessage("param error")
}
