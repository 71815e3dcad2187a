/*
 * Shows the fixed text "server error" through StockUtils.logMessage, using no state.
 */
package fragment

import utils.StockUtils

internal class ServerErrorToast {
    fun run() {
        StockUtils.logMessage("server error")
    }
}
