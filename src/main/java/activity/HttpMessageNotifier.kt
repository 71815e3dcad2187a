/*
 * Logs the message carried by an HTTP result through StockUtils.
 */
package activity

import bean.HttpResult
import utils.StockUtils

class HttpMessageNotifier(
    private val result: HttpResult<*>,
) {
    fun show() {
        StockUtils.logMessage(result.msg)
    }
}
