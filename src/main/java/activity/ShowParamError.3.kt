/*
 * Sends the fixed text "param error" to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

internal fun showParamError() {
    StockUtils.logMessage("param error")
}
