/*
 * Passes the result's msg field unchanged to StockUtils.logMessage.
 */
package activity

import bean.HttpResult

import utils.StockUtils

/**返回结果中的提示*/
suspend fun ResultMessageToastCoroutine(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
