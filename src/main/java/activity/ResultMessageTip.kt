/*
 * Passes result.msg unchanged to StockUtils.logMessage, with no null check.
 */
package activity

import bean.HttpResult
import utils.StockUtils

internal class ResultMessageTip(private val result: HttpResult<*>) {

    suspend fun invoke() {
        StockUtils.logMessage(result.msg)
    }
}
