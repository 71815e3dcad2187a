/*
 * Passes a non-null message to StockUtils.logMessage; FetchPageListAction uses it for codes
 * outside the whitelist that carry a msg.
 */
package activity

import utils.StockUtils

class ShowStringMessageToast(private val message: String) {
    operator fun invoke() {
        StockUtils.logMessage(message)
    }
}
