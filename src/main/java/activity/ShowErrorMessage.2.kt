/*
 * Hands the given message to StockUtils.logMessage; fetchSystemConfig uses it for codes it does
 * not list.
 */
package activity

import utils.StockUtils

/**
 * 其他错误
 */
suspend fun showErrorMessage(msg: String)
{
    StockUtils.logMessage(msg)
}
