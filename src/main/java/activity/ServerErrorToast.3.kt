/*
 * Shows the fixed text "server error" through StockUtils.logMessage; AssetInfoRequest calls it for
 * code 500.
 */
package activity

import utils.StockUtils

fun ServerErrorToast() {
    StockUtils.logMessage("server error")
}
