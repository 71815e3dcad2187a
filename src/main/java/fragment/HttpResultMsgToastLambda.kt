/*
 * When invoked, passes the held HttpResult's msg to StockUtils.logMessage.
 */
package fragment

import bean.HttpResult

import utils.StockUtils

import kotlinx.coroutines.CoroutineScope

class HttpResultMsgToastLambda(
    private val result: HttpResult<*>
) {
    operator fun invoke(scope: CoroutineScope) {
        StockUtils.logMessage(result.msg)
    }
}
