/*
 * Closes the fragment's progress dialog, logs the D1 string resolved through its context, then
 * reloads positions and asset summary.
 */
package fragment

import com.sylelix.mp.R
import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

@Suppress("UNUSED_PARAMETER")
suspend fun CoroutineScope.ToastAndRelaunch(arg: TrsHomeFragment) = arg.let { fragment ->
    fragment.dismissProgressDialog()
    StockUtils.logMessage(StockUtils.getStringRes(context = fragment.context, strRes = R.string.D1))
    fragment.loadPositionList()
    fragment.loadAssetSummary()
}
