/*
 * Passes a fixed parameter error message to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

fun paramErrorToast() {
    StockUtils.logMessage("param error")
}
