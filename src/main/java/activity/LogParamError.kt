/*
 * Logs a fixed param error message through StockUtils when run.
 */
package activity

import utils.StockUtils

internal class LogParamError {
    fun run() {
        StockUtils.logMessage("param error")
    }
}
