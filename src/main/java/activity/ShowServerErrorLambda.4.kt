/*
 * Logs a server-error message. fetchPositionDetail calls it for code 500.
 */
package activity

import utils.StockUtils

fun showServerError() {
    StockUtils.logMessage("server error")
}
