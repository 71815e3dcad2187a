/*
 * Logs a fixed parameter-error message through the shared StockUtils logger.
 */
package activity

import utils.StockUtils

internal fun logParamError() {
    StockUtils.logMessage("param error")
}
