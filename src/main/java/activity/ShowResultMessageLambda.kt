/*
 * Passes the result's msg to StockUtils.logMessage when invoked.
 */
package activity

import bean.HttpResult
import utils.StockUtils

class ShowResultMessageLambda(
    private val result: HttpResult<*>
) {
    suspend operator fun invoke() {
        StockUtils.logMessage(result.msg)
    }
}
