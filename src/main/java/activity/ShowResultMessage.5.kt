/*
 * Passes only the result's msg field to StockUtils.logMessage and ignores its code.
 */
package activity

import bean.HttpResult
import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

internal suspend fun CoroutineScope.ShowResultMessage(
    httpResult: HttpResult<*>
) {
    StockUtils.logMessage(
        httpResult.msg
    )
}
