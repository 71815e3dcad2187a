/*
 * Hides the fragment's progress dialog, logs a string-resource message, then refreshes its asset
 * information.
 */
package fragment

import com.sylelix.mp.R
import utils.StockUtils

class DismissAndToastLambda(private val fragment: SimulateAccountFragment) {
    suspend fun invoke() {
        fragment.dismissProgressDialog()
        StockUtils.logMessage(StockUtils.getStringRes(fragment.context, R.string.k3))
        fragment.refreshAssetInfo()
    }
}
