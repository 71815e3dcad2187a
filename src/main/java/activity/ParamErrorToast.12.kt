/*
 * Passes the fixed text "param error" to StockUtils.logMessage, used for code 400.
 */
package activity

import utils.StockUtils

internal fun PersonDataActivity.ParamErrorToast() {
    StockUtils.logMessage("param error")
}
