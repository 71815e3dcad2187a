package activity

import bean.HttpResult
import utils.StockUtils

internal class ShowResultMessage(private val result: HttpResult<*>) {
    fun run() {
        // Logs the server-supplied message as is, whatever the code.
        StockUtils.logMessage(result.msg)
    }
}
