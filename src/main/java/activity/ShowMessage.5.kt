/*
 * Forwards the given message text unchanged to StockUtils.logMessage.
 */
package activity

import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

internal suspend fun CoroutineScope.ShowMessage(
    msg: String
) {
    StockUtils.logMessage(
        msg
    )
}
