/*
 * Passes the fixed text "param error" to StockUtils.logMessage.
 */
package activity

import utils.StockUtils

/**
 * 参数错误的toast弹窗
 */
fun paramErrorToast() {
  StockUtils.logMessage("param error")
}
