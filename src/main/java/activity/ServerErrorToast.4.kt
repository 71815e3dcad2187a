/*
 * Passes a fixed server error message to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

fun serverErrorToast() {
    StockUtils.logMessage("server error")
}
