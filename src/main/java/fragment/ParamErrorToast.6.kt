/*
 * Reports a fixed "param error" text through StockUtils.logMessage.
 */
package fragment

import utils.StockUtils

// 参数错误提示
suspend fun TrsHomeFragment.paramErrorToast() {
    StockUtils.logMessage("param error")
}
