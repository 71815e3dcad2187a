/*
 * Forwards a plain text message to StockUtils.logMessage from a suspend context.
 */
package activity

import utils.StockUtils

suspend fun MessageToastCoroutine(message:String){
    StockUtils.logMessage(message)
}
