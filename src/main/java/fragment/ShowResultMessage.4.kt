/*
 * Logs the msg field of the given HTTP result when run.
 */
package fragment

import bean.HttpResult
import utils.StockUtils

class ShowResultMessage(
    private val result: HttpResult<*>
) {
    fun run() {
        StockUtils.logMessage(result.msg)
    }
}
