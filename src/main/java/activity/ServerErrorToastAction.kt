/*
 * Sends the constant text "server error" to StockUtils.logMessage when invoked.
 */
package activity

import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

/**
 * 服务器错误
 */
class ServerErrorToastAction {
    suspend operator fun invoke(scope: CoroutineScope) {
        StockUtils.logMessage("server error")
    }
}
