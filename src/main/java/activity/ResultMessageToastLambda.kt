/*
 * Passes the result's msg field unchanged to StockUtils.logMessage when invoked.
 */
package activity

import bean.HttpResult
import utils.StockUtils

internal class ResultMessageToastLambda(private val result: HttpResult<*>) {
    private suspend fun invoke() {
        StockUtils.logMessage(result.msg)
    }
}
