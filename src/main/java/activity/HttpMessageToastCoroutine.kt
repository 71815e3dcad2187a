/*
 * Passes the message field of any HttpResult, whatever its type parameter, to
 * StockUtils.logMessage.
 */
package activity

import bean.HttpResult
import utils.StockUtils

suspend fun  HttpMessageToastCoroutine(result:HttpResult<*>){
    StockUtils.logMessage(result.msg)
}
