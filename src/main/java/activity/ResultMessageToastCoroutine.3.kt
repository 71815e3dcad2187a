/*
 * Forwards the possibly null result.msg to StockUtils.logMessage for CODE_UNKNOWN.
 */
package activity

import bean.HttpResult
import utils.StockUtils

suspend fun FirmBargainTRSActivity.resultMessageToastCoroutine(result: HttpResult<*>) {
    StockUtils.logMessage(result.msg)
}
