/*
 * Passes the given message text unchanged to StockUtils logging.
 */
package activity

import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

internal suspend fun CoroutineScope.MessageToast(msg:String){
    StockUtils.logMessage(msg)
}
