/*
 * Logs a fixed "server error" message through StockUtils.
 */
package activity

import utils.StockUtils

suspend fun ServerErrorToastCoroutine(){
    StockUtils.logMessage("server error")

}
