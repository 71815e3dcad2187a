/*
 * Toasts the result's server message; FetchFareSuspend uses it for HttpErrorHandler.CODE_UNKNOWN
 * responses.
 */
package activity

import bean.HttpResult

import utils.StockUtils

class ShowHttpMessageSuspend(private val result: HttpResult<*>) {

    suspend operator fun invoke() {
        StockUtils.showToast(result.msg)
    }
}
