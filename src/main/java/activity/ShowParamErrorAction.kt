/*
 * Suspend action that ignores its coroutine scope and logs a fixed parameter-error message.
 */
package activity

import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

class ShowParamErrorAction : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        StockUtils.logMessage("param error")
    }
}
