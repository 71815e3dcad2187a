/*
 * Logs the fixed text "param error" through StockUtils.logMessage.
 */
package activity

import utils.StockUtils

internal class ParamErrorTip {

    suspend fun invoke() {
        StockUtils.logMessage("param error")
    }
}
