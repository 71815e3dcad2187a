/*
 * Shows a fixed server error message through StockUtils; the activity receiver goes unused.
 */
package activity

import utils.StockUtils

fun StockDetailsActivity.logServerError() {
    StockUtils.showMessage("server error")
}
