/*
 * Passes the result's msg, which may be null, to StockUtils.logMessage for CODE_UNKNOWN.
 */
package activity

import bean.HttpResult
import utils.StockUtils

internal fun PersonDataActivity.ResultMessageToast(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
