/*
 * Logs the message carried by an HTTP result through StockUtils.
 */
package fragment

import bean.HttpResult
import utils.StockUtils

suspend fun ShowHttpMessage(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
