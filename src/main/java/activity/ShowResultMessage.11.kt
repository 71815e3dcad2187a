/*
 * Logs the result's msg field through StockUtils.logMessage.
 */
package activity

import bean.HttpResult
import utils.StockUtils

suspend fun ShowResultMessage(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
