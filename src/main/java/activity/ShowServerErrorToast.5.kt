/*
 * Passes the fixed text "server error" to StockUtils.logMessage and holds no state.
 */
package activity

import utils.StockUtils

class ShowServerErrorToast {
    operator fun invoke() {
        StockUtils.logMessage("server error")
    }
}
