/*
 * Sends the fixed text "server error" to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

fun ServerErrorLogger() = StockUtils.logMessage("server error")
