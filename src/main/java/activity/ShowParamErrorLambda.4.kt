/*
 * Logs a parameter-error message. fetchPositionDetail calls it for code 400.
 */
package activity

import utils.StockUtils

fun showParamError() {
    StockUtils.logMessage("param error")
}
