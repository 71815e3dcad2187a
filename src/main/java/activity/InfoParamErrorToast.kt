/*
 * Passes the fixed text "param error" to StockUtils.logMessage; plateInfoRequest calls it for code
 * 400.
 */
package activity

import utils.StockUtils

/**
 * 参数错误提示
 */
internal fun PlateDetailActivity.infoParamErrorToast() {
    StockUtils.logMessage("param error")
}
