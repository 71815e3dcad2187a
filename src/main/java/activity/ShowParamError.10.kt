/*
 * Passes the fixed text "param error" to StockUtils.logMessage and does nothing else.
 */
package activity

import utils.StockUtils

suspend fun ShowParamError() {
    StockUtils.logMessage("param error")
}
