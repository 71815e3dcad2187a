package activity

import com.sylelix.mp.R
import utils.StockUtils

/** The new watchlist order was accepted. */
fun SortSuccessToast(activity: OptionalEditActivity) {
    StockUtils.logMessage(activity.getString(R.string.opt_success))
}
