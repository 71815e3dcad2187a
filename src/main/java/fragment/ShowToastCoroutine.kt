/*
 * Passes the message to StockUtils.logMessage and does nothing else with it.
 */
package fragment

import utils.StockUtils

suspend fun showToastCoroutine(msg: String) {
    StockUtils.logMessage(msg)
}
