/*
 * Hands the msg field of any HttpResult to StockUtils.logMessage, unchanged.
 */
package fragment

import bean.HttpResult
import utils.StockUtils

internal suspend fun ShowResultMessageCoroutine(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
