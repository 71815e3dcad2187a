/*
 * Hides the progress dialog, logs a string resource through StockUtils, then refreshes the asset
 * info, in that order.
 */
package fragment

import com.sylelix.mp.R
import utils.StockUtils

fun SimulateAccountFragment.dismissAndShowMessage() {
    dismissProgressDialog()
    StockUtils.logMessage(StockUtils.getStringRes(context, R.string.B1))
    refreshAssetInfo()
}
