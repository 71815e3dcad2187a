/*
 * Passes the fixed text "server error" to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

/**
 * 服务器数据错误
 */
fun serverErrorToast() {
  StockUtils.logMessage("server error")
}
