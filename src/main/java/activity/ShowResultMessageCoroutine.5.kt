/*
 * Forwards only the msg field of an HttpResult to StockUtils.logMessage.
 */
package activity

import bean.HttpResult
import utils.StockUtils

suspend fun ShowResultMessageCoroutine(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
