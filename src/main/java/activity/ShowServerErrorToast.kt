/*
 * run, invoke and handle each pass the fixed text "server error" to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

internal class ShowServerErrorToast {
    fun run() {
        StockUtils.logMessage("server error")
    }

    suspend operator fun invoke() {
        StockUtils.logMessage("server error")
    }

    fun handle() {
        StockUtils.logMessage("server error")
    }
}
