package activity

import bean.HttpResult
import utils.StockUtils

internal class ShowResultMessageToast(private val result: HttpResult<*>) {
    /**
     * Forwards the result's msg, which may be null, to StockUtils.logMessage.
     */
    fun run() {
        StockUtils.logMessage(result.msg)
    }
}
