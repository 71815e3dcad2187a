/*
 * Shows the fixed "param error" toast used for HTTP 400 results.
 */
package activity

import utils.StockUtils

fun paramErrorToast() {
    StockUtils.showToast("param error")
}
