/*
 * Shows the fixed text "param error" through StockUtils.logMessage; AssetInfoRequest calls it for
 * code 400.
 */
package activity

import utils.StockUtils

fun ParamErrorToast() {
    StockUtils.logMessage("param error")
}
