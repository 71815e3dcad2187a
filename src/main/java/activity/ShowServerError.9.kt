/*
 * Sends the fixed text "server error" to StockUtils.logMessage for code 500.
 */
package activity

import utils.StockUtils

/**
 * 500 服务异常
 */
suspend fun showServerError()
{
    StockUtils.logMessage("server error")
}
