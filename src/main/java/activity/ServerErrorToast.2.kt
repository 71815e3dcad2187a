/*
 * Sends the fixed text "server error" to StockUtils.logMessage. HttpResultHandler uses it for code
 * 500.
 */
package activity

import utils.StockUtils

internal class ServerErrorToast {
    suspend operator fun invoke() {
        StockUtils.logMessage("server error")
    }
}
