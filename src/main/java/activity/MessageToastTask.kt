/*
 * Passes a string to StockUtils.logMessage, either through an instance's run or through the
 * companion's run(msg).
 */
package activity

import utils.StockUtils

class MessageToastTask(
    private val message: String
) {

    fun run() {
        StockUtils.logMessage(message)
    }

    companion object {
        fun run(msg: String) {
            StockUtils.logMessage(msg)
        }
    }
}
