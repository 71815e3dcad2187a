/*
 * Hands the stored message string unchanged to StockUtils.logMessage when invoked.
 */
package activity

import utils.StockUtils

/**
 * 根据错误信息展示错误信息
 * @param message 错误信息
 */
internal class ShowMessageToast(private val message: String) {
    operator fun invoke(): Unit {
        StockUtils.logMessage(message)
    }
}
