/*
 * Sends the result's msg field, unchanged, to StockUtils.logMessage.
 */
package activity

import bean.HttpResult
import utils.StockUtils

fun showResultMessage(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
