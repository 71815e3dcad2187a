package activity

import bean.HttpResult
import utils.StockUtils

class ResultMessageToast(val result: HttpResult<*>) {
    /**
     * Passes result.msg through unchanged, with no fallback when it is empty.
     */
    fun show() {
        StockUtils.logMessage(result.msg)
    }
}
