/*
 * Logs the message carried by a held HttpResult when invoked.
 */
package activity

import bean.HttpResult
import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

class ShowResultMessageAction(private val result: HttpResult<*>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        StockUtils.logMessage(result.msg)
    }

    /**
     * Non-suspending overload for callers outside a coroutine; it logs the same message.
     */
    operator fun invoke() {
        StockUtils.logMessage(result.msg)
    }
}
