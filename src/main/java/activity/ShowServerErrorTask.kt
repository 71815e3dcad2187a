/*
 * Sends the fixed text "server error" to StockUtils.logMessage and ignores any response details.
 */
package activity

import utils.StockUtils

class ShowServerErrorTask {
    fun run() {
        StockUtils.logMessage("server error");
    }
}
