/*
 * Forwards the result's msg field to StockUtils.logMessage, unchanged.
 */
package activity

import bean.HttpResult
import utils.StockUtils

private fun showResultMessage(result: HttpResult<Any?>) {
    StockUtils.logMessage(result.msg)
}
