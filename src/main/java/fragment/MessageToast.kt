/*
 * Passes the result's msg, which may be null, to StockUtils.logMessage.
 */
package fragment

import bean.HttpResult
import utils.StockUtils

suspend fun CapitalAccountFragment.Companion.MessageToast(
    it: HttpResult<*>
) {
    StockUtils.logMessage(it.msg)
}
