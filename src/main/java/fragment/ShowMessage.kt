package fragment

import utils.StockUtils

/**
 * Forwards the caller's text to StockUtils.logMessage unchanged; no fragment state is touched.
 */
fun HelloFragment.ShowMessage(message: String) {
    StockUtils.logMessage(message)
}
