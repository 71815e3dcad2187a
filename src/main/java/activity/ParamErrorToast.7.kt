/*
 * Reports a parameter error by passing a fixed text to StockUtils.logMessage.
 */
package activity

import kotlinx.coroutines.CoroutineScope

import utils.StockUtils

suspend fun CoroutineScope.ParamErrorToast() {
    StockUtils.logMessage("param error")
}
