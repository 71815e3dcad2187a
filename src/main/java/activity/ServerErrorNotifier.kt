/*
 * Shared notifier that logs a fixed server-error message when shown.
 */
package activity

import utils.StockUtils

object ServerErrorNotifier {
    fun show() {
        StockUtils.logMessage("server error")
    }
}
