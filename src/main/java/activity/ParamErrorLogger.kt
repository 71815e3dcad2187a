/*
 * Sends the fixed text "param error" to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

fun ParamErrorLogger() = StockUtils.logMessage("param error")
