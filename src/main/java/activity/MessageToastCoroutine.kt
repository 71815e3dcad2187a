/*
 * Forwards the message to StockUtils.logMessage without using the receiver activity.
 */
package activity

import utils.StockUtils

suspend fun FirmBargainTRSActivity.messageToastCoroutine(message: String) {
    StockUtils.logMessage(message)
}
