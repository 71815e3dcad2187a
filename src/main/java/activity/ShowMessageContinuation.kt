/*
 * Hands the given message text unchanged to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

internal suspend fun OnOnlineServiceForStockOptionOrders_ShowMessageContinuation(
    message: String
) {
    StockUtils.logMessage(message)
}
