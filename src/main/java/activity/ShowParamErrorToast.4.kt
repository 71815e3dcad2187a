/*
 * Passes the fixed text "param error" to StockUtils.logMessage and holds no state.
 */
package activity

import utils.StockUtils

class ShowParamErrorToast {
    operator fun invoke() {
        StockUtils.logMessage("param error")
    }
}
