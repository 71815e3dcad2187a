/*
 * Passes the message given at construction to StockUtils.logMessage when invoked.
 */
package activity

import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

/**
 * 消息提示
 */
class MessageToastAction(private val message: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        StockUtils.logMessage(message)
    }
}
