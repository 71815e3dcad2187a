/*
 * Shows one simulated trading account: an asset summary and a chart of daily profit over a chosen
 * period. initView reads the market type and asset id from the intent extras and wires the tabs,
 * pull-to-refresh and chart highlight callback. initData fetches the account summary and then
 * calls requestProfitRange, which builds a date window from the checked tab and fetches the profit
 * line. Both results are applied on the main thread, and the account response replaces assetId,
 * which later profit requests and the share link use. Chart touch events go back through
 * renderDayProfit, so the header shows the touched day.
 */
package activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import app.UpDownSettings
import base.BaseActivity
import bean.DayProfitBean
import bean.PageListBean
import bean.SimulateSecuritiesAccountBean
import com.alibaba.fastjson.JSONObject
import com.github.chart.entities.KEntity
import com.haibin.calendarview.CalendarUtil
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ProfitPageBinding
import http.ApiClients
import http.callApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.DateUtils
import utils.StockUtils
import views.chart.DayProfitView
import java.util.Calendar

/**
 * The layout comes in as a constructor parameter and is handed back unchanged by getLayoutRes.
 */
class SimulateAssetDetailActivity(
    @LayoutRes private val layoutRes: Int = R.layout.j0
) : BaseActivity<ProfitPageBinding>(), DayProfitView.HighlightCallback {

    /**
     * Starts as the intent's value and is replaced by the assetId in the account response.
     */
    private var assetId = 0
    private var marketType = ""

    override fun getLayoutRes(): Int = layoutRes

    override fun initView(bundle: Bundle?) {
        // Falls back to an empty string when absent; it is sent with the account request and later
        // passed to the chart's initConfig.
        marketType = intentExtras.getString("type", "")
        assetId = intentExtras.getInt("assetId")
        bindingView.titleBar.rightIcon.setOnClickListener { openShareWebView(it) }
        // Switching tabs only reloads the profit range; the account summary is not fetched again.
        bindingView.tabGroup.setOnCheckedChangeListener { _, _ -> requestProfitRange() }
        // Pull-to-refresh reruns both requests; only the profit request ends the refresh
        // indicator.
        bindingView.refreshLayout.setOnRefreshListener { initData() }
        bindingView.dayProfitView.highlightCallback = this
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        lifecycleScope.launch {
            val params = JSONObject().apply {
                put("marketType", marketType)
                put("assetId", assetId)
            }
            val response = callApi<SimulateSecuritiesAccountBean>(this@SimulateAssetDetailActivity) {
                ApiClients.getDefaultApi(this@SimulateAssetDetailActivity).getSimulateAccount(params)
            }
            // On a code other than 1 nothing is shown from this request, and the refresh state is
            // left to the profit request.
            if (response.code != 1) return@launch
            withContext(Dispatchers.Main) {
                val activity = this@SimulateAssetDetailActivity
                response.data?.asset?.let { data ->
                    assetId = data.assetId
                    // Ring split worked example: market value 300, available 500, drawable 200
                    // gives total 1000 and ratio 0.3, so the segments are 0 to 0.3 and 0.3 to 1;
                    // if all three are zero, 0f/0f yields NaN.
                    val totalValue = data.totalMarketValue + data.availableAsset + data.availableDraw
                    val ratio = data.totalMarketValue.toFloat() / totalValue.toFloat()
                    bindingView.ringView.setDeepArray(mutableListOf(
                        floatArrayOf(0f, ratio),
                        floatArrayOf(ratio, 1f)
                    ))
                    bindingView.hintText.text = StockUtils.getStringRes(activity, R.string.CD) + "(${data.currency})"
                    bindingView.countNumberView.showNumberWithAnimation(data.totalAsset.toFloat())
                    bindingView.amountText.text = StockUtils.formatGrouped(data.totalMarketValue)
                    bindingView.subValueText.text = StockUtils.formatGrouped(data.availableAsset)
                    bindingView.footerText.text = StockUtils.formatGrouped(data.availableDraw)
                    // Sign picks colour q9 for gains, R8 for losses and Z8 for zero; only gains
                    // get a "+" prefix, and rates are fractions multiplied by 100, so 0.0123 is
                    // passed to the formatter as 1.23.
                    when {
                        data.positionsProfit > 0.0 -> {
                            bindingView.incomeText.setTextColor(StockUtils.getColorCompat(activity, R.color.q9))
                            bindingView.expenseText.setTextColor(StockUtils.getColorCompat(activity, R.color.q9))
                            bindingView.incomeText.text = "+" + StockUtils.formatTwoDecimals(data.positionsProfit)
                            bindingView.expenseText.text = "+" + StockUtils.formatPrice2(data.positionsProfitRate * 100.0) + "%"
                        }
                        data.positionsProfit < 0.0 -> {
                            bindingView.incomeText.setTextColor(StockUtils.getColorCompat(activity, R.color.R8))
                            bindingView.expenseText.setTextColor(StockUtils.getColorCompat(activity, R.color.R8))
                            bindingView.incomeText.text = StockUtils.formatTwoDecimals(data.positionsProfit)
                            bindingView.expenseText.text = StockUtils.formatPrice2(data.positionsProfitRate * 100.0) + "%"
                        }
                        else -> {
                            bindingView.incomeText.setTextColor(StockUtils.getColorCompat(activity, R.color.Z8))
                            bindingView.expenseText.setTextColor(StockUtils.getColorCompat(activity, R.color.Z8))
                            bindingView.incomeText.text = "0.00"
                            bindingView.expenseText.text = "0.00%"
                        }
                    }
                    when {
                        data.totalProfit > 0.0 -> {
                            bindingView.dateText.setTextColor(StockUtils.getColorCompat(activity, R.color.q9))
                            bindingView.timeText.setTextColor(StockUtils.getColorCompat(activity, R.color.q9))
                            bindingView.dateText.text = "+" + StockUtils.formatTwoDecimals(data.totalProfit)
                            bindingView.timeText.text = "+" + StockUtils.formatPrice2(data.totalProfitRate * 100.0) + "%"
                        }
                        data.totalProfit < 0.0 -> {
                            bindingView.dateText.setTextColor(StockUtils.getColorCompat(activity, R.color.R8))
                            bindingView.timeText.setTextColor(StockUtils.getColorCompat(activity, R.color.R8))
                            bindingView.dateText.text = StockUtils.formatTwoDecimals(data.totalProfit)
                            bindingView.timeText.text = StockUtils.formatPrice2(data.totalProfitRate * 100.0) + "%"
                        }
                        else -> {
                            bindingView.dateText.setTextColor(StockUtils.getColorCompat(activity, R.color.Z8))
                            bindingView.timeText.setTextColor(StockUtils.getColorCompat(activity, R.color.Z8))
                            bindingView.dateText.text = "0.00"
                            bindingView.timeText.text = "0.00%"
                        }
                    }
                    // Only "CN" and "US" get their own title string; any other type uses the
                    // shared fallback.
                    val title = when (data.type) {
                        "CN" -> StockUtils.getStringRes(activity, R.string.cn_market)
                        "US" -> StockUtils.getStringRes(activity, R.string.dh)
                        else -> StockUtils.getStringRes(activity, R.string.ta)
                    }
                    bindingView.titleText.text = title
                }
            }
        }
        // Launched without waiting for the account request, so it uses whatever assetId is set at
        // this moment, the intent's value on first load.
        requestProfitRange()
    }

    private fun requestProfitRange() {
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        // Calendar months are zero-based, so currentMonth + 1 is the calendar month used in the
        // date strings.
        val currentMonth = calendar.get(Calendar.MONTH)
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        // End date is today in yyyy-MM-dd form.
        val endDate = "$currentYear-${CalendarUtil.zeroPad(currentMonth + 1)}-${CalendarUtil.zeroPad(currentDay)}"
        // Start date depends on the selected tab: one month, three months or one year back
        val startDate = when {
            bindingView.firstTabButton.isChecked -> {
                // getMonthDaysCount takes a 1-based month, as the December call shows, so
                // currentMonth here is the previous calendar month.
                val daysInPreviousMonth = when {
                    currentMonth + 1 == 1 -> CalendarUtil.getMonthDaysCount(currentYear - 1, 12)
                    else -> CalendarUtil.getMonthDaysCount(currentYear, currentMonth)
                }
                when {
                    // If today's day does not exist in the previous month, the window starts on
                    // the 1st of this month: on March 31 February has 28 or 29 days, so the start
                    // is March 1; on March 15 it is February 15, and on January 10 it is December
                    // 10 of last year.
                    currentDay > daysInPreviousMonth -> {
                        "$currentYear-${CalendarUtil.zeroPad(currentMonth + 1)}-${CalendarUtil.zeroPad(1)}"
                    }
                    currentMonth + 1 == 1 -> {
                        "${currentYear - 1}-${CalendarUtil.zeroPad(12)}-${CalendarUtil.zeroPad(currentDay)}"
                    }
                    else -> {
                        "$currentYear-${CalendarUtil.zeroPad(currentMonth)}-${CalendarUtil.zeroPad(currentDay)}"
                    }
                }
            }
            bindingView.secondTabButton.isChecked -> {
                // Target month is three calendar months back: currentMonth + 10 in last year for
                // January to March, otherwise currentMonth - 2.
                val daysInPreviousQuarter = when {
                    currentMonth + 1 < 4 -> CalendarUtil.getMonthDaysCount(currentYear - 1, currentMonth + 10)
                    else -> CalendarUtil.getMonthDaysCount(currentYear, currentMonth - 2)
                }
                when {
                    // If the day overflows the target month, the start moves to the 1st of the
                    // following month; on May 31 the target is February, so the start is March 1,
                    // and on March 31 the target is last December, so the start is January 1.
                    currentDay > daysInPreviousQuarter -> {
                        when {
                            currentMonth + 1 < 3 -> {
                                "${currentYear - 1}-${CalendarUtil.zeroPad(currentMonth + 11)}-${CalendarUtil.zeroPad(1)}"
                            }
                            else -> {
                                "$currentYear-${CalendarUtil.zeroPad(currentMonth - 1)}-${CalendarUtil.zeroPad(1)}"
                            }
                        }
                    }
                    currentMonth + 1 < 4 -> {
                        "${currentYear - 1}-${CalendarUtil.zeroPad(currentMonth + 10)}-${CalendarUtil.zeroPad(currentDay)}"
                    }
                    else -> {
                        "$currentYear-${CalendarUtil.zeroPad(currentMonth - 2)}-${CalendarUtil.zeroPad(currentDay)}"
                    }
                }
            }
            else -> {
                val previousYear = currentYear - 1
                // One year back keeps the same month and day in last year; this month's day count
                // in that year decides whether today exists there.
                val daysInPreviousYear = CalendarUtil.getMonthDaysCount(previousYear, currentMonth + 1)
                when {
                    // On February 29 the previous February has 28 days, so the start becomes March
                    // 1 of last year.
                    currentDay > daysInPreviousYear -> {
                        when {
                            currentMonth + 1 == 12 -> {
                                "$currentYear-${CalendarUtil.zeroPad(1)}-${CalendarUtil.zeroPad(1)}"
                            }
                            else -> {
                                "$previousYear-${CalendarUtil.zeroPad(currentMonth + 2)}-${CalendarUtil.zeroPad(1)}"
                            }
                        }
                    }
                    else -> {
                        "$previousYear-${CalendarUtil.zeroPad(currentMonth + 1)}-${CalendarUtil.zeroPad(currentDay)}"
                    }
                }
            }
        }

        lifecycleScope.launch {
            val params = JSONObject().apply {
                put("endDate", endDate)
                put("startDate", startDate)
                // Uses assetId as it stands when this coroutine builds the request.
                put("assetId", assetId)
            }
            val response = callApi<PageListBean<DayProfitBean>>(this@SimulateAssetDetailActivity) {
                ApiClients.getDefaultApi(this@SimulateAssetDetailActivity).getSimulateProfitLine(params)
            }
            // On failure the refresh ends as unsuccessful and the chart and header keep their
            // previous contents.
            if (response.code != 1) {
                withContext(Dispatchers.Main) { bindingView.refreshLayout.finishRefresh(false) }
                return@launch
            }
            withContext(Dispatchers.Main) {
                bindingView.refreshLayout.finishRefresh()
                // A null list hides the content; an empty list also hides it but still hands the
                // empty list to the chart.
                response.data?.list?.let { profitList ->
                    val filledList = mutableListOf<DayProfitBean>()
                    if (profitList.size > 0) {
                        bindingView.contentLayout.visibility = View.VISIBLE
                        // The day count between start and end is treated as the window length that
                        // the chart should fill.
                        val daysBetween = DateUtils.daysBetween(
                            DateUtils.parseToMillis(endDate, "yyyy-MM-dd"),
                            DateUtils.parseToMillis(startDate, "yyyy-MM-dd")
                        )
                        filledList.addAll(profitList)
                        val profitCount = profitList.size.toLong()
                        // Pad the missing leading days with empty entries
                        if (profitCount in 1..daysBetween) {
                            var i = profitCount
                            while (i < daysBetween) {
                                val last = filledList[0]
                                filledList.add(
                                    0,
                                    DayProfitBean(0.0, 0.0, last.time - 86400)
                                )
                                i++
                            }
                        }
                        // Padding only adds to the front, so the last item is still the server's
                        // latest day, shown in the header by default.
                        renderDayProfit(filledList[filledList.size - 1])
                    } else {
                        bindingView.contentLayout.visibility = View.GONE
                    }
                    // The chart is configured with the market type before it receives its entries.
                    bindingView.dayProfitView.initConfig(marketType)
                    bindingView.dayProfitView.setKEntities(filledList)
                } ?: run {
                    bindingView.contentLayout.visibility = View.GONE
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderDayProfit(bean: DayProfitBean) {
        // Bean times are in seconds, so they are multiplied by 1000 before being formatted as a
        // local date.
        bindingView.balanceText.text = DateUtils.formatLocal(bean.time * 1000L, "yyyy-MM-dd")
        // Day profit rate uses the same sign, colour and percent scheme as the summary.
        when {
            bean.profitRate > 0.0 -> {
                bindingView.valueText.setTextColor(StockUtils.getColorCompat(this, R.color.q9))
                bindingView.valueText.text = "+" + StockUtils.formatPrice2(bean.profitRate * 100.0) + "%"
            }
            bean.profitRate < 0.0 -> {
                bindingView.valueText.setTextColor(StockUtils.getColorCompat(this, R.color.R8))
                bindingView.valueText.text = StockUtils.formatPrice2(bean.profitRate * 100.0) + "%"
            }
            else -> {
                bindingView.valueText.setTextColor(StockUtils.getColorCompat(this, R.color.Z8))
                bindingView.valueText.text = "0.00%"
            }
        }
        when {
            // Index gain for the same day gets the same treatment in rateText.
            bean.indexGain > 0.0 -> {
                bindingView.rateText.setTextColor(StockUtils.getColorCompat(this, R.color.q9))
                bindingView.rateText.text = "+" + StockUtils.formatPrice2(bean.indexGain * 100.0) + "%"
            }
            bean.indexGain < 0.0 -> {
                bindingView.rateText.setTextColor(StockUtils.getColorCompat(this, R.color.R8))
                bindingView.rateText.text = StockUtils.formatPrice2(bean.indexGain * 100.0) + "%"
            }
            else -> {
                bindingView.rateText.setTextColor(StockUtils.getColorCompat(this, R.color.Z8))
                bindingView.rateText.text = "0.00%"
            }
        }
    }

    private fun openShareWebView(view: View) {
        // The web page gets the key "shareImg" and a share URL carrying assetId and
        // UpDownSettings.getUpDown() + 1 as query parameters.
        val bundle = Bundle().apply {
            putString("key", "shareImg")
            putString(
                "url",
                ApiClients.baseUrl + "/app_page/#/dashboard/simulation/profitShare?assetId=" +
                    assetId + "&upDownTpye=" + (UpDownSettings.getUpDown() + 1)
            )
        }
        baseStartActivity(WebViewActivity::class.java, bundle, false)
    }

    override fun network(status: Int) {
        // Status 1 hides the title bar's tip; any other status shows it.
        if (status == 1) bindingView.titleBar.hideTip() else bindingView.titleBar.showTip()
    }

    override fun move(curItem: KEntity, entity: KEntity?) {
        // A highlighted point is turned back into a bean, nowPrice as the first figure and
        // dotAvgPrice as the second, with a null dotAvgPrice shown as zero.
        renderDayProfit(DayProfitBean(curItem.nowPrice, (curItem.dotAvgPrice ?: 0.0f).toDouble(), curItem.time))
    }

    override fun cancel(entity: KEntity?) {
        // With a null entity the header keeps whatever was last shown.
        entity?.let { renderDayProfit(DayProfitBean(it.nowPrice, (it.dotAvgPrice ?: 0.0f).toDouble(), it.time)) }
    }

    override fun onDestroy() {
        // The chart is torn down before the activity's own onDestroy runs.
        bindingView.dayProfitView.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume are forwarded to the chart after the activity's own lifecycle step.
        bindingView.dayProfitView.onPause()
    }

    override fun onResume() {
        super.onResume()
        bindingView.dayProfitView.onResume()
    }
}
