/*
 * Forwards the msg field of a server result to StockUtils.logMessage.
 */
package fragment

import bean.HttpResult

import utils.StockUtils

private suspend fun showResultMessage(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
