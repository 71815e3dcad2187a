/*
 * Passes the fixed text "server error" to StockUtils.logMessage when invoked.
 */
package activity

import utils.StockUtils

internal class ServerErrorToastLambda {
    private suspend fun invoke() {
        StockUtils.logMessage("server error")
    }
}
