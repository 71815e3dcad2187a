/*
 * Reports a parameter problem through StockUtils.logMessage using fixed text and no arguments.
 */
package fragment

import utils.StockUtils

private suspend fun showParamError() {
    StockUtils.logMessage("param error")
}
