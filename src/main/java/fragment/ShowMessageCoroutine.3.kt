/*
 * Passes the message to StockUtils.logMessage and does nothing else.
 */
package fragment

import utils.StockUtils

suspend fun QuoteDetailFragment.showMessageCoroutine(msg: String) {
    StockUtils.logMessage(msg)
}
