/*
 * Logs the msg text of an HttpResult through StockUtils.logMessage.
 */
package fragment

import bean.HttpResult
import utils.StockUtils

internal suspend fun ResultMessageToastLambda(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
