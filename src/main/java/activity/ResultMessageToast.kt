/*
 * Passes the result's msg, null or not, to StockUtils.logMessage. All three members behave the
 * same way.
 */
package activity

import bean.HttpResult

import utils.StockUtils
import kotlinx.coroutines.CoroutineScope

internal class ResultMessageToast(private val result: HttpResult<*>) {
    suspend operator fun invoke() {
        StockUtils.logMessage(result.msg)
    }

    fun show() {
        StockUtils.logMessage(result.msg)
    }

    suspend fun invoke(scope: CoroutineScope) {
        StockUtils.logMessage(result.msg)
    }
}
