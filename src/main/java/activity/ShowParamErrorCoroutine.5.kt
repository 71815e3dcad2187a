/*
 * Reports the fixed text "param error" through StockUtils.logMessage, with no input.
 */
package activity

import utils.StockUtils

suspend fun ShowParamErrorCoroutine() {
    StockUtils.logMessage("param error")
}
