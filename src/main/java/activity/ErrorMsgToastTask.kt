/*
 * Passes a result's server message, which may be null, to StockUtils.logMessage.
 */
package activity

import bean.HttpResult
import utils.StockUtils

internal object ErrorMsgToastTask {
    fun run(result: HttpResult<*>) {
        StockUtils.logMessage(result.msg)
    }
}
