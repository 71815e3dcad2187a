/*
 * Passes the HTTP result's msg to StockUtils.logMessage. Both invoke forms do the same thing, and
 * the scope argument is never used.
 */
package activity

import bean.HttpResult
import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

class ResultMessageToastCoroutine(private val result: HttpResult<*>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        StockUtils.logMessage(result.msg)
    }

    suspend operator fun invoke(
    ) {
        StockUtils.logMessage(result.msg)
    }
}
