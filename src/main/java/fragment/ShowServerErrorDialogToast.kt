/*
 * Passes the fixed text "server error" to StockUtils.logMessage; used for code 500.
 */
package fragment

import utils.StockUtils

object ShowServerErrorDialogToast {
    fun run() {
        StockUtils.logMessage("server error")
    }
}
