/*
 * Passes the fixed text "server error" to StockUtils.logMessage; plateInfoRequest calls it for
 * code 500.
 */
package activity

import utils.StockUtils

/**
 * 服务器错误提示
 */
internal fun PlateDetailActivity.infoServerErrorToast() {
    StockUtils.logMessage("server error")
}
