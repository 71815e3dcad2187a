package activity

import utils.StockUtils

/** The new watchlist order was not accepted; the reason was already shown by the code handling. */
fun SortFailureToast(activity: OptionalEditActivity) {
    StockUtils.logMessage("sort failed")
}
