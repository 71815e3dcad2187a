package activity

import bean.HttpResult
import utils.StockUtils

class ShowResultMessage(
    private val result: HttpResult<*>
) {
    fun show() {
        // Passes msg unchanged, even when it is null.
        StockUtils.logMessage(result.msg)
    }
}
