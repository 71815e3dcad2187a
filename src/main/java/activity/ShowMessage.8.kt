/*
 * Passes the message straight to StockUtils.showMessage; the activity receiver is not used.
 */
package activity

import utils.StockUtils

fun StockDetailsActivity.showMessage(message: String) {
    StockUtils.showMessage(message)
}
