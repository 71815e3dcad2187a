/*
 * Sends the fixed text "param error" to StockUtils.logMessage. HttpResultHandler uses it for code
 * 400.
 */
package activity

import utils.StockUtils

internal class ParamErrorToast {
    suspend operator fun invoke() {
        StockUtils.logMessage("param error")
    }
}
