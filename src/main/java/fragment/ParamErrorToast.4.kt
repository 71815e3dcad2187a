/*
 * Passes the fixed text "param error" to StockUtils.logMessage when run.
 */
package fragment

import utils.StockUtils

class ParamErrorToast
{
	suspend fun run() = StockUtils.logMessage("param error")

}
