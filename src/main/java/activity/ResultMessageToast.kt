package activity

import bean.HttpResult

import utils.StockUtils

internal class ResultMessageToast(private val result: HttpResult<*>) {
    suspend operator fun invoke() {
        // Logs the server's msg as given, even if null; used for code 4000.
        StockUtils.logMessage(result.msg)
    }
}
