/*
 * Logs the result's msg field through StockUtils, whatever its code.
 */
package activity

import bean.HttpResult
import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

internal suspend fun CoroutineScope.ResultMessageToast(result:HttpResult<*>){
    StockUtils.logMessage(result.msg)
}
