package activity

import bean.HttpResult
import utils.StockUtils

/**
 * Logs the result's own msg through StockUtils, whatever text the server sent.
 */
internal class ShowResultMessageToast(private val result: HttpResult<*>) {
    fun handle() {
        StockUtils.logMessage(result.msg)
    }
}
