/*
 * Logs a fixed server error message through StockUtils when run.
 */
package activity

import utils.StockUtils

internal class LogServerError {
    fun run() {
        StockUtils.logMessage("server error")
    }
}
