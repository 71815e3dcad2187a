/*
 * Shows the fixed text "param error" through StockUtils.logMessage, using no state.
 */
package fragment

import utils.StockUtils

internal class ParamErrorToast {
    fun run() {
        StockUtils.logMessage("param error")
    }
}
