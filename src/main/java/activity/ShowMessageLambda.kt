/*
 * Passes the given message to StockUtils.logMessage when invoked.
 */
package activity

import utils.StockUtils

class ShowMessageLambda(
    private val message: String
) {
    suspend operator fun invoke() {
        StockUtils.logMessage(message)
    }
}
