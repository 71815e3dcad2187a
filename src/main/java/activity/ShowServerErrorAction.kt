/*
 * Suspend action that ignores its coroutine scope and logs a fixed server-error message.
 */
package activity

import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

class ShowServerErrorAction : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        StockUtils.logMessage("server error")
    }
}
