/*
 * Logs "server error" through StockUtils; requestQuoteMap calls it for code 500.
 */
package fragment

import utils.StockUtils

/**
 * 服务异常
 */
fun serverErrorToastAction() {
    StockUtils.logMessage("server error")
}
