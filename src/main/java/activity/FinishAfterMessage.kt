/*
 * Closes the progress dialog, logs a string resource message, then finishes the activity, in that
 * order.
 */
package activity

import com.sylelix.mp.R
import utils.StockUtils

/**
 * 关闭进度条，给出信息，并结束Activity
 */
class FinishAfterMessage(private val activity: FirmBargainTRSActivity) {

    fun execute() {
        activity.dismissProgressDialog()
        StockUtils.logMessage(StockUtils.getStringRes(activity, R.string.p7))
        activity.finish()
    }

}
