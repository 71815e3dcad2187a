/*
 * Logs the msg field of an HttpResult, whatever its data type.
 */
package fragment

import bean.HttpResult
import utils.StockUtils

fun CapitalAccountFragment.ShowResultMessage(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
