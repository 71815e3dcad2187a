/*
 * Holds one message and passes it to StockUtils.logMessage each time it is invoked.
 */
package fragment

import utils.StockUtils

import kotlinx.coroutines.CoroutineScope

class StringToastLambda(
    private val message: String
) {
    operator fun invoke(scope: CoroutineScope) {
        StockUtils.logMessage(message)
    }
}
