/*
 * Logs the fixed text "param error" through StockUtils.logMessage when run.
 */
package fragment

import utils.StockUtils

class ParamErrorToast {
    fun run() {
        StockUtils.logMessage("param error")
    }
}
