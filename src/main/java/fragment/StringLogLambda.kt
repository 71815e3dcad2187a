/*
 * Logs a caller-supplied message through StockUtils each time it is invoked.
 */
package fragment

import utils.StockUtils

class StringLogLambda(private val message: String) {
    suspend operator fun invoke() { StockUtils.logMessage(message) }
}
