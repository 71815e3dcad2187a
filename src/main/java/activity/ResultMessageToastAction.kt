/*
 * Logs the msg field of any HttpResult through StockUtils.logMessage.
 */
package activity

import bean.HttpResult

import utils.StockUtils

fun showResultMessage(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
