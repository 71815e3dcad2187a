/*
 * Sends the fixed text "server error" to StockUtils.logMessage for code 500.
 */
package activity

import utils.StockUtils

suspend fun FirmBargainTRSActivity.serverErrorToastCoroutine() {
    StockUtils.logMessage("server error")
}
