/*
 * When invoked, passes the fixed text "param error" to StockUtils.logMessage.
 */
package fragment

import utils.StockUtils

import kotlinx.coroutines.CoroutineScope

class ParamErrorToastLambda {
    operator fun invoke(scope: CoroutineScope) {
        StockUtils.logMessage("param error")
    }
}
