/*
 * Logs the fixed text "server error" through StockUtils.logMessage.
 */
package activity

import utils.StockUtils

suspend fun serverErrorToastCoroutine() {
    StockUtils.logMessage("server error")
}
