/*
 * Suspend action that logs the text given at construction and ignores the coroutine scope passed
 * in.
 */
package activity

import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

class ShowTextMessageAction(private val text: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        StockUtils.logMessage(text)
    }
}
