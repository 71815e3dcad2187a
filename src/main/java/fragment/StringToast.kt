/*
 * Forwards the message the caller supplies, unchanged, to StockUtils.logMessage.
 */
package fragment

import utils.StockUtils

// 文本提示
suspend fun TrsHomeFragment.stringToast(message: String) {
    StockUtils.logMessage(message)
}
