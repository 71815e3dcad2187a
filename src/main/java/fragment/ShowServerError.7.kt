/*
 * Reports a server failure through StockUtils.logMessage with constant text and no arguments.
 */
package fragment

import utils.StockUtils

private suspend fun showServerError() {
    StockUtils.logMessage("server error")
}
