package activity

import bean.HttpResult
import utils.StockUtils

class ShowResultMessageAction(
    private val result: HttpResult<*>
) {
    operator fun invoke() {
        // Passes result.msg through with no null check of its own.
        StockUtils.logMessage(result.msg)
    }
}
