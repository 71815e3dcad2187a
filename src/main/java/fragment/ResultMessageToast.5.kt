/*
 * Passes the held result's msg to StockUtils.logMessage unchanged when run is called.
 */
package fragment

import bean.HttpResult
import utils.StockUtils

class ResultMessageToast(
    private val result: HttpResult<*>
) {
    fun run() {
        StockUtils.logMessage(result.msg)
    }
}
