/*
 * Forwards the caller's message unchanged to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

/**自定义的提示*/
suspend fun StringToastCoroutine(message: String) {
    StockUtils.logMessage(message)
}
