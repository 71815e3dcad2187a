/*
 * Passes the HTTP result's msg, unchanged, to StockUtils.logMessage.
 */
package fragment

import bean.HttpResult
import utils.StockUtils

// Result 消息提示
suspend fun TrsHomeFragment.resultMessageToast(httpResult: HttpResult<*>) {
    StockUtils.logMessage(httpResult.msg)
}
