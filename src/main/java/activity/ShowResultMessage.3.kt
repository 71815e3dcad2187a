/*
 * Passes the result's msg to StockUtils.logMessage from any of four entry points; the suspend
 * invoke does not use its scope argument.
 */
package activity

import bean.HttpResult
import utils.StockUtils
import kotlinx.coroutines.CoroutineScope

internal class ShowResultMessage(private val result: HttpResult<*>) {
    fun run() {
        StockUtils.logMessage(result.msg)
    }


    fun execute() {
        StockUtils.logMessage(result.msg)
    }

    fun show() {
        StockUtils.logMessage(result.msg)
    }

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        StockUtils.logMessage(result.msg)
    }
}
