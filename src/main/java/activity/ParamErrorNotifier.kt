/*
 * Shared notifier that logs a fixed parameter-error message when shown.
 */
package activity

import utils.StockUtils

object ParamErrorNotifier {
    fun show() {
        StockUtils.logMessage("param error")
    }
}
