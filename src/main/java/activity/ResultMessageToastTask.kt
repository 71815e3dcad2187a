/*
 * Passes the stored result's msg, which may be null, to StockUtils.logMessage.
 */
package activity

import bean.HttpResult
import utils.StockUtils

class ResultMessageToastTask(
    private val result: HttpResult<*>
) {

    fun run() {
        StockUtils.logMessage(result.msg)
    }
}
