/*
 * Passes the given text to StockUtils.logMessage; plateInfoRequest uses it for non-whitelisted
 * codes.
 */
package activity

import utils.StockUtils

/**
 * 字符串提示
 */
internal fun PlateDetailActivity.infoStringMessageToast(msg: String) {
    StockUtils.logMessage(msg)
}
