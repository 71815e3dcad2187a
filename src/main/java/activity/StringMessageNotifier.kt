/*
 * Wraps one message string and logs it through StockUtils on show.
 */
package activity

import utils.StockUtils

class StringMessageNotifier(
    private val message: String,
) {
    fun show() {
        StockUtils.logMessage(message)
    }
}
