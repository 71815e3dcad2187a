/*
 * Logs the msg field of the HTTP result through StockUtils.logMessage.
 */
package activity

import bean.HttpResult
import utils.StockUtils

internal suspend fun onlineServiceForLogin_ShowResultMessageContinuation(
    httpResult: HttpResult<*>
) {
    StockUtils.logMessage(httpResult.msg)
}
