/*
 * Shows the msg of an HttpResult as a custom toast through StockUtils.
 */
package fragment

import bean.HttpResult

import utils.StockUtils

// 用于吐司
class ShowResultMsgLambda(
    private val result: HttpResult<*>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        StockUtils.showCustomToast(result.msg)
    }
}
