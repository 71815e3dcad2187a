/*
 * Logs the msg carried by the HTTP result; its code is not used.
 */
package fragment

import bean.HttpResult
import utils.StockUtils

fun SimulateAccountFragment.showResultMessage(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
