/*
 * Passes the result's msg, unchanged and possibly null, to StockUtils.logMessage.
 */
package fragment

import bean.HttpResult
import utils.StockUtils

internal fun showHttpMessageToast(httpResult: HttpResult<*>) {
    StockUtils.logMessage(httpResult.msg)
}
