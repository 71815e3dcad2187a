/*
 * Shows any given string as a toast through StockUtils.
 */
package activity

import utils.StockUtils

fun stringMessageToast(it: String) {
    StockUtils.showToast(it)
}
