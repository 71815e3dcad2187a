/*
 * Logs "param error" through StockUtils; requestQuoteMap calls it for code 400.
 */
package fragment

import utils.StockUtils

/**
 * 参数异常
 */
fun paramErrorToastAction() {
    StockUtils.logMessage("param error")
}
