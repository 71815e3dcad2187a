/*
 * Applies an HttpResult to FirmBargainActivity: run always dismisses the progress dialog first,
 * then acts only on codes 1 and 402.
 */
package activity

import bean.HttpResult
import com.sylelix.mp.R
import utils.StockUtils

internal class OnResultUiUpdateTask(
    private val activity: FirmBargainActivity,
    private val result: HttpResult<*>

) {

    fun run() {
        activity.dismissProgressDialog()

        when (result.code) {
            1 -> {
                // When direction2 is 1 and the buy amount exceeds the available amount, for
                // example 150 against 100, the R.string.ae text is logged and the order popup is
                // not shown.
                if (activity.getDirection2() == 1 && activity.getBuyAmount() > activity.getAvailableAmount()) {
                    StockUtils.logMessage(StockUtils.getStringRes(activity, R.string.ae))
                }
                else {
                    activity.showOrderPopup2()
                }
            }
            402 -> {
                activity.startActivity2(
                    LoginCounterActivity::class.java,
                    false
                )
            }
        }
    }
}
