/*
 * Outputs fixed text; apiCallCoroutine calls it on the main dispatcher for code 500.
 */
package fragment

import utils.StockUtils

/** 输出服务器错误提示 */
internal fun showServerErrorCoroutine() {
    StockUtils.logMessage("server error")
}
