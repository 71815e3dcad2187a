/*
 * Passes the fixed text "param error" to StockUtils.logMessage, through either invoke or run.
 */
package fragment

import utils.StockUtils

class ShowParamErrorToast{
    operator fun invoke() = StockUtils.logMessage("param error")

    companion object {
        fun run() {
            StockUtils.logMessage("param error")
        }
    }
}
