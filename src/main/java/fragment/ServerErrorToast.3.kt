/*
 * Logs "server error"; run and the suspending invoke do the same thing.
 */
package fragment

import utils.StockUtils

class ServerErrorToast {
    fun run() {
        StockUtils.logMessage("server error")
    }

    suspend operator fun invoke() {
        StockUtils.logMessage("server error")
    }
}
