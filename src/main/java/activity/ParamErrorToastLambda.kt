/*
 * Passes the fixed text "param error" to StockUtils.logMessage when invoked.
 */
package activity

import utils.StockUtils

internal class ParamErrorToastLambda {
    private suspend fun invoke() {
        StockUtils.logMessage("param error")
    }
}
