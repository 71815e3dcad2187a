/*
 * Logs the fixed text "server error" through StockUtils.logMessage and does nothing else.
 */
package fragment

import utils.StockUtils

internal suspend fun ServerErrorToastLambda() {
    StockUtils.logMessage("server error")
}
