/*
 * Shows a fixed param error message through StockUtils; the activity receiver goes unused.
 */
package activity

import utils.StockUtils

fun StockDetailsActivity.logParamError() {
    StockUtils.showMessage("param error")
}
