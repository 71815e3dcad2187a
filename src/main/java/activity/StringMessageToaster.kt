/*
 * Forwards the given text unchanged to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

fun StringMessageToaster(msg: String) = StockUtils.logMessage(msg)
