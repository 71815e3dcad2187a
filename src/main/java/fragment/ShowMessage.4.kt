/*
 * Logs the stored message through StockUtils whenever invoked.
 */
package fragment

import utils.StockUtils

/**
 * 显示消息
 */
class ShowMessage(
    private val message: String
) {
    operator fun invoke() {
        StockUtils.logMessage(message)
    }
}
