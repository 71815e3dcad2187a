package activity

import utils.StockUtils

/**
 * Needs a non-null message, so callers drop a null result.msg before building this.
 */
class MessageToastTask(
    private val message: String
) {

    fun run() {
        StockUtils.logMessage(message)
    }
}
