/*
 * Passes a result's msg field to StockUtils.logMessage, nothing else.
 */
package activity

import bean.HttpResult
import utils.StockUtils

internal fun showHttpResultMessage(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
