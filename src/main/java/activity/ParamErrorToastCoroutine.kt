/*
 * Sends the fixed text "param error" to StockUtils.logMessage and takes no arguments.
 */
package activity

import utils.StockUtils

/**参数异常的提示*/
suspend fun ParamErrorToastCoroutine() {
    StockUtils.logMessage("param error")
}
