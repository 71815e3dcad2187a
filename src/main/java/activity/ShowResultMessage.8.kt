package activity

import bean.HttpResult

import kotlinx.coroutines.CoroutineScope

import utils.StockUtils

class ShowResultMessage(private val result: HttpResult) {
    /**
     * Passes result.msg to the logger as is, with no fallback text.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        StockUtils.logMessage(result.msg)
    }
}
