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
        // Loading stops before the null check, so it also ends when data is null. subscribeRecord
        // is then set to null as well.
        activity.binding.g4.finishLoading(true)
        activity.subscribeRecord = result.data
        result.data?.let {
            activity.binding.N3.text = it.name
            StockUtils.setMarketBadge(activity.binding.L3, it.market)
            activity.binding.h4.text = it.symbol
            activity.binding.K3.text =
                StockUtils.getStringRes(activity, R.string.i9) + ": " + it.currency

            if (it.applyType == 2) {
                activity.binding.Y3.visibility = View.VISIBLE
                activity.binding.b4.visibility = View.VISIBLE
            } else {
                activity.binding.Y3.visibility = View.GONE
                activity.binding.b4.visibility = View.GONE
            }

            if (it.status == 1) {
                activity.binding.H3.visibility = View.VISIBLE
                activity.binding.M3.visibility = View.VISIBLE
            } else {
                activity.binding.H3.visibility = View.GONE
                activity.binding.M3.visibility = View.GONE
            }

            // The status text is empty when there is no basic data, no matching status or no
            // translation. Languages other than tc and en use zh_CN.
            val statusList = AppConfig.getBasicData()?.order?.trade?.ipoSubStatus ?: listOf()
            var subStatus = statusList.firstOrNull { item -> item.value == it.status }
            val statusText = subStatus?.run {
                when (LanguageConfig.language) {
                    "tc" -> trans?.tc ?: ""
                    "en" -> trans?.en ?: ""
                    else -> trans?.zh_CN ?: ""
                }
            }
            activity.binding.f4.text =  statusText

            val statusColor = when (it.status) {
                1 -> StockUtils.getColorCompat(activity, R.color.y9)
                2,10 -> StockUtils.getColor(activity, R.color.n7)
                8, 9 -> StockUtils.getColor(activity, R.color.N0)
                else -> StockUtils.getColorCompat(activity, R.color.W4)
            }
            activity.binding.f4.setTextColor(statusColor)

            activity.binding.K3.text =
                StockUtils.getStringRes(activity, R.string.i9) + ": " + it.currency

            activity.binding.O3.text =
                StockUtils.getStringRes(activity, if (it.applyType == 2) R.string.jn else R.string.pv)

            activity.binding.T3.apply {
                text =
                    StockUtils.formatInteger(it.applyNum) + StockUtils.getStringRes(activity, R.string.Z6)
            }

            var fare = it.applyFare

            // The total includes the fee. For example, applyAmount 1000 and applyFare 5.5 give
            // 1005.5, formatted to two decimals.
            activity.binding.V3.text =
                StockUtils.formatTwoDecimals(it.applyAmount + fare)


            activity.binding.P3.text = StockUtils.formatTwoDecimals(it.applyAmount)

            activity.binding.U3.text =
                StockUtils.formatTwoDecimals(fare)

            activity.binding.X3.text =
                StockUtils.formatTwoDecimals(it.financeAmount)

            activity.binding.Z3.text =
                StockUtils.formatTwoDecimals(it.financeInterest)

            // createTime is in seconds and is scaled to milliseconds, so 1700000000 becomes
            // 1700000000000.
            activity.binding.R3.text = DateUtils.formatLocal(
                it.createTime * 1000L,
                "yyyy-MM-dd HH:mm:ss"
            )

            // Statuses 8 and 9 show the allotment and refund, with "--" only when allottedNum is
            // exactly 0.0. A null count prints as 0. Status 10 always shows 0 allotted, and all
            // other statuses hide the block.
            when (it.status) {
                8, 9-> {
                    activity.binding.Q3.visibility = View.VISIBLE
                    activity.binding.k4.text =
                        if (it.allottedNum != 0.0) "${StockUtils.formatNumber(it.allottedNum ?: 0.0)}${
                            StockUtils.getStringRes(
                                activity,
                                R.string.Z6
                            )
                        }" else  "--"
                    activity.binding.i4.text = StockUtils.formatTwoDecimals(it.refundAmount)
                }

                10 ->{
                    activity.binding.Q3.visibility = View.VISIBLE
                    activity.binding.k4.text = 0.toString() + StockUtils.getStringRes(
                        activity,
                        R.string.Z6
                    )
                    activity.binding.i4.text = StockUtils.formatTwoDecimals(it.refundAmount)
                }
                else -> activity.binding.Q3.visibility = View.GONE
            }
            // e4 is shown only when data is present.
            activity.binding.e4.visibility = View.VISIBLE
        }
    }
}
