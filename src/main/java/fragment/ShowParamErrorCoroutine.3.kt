/*
 * Outputs fixed text; apiCallCoroutine calls it on the main dispatcher for code 400.
 */
package fragment

import utils.StockUtils

/** 输出参数错误提示 */
internal fun showParamErrorCoroutine() {
    StockUtils.logMessage("param error")
}
