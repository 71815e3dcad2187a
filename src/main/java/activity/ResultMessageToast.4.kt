/*
 * Forwards the result's msg field to StockUtils.logMessage, unchanged.
 */
package activity

import bean.HttpResult
import utils.StockUtils

fun resultMessageToast(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
