/*
 * Passes a result's msg, which can be null, to StockUtils.logMessage. RealInfoCaller uses it for
 * HttpErrorHandler.CODE_UNKNOWN.
 */
package fragment

import bean.HttpResult

import utils.StockUtils

class ResultMessageToast(private val result: HttpResult<*>) {
    suspend operator fun invoke() {
        StockUtils.logMessage(result.msg)
    }
}
