/*
 * Logs the result's msg, which may be null; used for unknown-code errors.
 */
package activity

import bean.HttpResult
import utils.StockUtils

suspend fun showResultMessage(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
