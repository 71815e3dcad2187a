/*
 * Reports a fixed "server error" text through StockUtils.logMessage for HTTP 500 results.
 */
package activity

import utils.StockUtils

suspend fun ServerErrorToast() {
    // 服务器异常提示
    StockUtils.logMessage("server error")
}
