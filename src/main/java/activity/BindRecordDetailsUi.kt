/*
 * Fills the record details screen of IPORecordDetailsActivity from one
 * HttpResult<SubscribeRecordBean>. run() first ends the refresh and stores the payload on the
 * activity. Only when data is present does it write the name, badge, symbol, currency, amounts and
 * creation time into the binding. Status and applyType decide which sections are visible and which
 * colour the status label gets. The scroll view is made visible last, so a null payload leaves the
 * content views untouched.
 */
package activity

import android.view.View
import app.AppConfig
import app.LanguageConfig
import bean.HttpResult
import bean.SubscribeRecordBean
import com.sylelix.mp.R
import utils.DateUtils
import utils.StockUtils

class BindRecordDetailsUi(
    private val activity: IPORecordDetailsActivity,
    private val result: HttpResult<SubscribeRecordBean>
) {
    fun run() {
        // The refresh is finished as successful before the data check, so it stops even when data
        // is null; subscribeRecord is also overwritten with null in that case.
        activity.binding.refreshLayout.finishRefresh(true)
        activity.subscribeRecord = result.data
        result.data?.let {
            activity.binding.boldText.text = it.name
            StockUtils.setMarketBadge(activity.binding.pingText, it.market)
            activity.binding.leftText.text = it.symbol
            activity.binding.summaryText.text =
                StockUtils.getStringRes(activity, R.string.i9) + ": " + it.currency

            // applyType 2 shows both the footer and bottom frames; any other value hides both.
            if (it.applyType == 2) {
                activity.binding.footerFrame.visibility = View.VISIBLE
                activity.binding.bottomFrame.visibility = View.VISIBLE
            } else {
                activity.binding.footerFrame.visibility = View.GONE
                activity.binding.bottomFrame.visibility = View.GONE
            }

            if (it.status == 1) {
                activity.binding.titleText.visibility = View.VISIBLE
                activity.binding.labelText.visibility = View.VISIBLE
            } else {
                activity.binding.titleText.visibility = View.GONE
                activity.binding.labelText.visibility = View.GONE
            }

            // Missing basic data at any level gives an empty list, so no entry matches and
            // statusText ends up null.
            val statusList = AppConfig.getBasicData()?.order?.trade?.ipoSubStatus ?: listOf()
            var subStatus = statusList.firstOrNull { item -> item.value == it.status }
            val statusText = subStatus?.run {
                // Only "tc" and "en" pick their own translation; every other language falls back
                // to zh_CN, and a missing trans gives an empty string.
                when (LanguageConfig.language) {
                    "tc" -> trans?.tc ?: ""
                    "en" -> trans?.en ?: ""
                    else -> trans?.zh_CN ?: ""
                }
            }
            activity.binding.boldTitleText.text =  statusText

            // Status 1 and unlisted statuses use getColorCompat, while statuses 2, 10, 8 and 9 use
            // getColor.
            val statusColor = when (it.status) {
                1 -> StockUtils.getColorCompat(activity, R.color.y9)
                2,10 -> StockUtils.getColor(activity, R.color.n7)
                8, 9 -> StockUtils.getColor(activity, R.color.N0)
                else -> StockUtils.getColorCompat(activity, R.color.W4)
            }
            activity.binding.boldTitleText.setTextColor(statusColor)

            activity.binding.summaryText.text =
                StockUtils.getStringRes(activity, R.string.i9) + ": " + it.currency

            activity.binding.valueText.text =
                StockUtils.getStringRes(activity, if (it.applyType == 2) R.string.jn else R.string.pv)

            activity.binding.priceText.apply {
                text =
                    StockUtils.formatInteger(it.applyNum) + StockUtils.getStringRes(activity, R.string.Z6)
            }

            var fare = it.applyFare

            // The fee is added to the applied amount, e.g. applyAmount 1000.0 and applyFare 5.5
            // pass 1005.5 to the formatter; both parts are also shown separately below.
            activity.binding.discountText.text =
                StockUtils.formatTwoDecimals(it.applyAmount + fare)


            activity.binding.infoText.text = StockUtils.formatTwoDecimals(it.applyAmount)

            activity.binding.originalPriceText.text =
                StockUtils.formatTwoDecimals(fare)

            activity.binding.dateText.text =
                StockUtils.formatTwoDecimals(it.financeAmount)

            activity.binding.remarkText.text =
                StockUtils.formatTwoDecimals(it.financeInterest)

            // createTime is treated as seconds; the Long multiplier turns e.g. 1,000,000,000 into
            // 1,000,000,000,000 milliseconds without Int overflow.
            activity.binding.amountText.text = DateUtils.formatLocal(
                it.createTime * 1000L,
                "yyyy-MM-dd HH:mm:ss"
            )

            // Only statuses 8, 9 and 10 show the allotment and refund row; every other status
            // hides tagLayout.
            when (it.status) {
                8, 9-> {
                    activity.binding.tagLayout.visibility = View.VISIBLE
                    // A zero allotment shows "--". A null allotment is not equal to 0.0, so it
                    // reaches formatNumber as 0.0 and shows a formatted zero with the unit.
                    activity.binding.extraText.text =
                        if (it.allottedNum != 0.0) "${StockUtils.formatNumber(it.allottedNum ?: 0.0)}${
                            StockUtils.getStringRes(
                                activity,
                                R.string.Z6
                            )
                        }" else  "--"
                    activity.binding.rightText.text = StockUtils.formatTwoDecimals(it.refundAmount)
                }

                10 ->{
                    activity.binding.tagLayout.visibility = View.VISIBLE
                    // Status 10 always shows a zero allotment with the unit, whatever allottedNum
                    // holds.
                    activity.binding.extraText.text = 0.toString() + StockUtils.getStringRes(
                        activity,
                        R.string.Z6
                    )
                    activity.binding.rightText.text = StockUtils.formatTwoDecimals(it.refundAmount)
                }
                else -> activity.binding.tagLayout.visibility = View.GONE
            }
            // scrollView is shown only when data is present.
            activity.binding.scrollView.visibility = View.VISIBLE
        }
    }
}
