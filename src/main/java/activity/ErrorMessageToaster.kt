/*
 * Passes the response's msg text to StockUtils.logMessage.
 */
package activity

import bean.HttpResult
import utils.StockUtils

fun ErrorMessageToaster(response: HttpResult<*>) {
    StockUtils.logMessage(response.msg)
}
