/*
 * Passes the given text to StockUtils.logMessage; plateListRequest uses it for non-whitelisted
 * codes.
 */
package activity

import utils.StockUtils

/**
 * 字符串提示
 */
internal fun PlateDetailActivity.stringMessageToast(msg: String) {
    StockUtils.logMessage(msg)
}
