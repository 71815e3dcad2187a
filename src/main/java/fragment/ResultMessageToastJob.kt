/*
 * Passes the result's msg field unchanged to StockUtils.logMessage.
 */
package fragment

import bean.HttpResult
import utils.StockUtils

suspend fun resultMessageToastJob(result: HttpResult<*>){
    StockUtils.logMessage(result.msg)
}
