/*
 * Logs the fixed text "server error" through StockUtils.logMessage.
 */
package activity

import utils.StockUtils

internal class ServerErrorTip {

    suspend fun invoke() {
        StockUtils.logMessage("server error")
    }
}
