/*
 * Passes the server's msg from a failed HttpResult to StockUtils.logMessage.
 */
package fragment

import bean.HttpResult
import utils.StockUtils

internal fun errorMessageToast(networkWrapper: HttpResult<Any>) {
    StockUtils.logMessage(networkWrapper.msg)
}
