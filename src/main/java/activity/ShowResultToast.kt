/*
 * Forwards the result's msg, which may be null, to StockUtils.logMessage.
 */
package activity

import bean.HttpResult
import utils.StockUtils

suspend fun ShowResultToast(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
