/*
 * Hands the given message text, unchanged, to StockUtils.logMessage.
 */
package fragment

import utils.StockUtils

internal suspend fun ShowMessageCoroutine(message: String) {
    StockUtils.logMessage(message)
}
