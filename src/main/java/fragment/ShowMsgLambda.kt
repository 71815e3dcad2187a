/*
 * Shows the given text as a custom toast through StockUtils.
 */
package fragment

import utils.StockUtils

/**
 * Wealth 模块消息提示 Lambda
 */
class ShowMsgLambda(
    private val msg: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        StockUtils.showCustomToast(msg)
    }
}
