/*
 * Logs a fixed "param error" message through StockUtils and does nothing else.
 */
package activity

import utils.StockUtils

fun FirmBargainTRSActivity.paramErrorNotifier() {
    StockUtils.logMessage("param error")
}
