/*
 * run, invoke and handle each hand the result's msg, which may be null, to StockUtils.logMessage.
 */
package activity

import bean.HttpResult
import utils.StockUtils

internal class ShowResultMessageToast(private val result: HttpResult<*>) {
    fun run() {
        StockUtils.logMessage(result.msg)
    }

    suspend operator fun invoke() {
        StockUtils.logMessage(result.msg)
    }

    fun handle() {
        StockUtils.logMessage(result.msg)
    }
}
