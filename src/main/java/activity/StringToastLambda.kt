/*
 * Passes the supplied message unchanged to StockUtils.logMessage when invoked.
 */
package activity

import utils.StockUtils

internal class StringToastLambda(private val message: String) {
    private suspend fun invoke() {
        StockUtils.logMessage(message)
    }
}
