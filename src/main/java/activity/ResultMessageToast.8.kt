package activity

import bean.HttpResult
import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

public class ResultMessageToast(private val result: HttpResult) {
    suspend fun invoke(scope: CoroutineScope) {
        // Logs result.msg as given; nothing is shown and scope is unused.
        StockUtils.logMessage(result.msg)
    }
}
