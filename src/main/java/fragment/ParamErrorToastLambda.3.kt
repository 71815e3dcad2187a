/*
 * Logs the fixed text "param error" through StockUtils.logMessage and does nothing else.
 */
package fragment

import utils.StockUtils

internal suspend fun ParamErrorToastLambda() {
    StockUtils.logMessage("param error")
}
