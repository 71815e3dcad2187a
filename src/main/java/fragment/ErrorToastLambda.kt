/*
 * Closes the fragment's progress dialog, logs a string resource through StockUtils, and then has
 * the fragment refresh its asset info.
 */
package fragment

import com.sylelix.mp.R
import utils.StockUtils

class ErrorToastLambda(private val fragment: SimulateAccountFragment) {
    suspend fun invoke() {
        fragment.dismissProgressDialog()
        val content = StockUtils.getStringRes(fragment.mContext, R.string.xy)
        StockUtils.logMessage(content)
        fragment.refreshAssetInfo()
    }
}
