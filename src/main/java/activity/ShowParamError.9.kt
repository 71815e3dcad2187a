/*
 * Sends the fixed text "param error" to StockUtils.logMessage for code 400.
 */
package activity

import utils.StockUtils

/**
 * 400 请求参数异常
 */
suspend fun showParamError()
{
    StockUtils.logMessage("param error")
}
