/*
 * Logs a fixed param error message through StockUtils and does nothing else.
 */
package activity

import utils.StockUtils

internal fun paramError() {
    StockUtils.logMessage("param error")
}
