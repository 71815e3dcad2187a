/*
 * Hands the given message unchanged to StockUtils.logMessage.
 */
package fragment

import utils.StockUtils

suspend fun messageToastJob(message: String){
    StockUtils.logMessage(message)
}
