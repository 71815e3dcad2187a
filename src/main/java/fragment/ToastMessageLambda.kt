/*
 * Passes the given message to StockUtils.logMessage and does nothing else.
 */
package fragment

import utils.StockUtils

internal suspend fun ToastMessageLambda(message: String) {
    StockUtils.logMessage(message)
}
