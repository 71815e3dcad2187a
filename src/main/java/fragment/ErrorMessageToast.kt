/*
 * Shows the message of a failed HttpResult through StockUtils.
 */
package fragment

import bean.HttpResult
import utils.StockUtils

internal class ErrorMessageToast(
    private val result: HttpResult<*>
) {
    fun run() {
        StockUtils.logMessage(result.msg)
    }
}
