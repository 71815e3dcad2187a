/*
 * Logs the fixed text "param error" through StockUtils, with no other details.
 */
package fragment

import utils.StockUtils

fun SimulateAccountFragment.showParamError() {
    StockUtils.logMessage("param error")
}
