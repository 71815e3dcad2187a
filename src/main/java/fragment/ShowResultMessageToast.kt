/*
 * When invoked, passes the result's msg field to StockUtils.logMessage.
 */
package fragment

import bean.HttpResult

import utils.StockUtils

class ShowResultMessageToast(private val  result: HttpResult<*>) {
    operator fun invoke() = StockUtils.logMessage(result.msg)
}
