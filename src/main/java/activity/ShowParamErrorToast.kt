/*
 * Passes the fixed text "param error" to StockUtils.logMessage.
 */
package activity

import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

internal suspend fun CoroutineScope.ShowParamErrorToast(
    ) {
    StockUtils.logMessage(
        "param error"
    )
}
