/*
 * Closes the activity's progress dialog, then passes a string resource to StockUtils.logMessage.
 */
package activity

import com.sylelix.mp.R
import utils.StockUtils

class DismissProgressToast(private val activity: SMSCodeActivity) {
    operator fun invoke() {
        activity.dismissProgressDialog()
        StockUtils.logMessage(StockUtils.getStringRes(activity, R.string.aB))
    }
}
