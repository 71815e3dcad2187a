/*
 * run, invoke and handle each hand the possibly null message to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

internal class ShowMessageToast(private val message: String?) {
    fun run() {
        StockUtils.logMessage(message)
    }

    suspend operator fun invoke() {
        StockUtils.logMessage(message)
    }

    fun handle() {
        StockUtils.logMessage(message)
    }
}
