/*
 * Applies a financing ratio picked in FinanceRatioPopWindow to IPOSubscribeActivity. It rejects
 * ratios above 1 and copies the ratio, batch id and fees into the activity. It then rewrites the
 * O3 and V3 texts, clears the entered amount and quantity, and calls refreshAmountsOf so totals
 * are recomputed for the new ratio.
 */
package activity

import android.annotation.SuppressLint
import android.text.Html

import bean.FinanceRatioBean

import com.sylelix.mp.R

import popWindow.FinanceRatioPopWindow

import utils.StockUtils

class FinanceRatioSelectHandler(private val activity: IPOSubscribeActivity): FinanceRatioPopWindow.OnRatioSelectListener  {
    @SuppressLint("SetTextI18n")
    override fun onSelected(item: FinanceRatioBean) {
        if (item.ratio > 1) { //融资比例大于1 为异常
            StockUtils.logMessage("financeRatio config error")
            return
        }
        // Reselecting the current ratio returns here, so an already entered amount and quantity
        // survive.
        if (IPOSubscribeActivity.ratioOf(activity) == item.ratio) {
            return
        }
        // A missing extra falls back to batch id 0 and zero fees.
        IPOSubscribeActivity.setBatchId(activity, item.extra?.batchId ?: 0)
        IPOSubscribeActivity.setRatio(activity, item.ratio)
        IPOSubscribeActivity.setMinFee(activity, item.extra?.financeInterestRatio ?: 0.0)
        IPOSubscribeActivity.setExtraFee(activity, item.extra?.financeFare ?: 0.0)
        IPOSubscribeActivity.bindingOf(activity).O3.run {
            // For example, a ratio of 0.5 becomes formatNumber(50.0) followed by "%".
            text = StockUtils.formatNumber(item.ratio * 100) + "%"
        }
        IPOSubscribeActivity.bindingOf(activity).V3.run {
            text = Html.fromHtml(StockUtils.getStringFormat(
                activity, IPOSubscribeActivity.feeTextResOf(activity),
                StockUtils.getStringRes(activity, R.string.jn),
                StockUtils.formatPrice2(IPOSubscribeActivity.extraFeeOf(activity)) + StockUtils.getStringRes(activity, R.string.H9)
            ), Html.FROM_HTML_MODE_LEGACY)
        }
        IPOSubscribeActivity.setAmount(activity, 0.0)
        IPOSubscribeActivity.setQuantity(activity, 0)
        IPOSubscribeActivity.bindingOf(activity).K3.text = ""
        IPOSubscribeActivity.refreshAmountsOf(activity)
    }
}
