/*
 * Passes the fixed text "param error" to StockUtils.logMessage; plateListRequest calls it for code
 * 400.
 */
package activity

import utils.StockUtils

/**
 * 参数错误提示
 */
internal fun PlateDetailActivity.paramErrorToast() {
    StockUtils.logMessage("param error")
}
