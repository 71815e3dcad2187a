package activity

import bean.HttpResult
import utils.StockUtils

class ResultMessageToastCoroutine(
    private val result: HttpResult<*>
) {
    /**
     * Used for code 4000. Forwards the result's msg unchanged, without a null check.
     */
    suspend operator fun invoke(
    ) {
        StockUtils.logMessage(result.msg)
    }
}
