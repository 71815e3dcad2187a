/*
 * Writes the fixed text "param error" through StockUtils.logMessage and does nothing else.
 */
package activity

import utils.StockUtils

suspend fun ParamErrorHandler(){
    StockUtils.logMessage("param error")
}
