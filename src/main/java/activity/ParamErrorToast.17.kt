/*
 * Reports a parameter failure by logging the fixed text "param error".
 */
package activity

import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

internal suspend fun CoroutineScope.ParamErrorToast(){
    StockUtils.logMessage("param error")
}
