/*
 * Shows a K-line chart for one instrument, loading pages of history from the server and applying
 * live quote and trade pushes to it. initView reads the arguments written by newInstance and wires
 * the tabs and chart callbacks. initData builds the request, runs fetchKLineData on the IO
 * dispatcher inside lifecycleScope, and then either gives the chart a fresh list or prepends older
 * bars on its left. endTime, loadingMore and loadJob are shared by every caller of initData:
 * setting endTime to 0 first forces a full reload, and a non-zero value pages further back. Quote
 * events reach the chart through a main-looper handler, while trade events change the newest bar's
 * volume directly.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import activity.StockDetailLandActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import app.AppConstants
import app.UserPrefs
import base.BaseFragment
import bean.HttpResult
import bean.TimeLineListBean
import bean.WebSocketBean
import com.github.chart.entities.KEntity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.KLineChartBinding
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import event.QEvent
import event.TEvent
import http.ApiClients
import http.HttpErrorHandler
import com.github.chart.KLinePeriod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.LogUtils
import utils.StockKeyBuilder
import utils.StockUtils
import utils.WeakHandler
import views.chart.KLineView

class KLineFragment(private val layoutRes: Int = R.layout.n2) :
    BaseFragment<KLineChartBinding>(),
    View.OnClickListener,
    KLineView.LoadMoreCallback,
    KLineView.HighlightCallback,
    KLineView.OnChartCustomGestureListener {
    override fun getLayoutRes(): Int = layoutRes

    companion object KLineFragmentFactory {
        /**
         * Stores every value in the argument bundle under the same keys initView reads back, so
         * the values survive fragment re-creation. The fragment always uses the default layout
         * resource.
         */
        fun newInstance(
            type: Int,
            landscape: Boolean,
            symbol: String,
            market: String,
            securityType: String,
            greyFlag: Int
        ): KLineFragment {
            val fragment = KLineFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putBoolean("landscape", landscape)
            args.putString("symbol", symbol)
            args.putString("market", market)
            args.putString("securityType", securityType)
            args.putInt("greyFlag", greyFlag)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set by the host to mirror the crosshair. move() forwards each highlighted bar with the
     * period value, market and precision of the last successful response, and cancel() is relayed
     * unchanged.
     */
    interface MoveListener {
        fun onCrosshairMove(item: KEntity, prev: KEntity?, periodLabel: String, market: String, precision: Int)
        fun cancel()
    }

    private var type: Int = 0
    private var landscape: Boolean = false
    private var symbol: String = ""
    private var market: String = ""
    private var securityType: String = ""
    /**
     * Only the value 3 lets initData send a request. The default here and in initView is 3, so a
     * missing argument still loads.
     */
    private var greyFlag: Int = 3
    /**
     * Decimal places reported by the server. It falls back to 3 when the response has no detail,
     * and is passed both to the chart config and to the crosshair listener.
     */
    private var precision: Int = 3

    var moveListener: MoveListener? = null

    // internal state
    private var loadingMore = false
    /**
     * Set on the first successful response and never cleared afterwards. updateType uses it to
     * skip a reload when data for the same period is already present.
     */
    private var dataLoaded = false
    private var klineType: KLinePeriod? = null
    /**
     * Zero means nothing has been loaded, and initData then treats the call as an initial load.
     * Otherwise it holds the dotTime of the first bar in the last non-empty page and marks where
     * the next older page ends.
     */
    private var endTime: Long = 0L
    /**
     * The last element of the initial page, taken as the newest bar. Live trade volume is added to
     * it, and its volume is used for quote updates.
     */
    private var lastEntity: KEntity? = null
    /**
     * Chart display mode, cycled from 0 to 4 by switchType.
     */
    private var chartType = 0
    /**
     * Sent as the "right" request parameter. Only the three selector tabs in onClick set it to 0,
     * 1 or 2, and each of them also forces a full reload.
     */
    private var right = 0
    /**
     * The in-flight request. It is cancelled before each new one starts, so a slower earlier
     * response can never overwrite newer data.
     */
    private var loadJob: Job? = null
    /**
     * Bound to the main looper so quote events delivered on any thread update the chart on the UI
     * thread. It is set to null in onDestroy, which turns later posts into no-ops.
     */
    private var handler: WeakHandler? = WeakHandler(Looper.getMainLooper()) { msg -> onHandleMessage(msg) }

    /**
     * Entry point for both the initial load and paging. The caller chooses which by leaving
     * endTime at 0 or non-zero, and any non-positive type or greyFlag other than 3 ends the call
     * before a request.
     */
    override fun initData() {
        if (greyFlag != 3) {
            LogUtils.info("========>K线类型TYPE未实例化")
            return
        }
        if (type <= 0) {
            LogUtils.info("========>K线类型TYPE未实例化")
            return
        }
        // Builds the enum name from the numeric type, so type 30 looks up K30. A type with no
        // matching constant makes valueOf throw.
        klineType = KLinePeriod.valueOf("K$type")
        val isInitial = endTime == 0L
        // First load starts from now, later loads page back one day
        endTime = if (isInitial) {
            System.currentTimeMillis()
        } else {
            endTime - 86400000L
        }
        if (greyFlag == 3) {
            loadingMore = true
            bindView.kLineChart.loadMore()
            // Replaces any running request, whether it is an initial load or a page, with this
            // one.
            loadJob?.cancel()
            loadJob = lifecycleScope.launch {
                val params = HashMap<String, Any>()
                params["instrument"] = StockKeyBuilder.buildKey(
                    market, securityType, symbol, greyFlag
                )
                params["right"] = right
                params["period"] = klineType?.value ?: ""
                params["endTime"] = endTime / 1000L
                val res = withContext(Dispatchers.IO) {
                    // The context passed here is also used to open login screens for some error
                    // codes. fetchKLineData returns a result with a code even when the call
                    // throws.
                    fetchKLineData(mContext, true, params)
                }
                // Code 1 is the only success value. Every other code just clears loadingMore and
                // stops the chart's load-more state.
                if (res.code == 1) {
                    withContext(Dispatchers.Main) {
                        precision = res.data?.detail?.precision ?: 3
                        dataLoaded = true
                        bindView.kLineChart.loadMoreFinish()
                        val list = res.data?.list
                        if (list != null) {
                            if (list.isNotEmpty()) {
                                // An empty page leaves endTime unchanged, so the next load() steps
                                // a further day back from the same point.
                                endTime = list[0].dotTime
                            }
                            // Runs on every successful response, including paging, so a precision
                            // or period change reaches the chart before the data does.
                            bindView.kLineChart.initConfig(
                                market,
                                precision,
                                klineType?.value ?: "",
                                landscape
                            )
                            // The initial load replaces all entities. Later pages are prepended as
                            // older history and leave lastEntity unchanged.
                            if (isInitial) {
                                if (list.isNotEmpty()) {
                                    lastEntity = list[list.size - 1]
                                }
                                bindView.kLineChart.setKEntities(list)
                            } else {
                                bindView.kLineChart.appendLeftKEntities(list)
                            }
                        }
                        loadingMore = false
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        loadingMore = false
                        bindView.kLineChart.loadMoreFinish()
                    }
                }
            }
        } else {
            LogUtils.info("========>未上市股票不请求K线数据")
        }
    }

    /**
     * Must run before initData, which depends on type, greyFlag and the other arguments restored
     * here. securityType falls back to "1" and greyFlag to 3 when absent.
     */
    override fun initView() {
        val args = argumentBundle
        type = args.getInt("type", 0)
        landscape = args.getBoolean("landscape")
        symbol = args.getString("symbol") ?: ""
        market = args.getString("market") ?: ""
        securityType = args.getString("securityType", "1")
        greyFlag = args.getInt("greyFlag", 3)
        if (landscape) {
            bindView.headerLayout.visibility = View.VISIBLE
        } else {
            bindView.headerLayout.visibility = View.GONE
        }

        // Restores the highlighted line-style and bar-style tabs from the saved preferences before
        // any click.
        updateTabColors(UserPrefs.getKlineStyle(), false)
        updateTabColors(UserPrefs.getKlineBarStyle(), true)
        bindView.secondText.setOnClickListener(this)
        bindView.ninthText.setOnClickListener(this)
        bindView.fifthText.setOnClickListener(this)
        bindView.seventhText.setOnClickListener(this)
        bindView.firstText.setOnClickListener(this)
        bindView.fourthText.setOnClickListener(this)
        bindView.thirdText.setOnClickListener(this)
        bindView.eighthText.setOnClickListener(this)
        bindView.sixthText.setOnClickListener(this)
        bindView.tenthText.setOnClickListener(this)
        // The fragment serves as the chart's load-more, highlight and gesture callback. load,
        // move, cancel and the click and gesture overrides below are those callbacks.
        bindView.kLineChart.apply {
            setLoadMoreCallback(this@KLineFragment)
            setHighlightCallback(this@KLineFragment)
            setOnChartCustomGestureListener(this@KLineFragment)
        }
    }

    /**
     * Receives quote pushes on the posting thread. Events for another instrument are ignored,
     * matched on the form market|symbol, for example "M|100" for market M and symbol 100.
     */
    @Subscribe
    fun actionQ(event: QEvent) {
        if (!isShow) return
        val bean = event.webSocketBean ?: return
        if (bean.instrument != "$market|$symbol") return
        val sendPending = handler?.hasMessages(1) == true
        val msg = Message()
        msg.what = 1
        msg.obj = bean
        // An update is already queued: post this one after a short delay
        if (sendPending) {
            handler?.sendMessageDelayed(msg, 200L)
        } else {
            handler?.sendMessage(msg)
        }
    }

    /**
     * Runs on the main thread. It adds each matching trade's volume to the newest bar in place and
     * changes nothing when no initial page has loaded yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionT(event: TEvent?) {
        if (!isShow || event == null) return
        val bean = event.webSocketBean ?: return
        if (bean.instrument != "$market|$symbol") return
        lastEntity?.let { it.dotVolume += bean.tradeVolume }
    }

    /**
     * Cycles the bar style through 3, 4, 5, 6 and back to 3. A stored value of 6 or more restarts
     * at 3, and one below 3 moves up by one.
     */
    override fun barChartClick() {
        val cur = UserPrefs.getKlineBarStyle()
        val next = if (cur < 6) cur + 1 else 3
        switchBarChart(next)
        updateTabColors(next, true)
    }

    /**
     * Cycles the line style 0, 1, 2, 0. Any stored value of 2 or more wraps to 0.
     */
    override fun lineChartClick() {
        val cur = UserPrefs.getKlineStyle()
        val next = if (cur < 2) cur + 1 else 0
        switchLineChart(next)
        updateTabColors(next, false)
    }

    override fun cancel() {
        moveListener?.cancel()
    }

    /**
     * In landscape a double tap closes the hosting activity. Otherwise it opens the landscape
     * screen with the same instrument arguments.
     */
    override fun doubleClick() {
        if (landscape) {
            activity?.finish()
            return
        }
        val b = Bundle()
        b.putString("symbol", symbol)
        b.putString("market", market)
        b.putString("securityType", securityType)
        b.putInt("greyFlag", greyFlag)
        // Map the K-line period to the tab of the landscape screen
        when (type) {
            1 -> b.putInt("tab", 2)
            7 -> b.putInt("tab", 3)
            30 -> b.putInt("tab", 4)
            365 -> b.putInt("tab", 5)
            10 -> b.putInt("tab", 6)
            11 -> b.putInt("tab", 7)
            12 -> b.putInt("tab", 8)
            13 -> b.putInt("tab", 9)
            14 -> b.putInt("tab", 10)
        }
        this@KLineFragment.startActivity(StockDetailLandActivity::class.java, b)
    }

    /**
     * Called by the chart when the user scrolls to its left edge. A request in flight means the
     * chart's loading state is closed at once instead of stacking a second request.
     */
    override fun load() {
        if (!loadingMore) {
            initData()
        } else {
            bindView.kLineChart.loadMoreFinish()
        }
    }

    override fun move(curItem: KEntity, entity: KEntity?) {
        moveListener?.onCrosshairMove(curItem, entity, klineType?.value ?: "", market, precision)
    }

    /**
     * Resets endTime so initData does a full load instead of paging, but only while the fragment
     * is shown.
     */
    fun reload() {
        if (isShow) {
            endTime = 0
            initData()
        }
    }

    /**
     * Stores the status and, when it becomes 1 while shown and not yet initiated, retries the
     * initial load from scratch.
     */
    override fun network(status: Int) {
        mNetworkStatus = status
        if (isShow) {
            if (status == 1 && !isDataInitiated) {
                endTime = 0
                initData()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The three tabs whose ids are V0, xe and p7 choose the right value 0, 1 or 2. V3
            // marks the selected tab and w5 the others, then all data is reloaded with the new
            // value.
            R.id.V0 -> {
                right = 0
                bindView.secondText.setTextColor(StockUtils.getColor(mContext, R.color.V3))
                bindView.ninthText.setTextColor(StockUtils.getColor(mContext, R.color.w5))
                bindView.fifthText.setTextColor(StockUtils.getColor(mContext, R.color.w5))
                endTime = 0
                initData()
            }

            R.id.xe -> {
                right = 1
                bindView.secondText.setTextColor(StockUtils.getColor(mContext, R.color.w5))
                bindView.ninthText.setTextColor(StockUtils.getColor(mContext, R.color.V3))
                bindView.fifthText.setTextColor(StockUtils.getColor(mContext, R.color.w5))
                endTime = 0
                initData()
            }

            R.id.p7 -> {
                right = 2
                bindView.secondText.setTextColor(StockUtils.getColor(mContext, R.color.w5))
                bindView.ninthText.setTextColor(StockUtils.getColor(mContext, R.color.w5))
                bindView.fifthText.setTextColor(StockUtils.getColor(mContext, R.color.V3))
                endTime = 0
                initData()
            }

            // The tabs whose ids are ta, I0 and O4 save line styles 0 to 2. Those whose ids are
            // l2, ua, h9 and Gf save bar styles 3 to 6, without reloading data.
            R.id.ta -> {
                switchLineChart(0)
                updateTabColors(0, false)
            }

            R.id.I0 -> {
                switchLineChart(1)
                updateTabColors(1, false)
            }

            R.id.O4 -> {
                switchLineChart(2)
                updateTabColors(2, false)
            }

            R.id.l2 -> {
                switchBarChart(3)
                updateTabColors(3, true)
            }

            R.id.ua -> {
                switchBarChart(4)
                updateTabColors(4, true)
            }

            R.id.h9 -> {
                switchBarChart(5)
                updateTabColors(5, true)
            }

            R.id.Gf -> {
                switchBarChart(6)
                updateTabColors(6, true)
            }
        }
    }

    override fun onDestroy() {
        bindView.kLineChart.onDestroy()
        // Drops any queued or delayed quote messages, then releases the handler so later actionQ
        // calls do nothing.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Queued quote updates are discarded rather than applied after resume. The next push
        // brings the chart up to date.
        handler?.removeCallbacksAndMessages(null)
        bindView.kLineChart.onPause()
    }

    override fun onResume() {
        super.onResume()
        bindView.kLineChart.onResume()
    }

    /**
     * Changes the period and orientation. While shown it reloads at once; otherwise the reload
     * waits for the fragment to reach RESUMED.
     */
    fun updateType(newType: Int, isLandscape: Boolean) {
        this.type = newType
        this.landscape = isLandscape
        if (isShow) {
            endTime = 0
            initData()
        } else {
            lifecycleScope.launch {
                // Suspends until the fragment is resumed, then loads only if no request has
                // succeeded yet or the period differs, so a later show does not reload data
                // already present.
                lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {
                    if (!dataLoaded || klineType?.name != "K$type") {
                        endTime = 0
                        initData()
                    }
                }
            }
        }
    }

    /**
     * Advances the display mode and wraps from 4 back to 0, so it steps through five modes.
     */
    override fun switchType() {
        chartType++
        if (chartType > 4) chartType = 0
        bindView.kLineChart.switchKLineType(chartType)
    }

    /**
     * Persists the style before asking the chart to switch, so the chart reads the new value from
     * the preferences.
     */
    private fun switchBarChart(barStyle: Int) {
        UserPrefs.saveKlineBarStyle(barStyle)
        bindView.kLineChart.doBarChartSwitch()
    }

    private fun switchLineChart(lineStyle: Int) {
        UserPrefs.saveKlineStyle(lineStyle)
        bindView.kLineChart.doLineChartSwitch()
    }

    /**
     * Highlights the tab matching the style with V3 and resets its siblings to w5. isBarTab
     * selects which of the two tab groups is updated.
     */
    private fun updateTabColors(chartStyle: Int, isBarTab: Boolean) {
        if (isBarTab) {
            // Any bar style other than 4, 5 or 6, including 3, highlights thirdText.
            when (chartStyle) {
                4 -> {
                    bindView.thirdText.setTextColor(StockUtils.getColor(mContext, R.color.w5))
                    bindView.eighthText.setTextColor(StockUtils.getColor(mContext, R.color.V3))
                    bindView.sixthText.setTextColor(StockUtils.getColor(mContext, R.color.w5))
                    bindView.tenthText.setTextColor(StockUtils.getColor(mContext, R.color.w5))
                }

                5 -> {
                    bindView.thirdText.setTextColor(StockUtils.getColor(mContext, R.color.w5))
                    bindView.eighthText.setTextColor(StockUtils.getColor(mContext, R.color.w5))
                    bindView.sixthText.setTextColor(StockUtils.getColor(mContext, R.color.V3))
                    bindView.tenthText.setTextColor(StockUtils.getColor(mContext, R.color.w5))
                }

                6 -> {
                    bindView.thirdText.setTextColor(StockUtils.getColor(mContext, R.color.w5))
                    bindView.eighthText.setTextColor(StockUtils.getColor(mContext, R.color.w5))
                    bindView.sixthText.setTextColor(StockUtils.getColor(mContext, R.color.w5))
                    bindView.tenthText.setTextColor(StockUtils.getColor(mContext, R.color.V3))
                }

                else -> {
                    bindView.thirdText.setTextColor(StockUtils.getColor(mContext, R.color.V3))
                    bindView.eighthText.setTextColor(StockUtils.getColor(mContext, R.color.w5))
                    bindView.sixthText.setTextColor(StockUtils.getColor(mContext, R.color.w5))
                    bindView.tenthText.setTextColor(StockUtils.getColor(mContext, R.color.w5))
                }
            }
        } else {
            // Any line style other than 1 or 2, including 0, highlights seventhText.
            when (chartStyle) {
                1 -> {
                    bindView.seventhText.setTextColor(StockUtils.getColor(mContext, R.color.w5))
                    bindView.firstText.setTextColor(StockUtils.getColor(mContext, R.color.V3))
                    bindView.fourthText.setTextColor(StockUtils.getColor(mContext, R.color.w5))
                }

                2 -> {
                    bindView.seventhText.setTextColor(StockUtils.getColor(mContext, R.color.w5))
                    bindView.firstText.setTextColor(StockUtils.getColor(mContext, R.color.w5))
                    bindView.fourthText.setTextColor(StockUtils.getColor(mContext, R.color.V3))
                }

                else -> {
                    bindView.seventhText.setTextColor(StockUtils.getColor(mContext, R.color.V3))
                    bindView.firstText.setTextColor(StockUtils.getColor(mContext, R.color.w5))
                    bindView.fourthText.setTextColor(StockUtils.getColor(mContext, R.color.w5))
                }
            }
        }
    }

    /**
     * Applies a queued quote as the latest price and time. The newest bar's volume is passed
     * along, or 0.0 before any initial page has loaded.
     */
    private fun onHandleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            val webSocketBean = msg.obj
            if (webSocketBean is WebSocketBean) {
                bindView.kLineChart.let {
                    it.updateLatest(
                        webSocketBean.latestTime,
                        webSocketBean.latestPrice,
                        lastEntity?.volume ?: 0.0
                    )
                }
            }
        }
        return false
    }

    /**
     * Runs on the IO dispatcher from initData. Any thrown error is turned into an error result by
     * HttpErrorHandler, so callers only ever inspect the code.
     */
    private suspend fun fetchKLineData(
        context: Context?,
        needLogin: Boolean,
        params: HashMap<String, Any>
    ): HttpResult<TimeLineListBean> {
        var b: HttpResult<TimeLineListBean>
        try {
            b = ApiClients.getApiForServer(mContext, 0).getKline(params)
        } catch (e: Throwable) {
            b = HttpErrorHandler.create<TimeLineListBean>(context, e)
            LogUtils.error("ApiCaller", e.message)
        }
        // A success result is returned at once and skips all error handling below.
        if (b.code == 1) {
            return b
        }
        // Every branch that touches the UI or starts an activity switches to the main thread,
        // because this function runs on IO.
        when (b.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.warn("---->数据拉取失败")
            }

            500 -> {
                withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
            }

            504 -> {
                LogUtils.info("断网中，没有网络缓存")
            }

            // Opens the login screen for this code whether or not needLogin is set.
            401 -> {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginActivity::class.java)
                        val l = Bundle()
                        l.putInt("code", b.code)
                        intent.putExtras(l)
                        context.startActivity(intent)
                    }
                }
            }

            // Codes 402, 1100201 and 1110301 open the same activity only when needLogin is true,
            // with type extras 0, 2 and 1.
            402 -> {
                if (needLogin) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val l = Bundle()
                            l.putInt("code", b.code)
                            l.putInt("type", 0)
                            intent.putExtras(l)
                            context.startActivity(intent)
                        }
                    }
                }
            }

            400 -> {
                withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
            }

            1100201 -> if (needLogin) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val l = Bundle()
                        l.putInt("code", b.code)
                        l.putInt("type", 2)
                        intent.putExtras(l)
                        context.startActivity(intent)
                    }
                }
            }

            1110301 -> if (needLogin) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val l = Bundle()
                        l.putInt("code", b.code)
                        l.putInt("type", 1)
                        intent.putExtras(l)
                        context.startActivity(intent)
                    }
                }
            }

            HttpErrorHandler.CODE_UNKNOWN -> {
                // Reads the stored network status and treats a missing value as 1.
                val netStatus = Hawk.get<Int?>("networkStatus", 1)
                // Only show the message while the network is reported as available
                if (netStatus == 1) {
                    withContext(Dispatchers.Main) { StockUtils.logMessage(b.msg) }
                }
            }

            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.info("网络连接超时或者网络连接不可达")
            }

            HttpErrorHandler.CODE_IO -> {
                LogUtils.warn("IO异常")
            }

            else -> {
                if (!AppConstants.ErrorCodeWhitelist.codes()
                        .contains(b.code)
                ) {
                    val msg = b.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) { StockUtils.logMessage(msg) }
                    }
                } else {
                    EventBus.getDefault()
                        .post(HttpErrorCodeEvent(b.code))
                }
            }
        }
        // Failed results are returned as well, so initData can reset loadingMore and the chart's
        // load state.
        return b
    }
}
