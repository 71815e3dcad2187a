/*
 * Passes the message to StockUtils.logMessage, used for codes not in the registry.
 */
package activity

import utils.StockUtils

internal fun PersonDataActivity.MessageToast(message: String) {
    StockUtils.logMessage(message)
}
