/*
 * Passes the fixed text "param error" to StockUtils.logMessage, and RealInfoCaller triggers it for
 * code 400.
 */
package fragment

import utils.StockUtils

class ParamErrorToast {
    suspend operator fun invoke() {
        StockUtils.logMessage("param error")
    }
}
