/*
 * Logs the msg of an HttpResult through StockUtils.
 */
package fragment

import bean.HttpResult
import utils.StockUtils

/**
 * 显示结果消息
 */
class ShowResultMessage(
    private val result: HttpResult<*>
) {
    operator fun invoke() {
        StockUtils.logMessage(result.msg)
    }

    companion object {
        /**
         * Same logging as invoke, but needs no instance.
         */
        fun show(result: HttpResult<*>) {
            StockUtils.logMessage(result.msg)
        }
    }
}
