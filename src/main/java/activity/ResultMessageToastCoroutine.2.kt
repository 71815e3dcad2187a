/*
 * Passes the result's msg, unchanged, to StockUtils.logMessage.
 */
package activity

import bean.HttpResult

import utils.StockUtils

suspend fun resultMessageToastCoroutine(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
