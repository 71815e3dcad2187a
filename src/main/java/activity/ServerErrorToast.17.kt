/*
 * Reports a server failure by logging the fixed text "server error".
 */
package activity

import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

internal suspend fun CoroutineScope.ServerErrorToast(){
    StockUtils.logMessage("server error")
}
