/*
 * Forwards any given string to StockUtils.logMessage without changes or checks.
 */
package activity

import utils.StockUtils

fun stringMessageToast(msg: String) {
    StockUtils.logMessage(msg)
}
