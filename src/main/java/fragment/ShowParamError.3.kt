/*
 * Logs a fixed parameter-error text through StockUtils.logMessage; HttpResultHandler calls it for
 * code 400.
 */
package fragment

import utils.StockUtils

object ShowParamError {
    fun show() {
        StockUtils.logMessage("param error")
    }
}
