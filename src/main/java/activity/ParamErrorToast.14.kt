/*
 * Passes a fixed parameter-error text to StockUtils.logMessage and does nothing else.
 */
package activity

import utils.StockUtils

suspend fun paramErrorToast() {
    StockUtils.logMessage("param error")
}
