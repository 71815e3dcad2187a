/*
 * Passes the held result's msg to StockUtils.logMessage when run.
 */
package fragment

import bean.HttpResult
import utils.StockUtils

class ResultMessageToast(private val result: HttpResult<*>)
{
	suspend fun run() = StockUtils.logMessage(this.result.msg)

}
