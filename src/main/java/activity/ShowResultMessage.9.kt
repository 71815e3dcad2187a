/*
 * Passes the result's msg, which may be null, to StockUtils.logMessage.
 */
package activity

import bean.HttpResult
import utils.StockUtils

/**显示接口返回的消息*/
suspend fun showResultMessage(result: HttpResult<*>)
{
    StockUtils.logMessage(result.msg)
}
