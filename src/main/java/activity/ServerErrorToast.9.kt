/*
 * Shows the fixed "server error" toast used for HTTP 500 results.
 */
package activity

import utils.StockUtils

fun serverErrorToast() {
    StockUtils.showToast("server error")
}
