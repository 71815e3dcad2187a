/*
 * Passes the fixed text "server error" to StockUtils.logMessage when run.
 */
package fragment

import utils.StockUtils

class ServerErrorToast
{
	suspend fun run() = StockUtils.logMessage("server error")

}
