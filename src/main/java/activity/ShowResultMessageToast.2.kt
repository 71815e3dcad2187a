package activity

import bean.HttpResult
import utils.StockUtils

class ShowResultMessageToast(private val result: HttpResult<*>) {
    suspend operator fun invoke() {
        // The message comes straight from the result; nothing is checked first.
        StockUtils.logMessage(result.msg)
    }
}
