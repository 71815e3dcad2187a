/*
 * Sends the fixed text "server error" to StockUtils.logMessage and takes no arguments.
 */
package activity

import utils.StockUtils

/**服务器异常的提示*/
suspend fun ServerErrorToastCoroutine() {
    StockUtils.logMessage("server error")
}
