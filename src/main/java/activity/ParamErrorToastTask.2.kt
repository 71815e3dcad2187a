/*
 * Sends the fixed text "param error" to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

internal object ParamErrorToastTask {
    fun run() {
        StockUtils.logMessage("param error")
    }
}
