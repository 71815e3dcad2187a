/*
 * Logs a fixed server-error message through the shared StockUtils logger.
 */
package activity

import utils.StockUtils

internal fun logServerError() {
    StockUtils.logMessage("server error")
}
