/*
 * Reports a fixed "server error" text through StockUtils.logMessage.
 */
package fragment

import utils.StockUtils

// 服务器错误提示
suspend fun TrsHomeFragment.serverErrorToast() {
    StockUtils.logMessage("server error")
}
