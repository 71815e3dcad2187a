/*
 * Passes the msg field of the HTTP result to StockUtils.logMessage when run() is called.
 */
package activity

import bean.HttpResult
import utils.StockUtils

class ShowResultMessageCoroutine(
    private val result: HttpResult<*>
) {
    fun run() {
        StockUtils.logMessage(result.msg)
    }
}
