/*
 * Keeps an HTTP result and, when invoked, logs its msg through StockUtils.
 */
package activity

import bean.HttpResult

import utils.StockUtils

class HttpMessageToast(
    private val result: HttpResult<*>
) {
    suspend operator fun invoke() {
        StockUtils.logMessage(result.msg)
    }
}
