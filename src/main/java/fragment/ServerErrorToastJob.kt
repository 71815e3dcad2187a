/*
 * Sends the fixed text "server error" to StockUtils.logMessage.
 */
package fragment

import utils.StockUtils

suspend fun serverErrorToastJob(){
    StockUtils.logMessage("server error")
}
