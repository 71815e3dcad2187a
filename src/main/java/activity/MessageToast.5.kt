/*
 * Forwards the HttpResult's msg field to StockUtils.logMessage without any checks.
 */
package activity

import bean.HttpResult

import utils.StockUtils

suspend fun MessageToast(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
