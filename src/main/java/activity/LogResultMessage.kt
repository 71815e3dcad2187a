/*
 * Logs the msg field of any HTTP result through StockUtils.
 */
package activity

import bean.HttpResult

import utils.StockUtils

internal fun logResultMessage(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
