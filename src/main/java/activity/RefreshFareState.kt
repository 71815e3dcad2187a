/*
 * Sets the trade-password check in AppDefaults, clears and closes the password dialog, resubmits
 * an order once if bidding was shown, then sets the submit button's text and background by
 * direction.
 */
package activity

import app.AppDefaults
import com.sylelix.mp.R
import utils.StockUtils

internal class RefreshFareState(private val activity: FirmBargainTRSActivity) {
    fun run() {
        AppDefaults.setCheckTradePassLogin(true)
        activity.tradeDialog.clearOtp()
        activity.tradeDialog.dismiss()
        if (activity.isBiddingShown) {
            // The flag is cleared before callSubmitOrder, so a later run does not submit again
            // unless it is set anew.
            activity.isBiddingShown = false
            activity.callSubmitOrder()
        }
        // Direction 1 gets hg and r4; any other value, including 0, gets bf and y4.
        if (activity.mDirection == 1) {
            activity.binding.btnSubmit.text = StockUtils.getStringRes(activity, R.string.hg)
            activity.binding.btnSubmit.background = StockUtils.getDrawable2(activity, R.drawable.r4)
        } else {
            activity.binding.btnSubmit.text = StockUtils.getStringRes(activity, R.string.bf)
            activity.binding.btnSubmit.background = StockUtils.getDrawable2(activity, R.drawable.y4)
        }
    }
}
