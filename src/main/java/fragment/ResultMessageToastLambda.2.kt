/*
 * Shows the server's msg from a result, and ApiCallerLambda uses it for CODE_UNKNOWN.
 */
package fragment

import bean.HttpResult
import utils.StockUtils

class ResultMessageToastLambda(private val result: HttpResult<*>) {
    fun run() {
        StockUtils.message(result.msg)
    }
}
