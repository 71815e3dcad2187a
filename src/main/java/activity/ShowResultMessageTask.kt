/*
 * Passes the result's msg, which may be null, to StockUtils.logMessage.
 */
package activity

import bean.HttpResult
import utils.StockUtils

class ShowResultMessageTask(
    private val result: HttpResult<Any>
) {
    fun run() {
        StockUtils.logMessage(result.msg);
    }
}
