/*
 * Sends the fixed text "param error" to StockUtils.logMessage for code 400.
 */
package activity

import utils.StockUtils

suspend fun FirmBargainTRSActivity.paramErrorToastCoroutine() {
    StockUtils.logMessage("param error")
}
