/*
 * Only logs the fixed text param error and shows no UI.
 */
package activity

import utils.StockUtils

suspend fun ShowParamErrorCoroutine() {
    StockUtils.logMessage("param error")
}
