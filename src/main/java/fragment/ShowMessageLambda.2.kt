/*
 * Invoking it passes the stored message to StockUtils.logMessage unchanged.
 */
package fragment

import utils.StockUtils

class ShowMessageLambda(private val message: String) {
    operator fun invoke() {
        StockUtils.logMessage(message)
    }
}
