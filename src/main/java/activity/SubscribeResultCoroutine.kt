/*
 * Handles a real-info result on the subscribe activity: it dismisses the progress dialog, then
 * either shows a supplement popup or, in mode 1, checks the balance and opens the subscribe popup.
 * A needSupplement of 1 or 2 stops processing after at most showing its popup. Every figure in the
 * calculation is read from the activity's accessors at call time.
 */
package activity

import bean.HttpResult
import bean.RealInfoBean
import com.sylelix.mp.R
import utils.StockUtils

class SubscribeResultCoroutine(
    private val activity: IPOSubscribeActivity,
    private val result: HttpResult<RealInfoBean>,
    private val mode: Int
) {
    operator fun invoke() {
        var profit: Double
        var profitRate: Double
        activity.dismissProgressDialog()
        // Null data or a null needSupplement counts as 0, so neither supplement branch runs.
        val supplement = if (result.data?.needSupplement != null) {
            result.data!!.needSupplement
        } else {
            0
        }
        if (supplement == 1) {
            // A popup already showing is not shown again; either way the method returns.
            if (!activity.tipPopupOf().isShowing) {
                activity.tipPopupOf().showPopupWindow()
                return
            } else {
                return
            }
        }
        if (supplement == 2) {
            if (!activity.knowPopupOf().isShowing) {
                activity.knowPopupOf().setContent(
                    StockUtils.getStringRes(
                        this.activity,
                        R.string.supplement_info_title
                    ), StockUtils.getStringRes(this.activity, R.string.supplement_info_content)
                )
                activity.knowPopupOf().showPopupWindow()
                return
            } else {
                return
            }
        }
        // Any mode other than 1 ends here with only the dialog dismissed.
        if (this.mode == 1) {
            if (activity.gearTypeOf() == 1) {
                // This reduces to amount × ratio: with amount 10000 and ratio 0.9 it is 10000 −
                // 10000 × 0.1 = 9000.
                profit = activity.amountOf() - activity.amountOf() * (StockUtils.subtractDecimal("1", activity.ratioOf())
                    .toDouble() )
                // profitRate is profit × minFee ÷ 365, passed through multiplyRounded with a
                // factor of 1.0, so its rounding follows StockUtils.
                profitRate = StockUtils.multiplyRounded(
                    StockUtils.divideDecimal(StockUtils.multiplyRounded(profit, activity.minFeeOf()), 365.0), 1.0
                )
            } else {
                // Other gear types get no profit offset, so the balance must cover the full total.
                profit = 0.0
                profitRate = 0.0
            }
            // The balance only has to cover the total minus profit; a total of 10000 with profit
            // 9000 needs at least 1000.
            if (activity.balanceOf() >= (activity.totalAmountOf() - profit)) {
                val ipoBean = activity.ipoBeanOf()
                // With no IPO bean loaded, nothing is shown and nothing is logged.
                if (ipoBean != null) {
                    activity.subscribePopupOf().bindIpoDetail(
                        activity.gearTypeOf(), ipoBean, activity.quantityOf(),
                        activity.totalAmountOf(), activity.fareOf(), profit, activity.minFeeOf(), profitRate
                    )
                    activity.subscribePopupOf().showPopupWindow()
                }
            } else {
                // An insufficient balance only passes the message to StockUtils.logMessage; no
                // popup opens.
                StockUtils.logMessage(StockUtils.getStringRes(activity, R.string.ipo_balance_insufficient))
            }
        }
    }
}
