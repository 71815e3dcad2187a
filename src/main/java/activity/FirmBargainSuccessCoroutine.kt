/*
 * Closes the progress dialog, logs the p7 string resource, then finishes the activity.
 */
package activity

import com.sylelix.mp.R
import utils.StockUtils

class FirmBargainSuccessCoroutine(
    private val activity: FirmBargainActivity
) {
    fun run() {
        activity.dismissProgressDialog()
        // The string is read from the activity before finish() is called on it.
        StockUtils.logMessage(StockUtils.getStringRes(activity, R.string.p7))
        activity.finish()
    }
}
