/*
 * Logs the msg carried by an HttpResult through StockUtils when invoked.
 */
package fragment

import bean.HttpResult
import utils.StockUtils

class ResultMsgLogLambda(private val result: HttpResult<*>) {
    suspend operator fun invoke() { StockUtils.logMessage(result.msg) }
}
