/*
 * Passes the result's msg to StockUtils.logMessage for code 4000.
 */
package fragment

import bean.HttpResult
import utils.StockUtils

suspend fun resultMessageToastCoroutine(result: HttpResult<*>) {
  StockUtils.logMessage(result.msg)
}
