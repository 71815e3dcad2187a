/*
 * Passes a fixed server-error text to StockUtils.logMessage and does nothing else.
 */
package activity

import utils.StockUtils

suspend fun serverErrorToast() {
    StockUtils.logMessage("server error")
}
