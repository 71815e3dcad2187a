/*
 * Reports a fixed "param error" text through StockUtils.logMessage for HTTP 400 results.
 */
package activity

import utils.StockUtils

suspend fun ParamErrorToast() {
    // 提示参数错误
    StockUtils.logMessage("param error")
}
