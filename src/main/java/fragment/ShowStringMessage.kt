/*
 * Passes a server-supplied message to StockUtils.logMessage; HttpResultHandler calls it on the
 * main dispatcher.
 */
package fragment

import utils.StockUtils

object ShowStringMessage {
    fun show(msg: String) {
        StockUtils.logMessage(msg)
    }
}
