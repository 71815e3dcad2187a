/*
 * Sends the fixed text "server error" to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

internal object ServerErrorToastTask {
    fun run() {
        StockUtils.logMessage("server error")
    }
}
