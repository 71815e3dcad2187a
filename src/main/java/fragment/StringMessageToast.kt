/*
 * Passes the message given to the constructor to StockUtils.logMessage when run.
 */
package fragment

import utils.StockUtils

class StringMessageToast(private val msg: String)
{
	suspend fun run() = StockUtils.logMessage(this.msg)

}
