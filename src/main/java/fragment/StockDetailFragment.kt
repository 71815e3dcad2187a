/*
 * Builds the stock detail quote tab in code: a trade button, warrant view, order-book view, a tab
 * strip over a pager of seven chart fragments, the broker queue and the funds distribution,
 * stacked in a scroll view inside the bound frame container. refreshAllViews runs one coroutine
 * that loads the quote, then the depth, then the broker queue, then the funds, and finally reports
 * to the host activity. EventBus pushes (actionO, actionB) update the order book and queue between
 * loads. The depth lists are shared with QueueView and refilled in place. The funds reload is tied
 * to message 5 on a main-looper WeakHandler, cleared in onDestroy.
 */
package fragment

import activity.FirmBargainActivity
import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.AppConstants
import app.UserPrefs
import base.BaseFragment
import bean.FundsDistDataBean
import bean.HttpResult
import bean.MarketStatusBean
import bean.QueueListBean
import bean.QuoteBean
import bean.StockBaseBean
import bean.StockDetailsBean
import bean.WDBean
import com.alibaba.fastjson.JSONObject
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.sylelix.mp.R
import com.sylelix.mp.databinding.FrameContainerBinding
import http.HttpErrorHandler
import kotlinx.coroutines.launch
import popWindow.TimePickerPopupWindow
import utils.StockKeyBuilder
import utils.WeakHandler
import views.FundsDistView
import views.PanKouView
import views.QueueView
import views.WarrantBdView
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import event.OEvent
import http.ApiClients
import http.ErrorHandlers
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.LogUtils
import utils.StockUtils

/**
 * 行情：the quote tab of the stock detail page (every security type but indices): the warrant
 * line, the five-level order book, the intraday / five-day / K-line charts, the broker queue and
 * the funds distribution of one instrument, taken from the page's arguments.
 */
class StockDetailFragment(private val layoutRes: Int = R.layout.V1) : BaseFragment<FrameContainerBinding>() {

    /** The host page is told when a refresh of this tab has finished. */
    interface OnRefreshCallBack {
        /**
         * Called with false once refreshAllViews has issued all its loads.
         */
        fun onRefresh(isRefresh: Boolean)
    }

    /**
     * Resolved on each access, so it is null when the host activity does not implement
     * OnRefreshCallBack, and the refresh is then not reported.
     */
    private val refreshCallBack: OnRefreshCallBack? get() = activity as? OnRefreshCallBack

    /**
     * Filled from the arguments in initView; the defaults here match the fallbacks used there.
     */
    private var symbol = ""
    private var market = ""
    private var securityType = "1"
    private var greyFlag = 3
    /**
     * Stored by setStockDetails, which also triggers a full reload.
     */
    private var stockDetails: StockDetailsBean? = null
    private var marketStatus: MarketStatusBean? = null

    private var panKouView: PanKouView? = null
    var queueView: QueueView? = null
    /** The depth the broker queue prices its pushed levels with: bids for the buy side, asks for the sell side. */
    private val queueBids = mutableListOf<WDBean>()
    /**
     * setQueueDepth refills these same list objects, which are the ones handed to
     * QueueView.setPanKouData in initView.
     */
    private val queueAsks = mutableListOf<WDBean>()
    private var fundsDistView: FundsDistView? = null
    private var warrantBdView: WarrantBdView? = null
    /** The chart pages' tabs; the minute picker renames the last one. */
    var chartTabs: SlidingTabLayout? = null
    /**
     * Read through getTabAdapter, which StockAdapterRefresh uses to notify rows.
     */
    private var tabAdapter: RecyclerView.Adapter<*>? = null

    /** Chart pages: intraday, five days, day, week, month and year K-lines, then the minute K-line. */
    val chartFragments: MutableList<Fragment> = mutableListOf()

    /** Message 5 reloads the funds distribution (scheduled every minute while the market trades). */
    private val handler = WeakHandler(Looper.getMainLooper()) {
        // Message 5 is also removed in loadFunds and onDestroy.
        if (it.what == 5) loadFunds()
        false
    }

    /**
     * The JVM name is renamed because the property's default getter would have the same signature
     * as the explicit getHostContext() below.
     */
    @get:JvmName("hostContextValue")
    val hostContext: Context get() = mContext

    fun getHostContext(): Context = mContext

    fun getWarrantBdView(): WarrantBdView? = warrantBdView

    /**
     * A non-numeric or empty type falls back to 1; for example "3" gives 3 and "" gives 1.
     */
    fun getIntentType(): Int = securityType.toIntOrNull() ?: 1

    fun getTabAdapter(): RecyclerView.Adapter<*>? = tabAdapter

    override fun getLayoutRes(): Int = layoutRes

    override fun initView() {
        // Arguments are read first because PanKouView.initType and every chart fragment below are
        // built from them.
        symbol = argumentBundle.getString("symbol") ?: ""
        market = argumentBundle.getString("market") ?: ""
        securityType = argumentBundle.getString("securityType") ?: "1"
        greyFlag = argumentBundle.getInt("greyFlag", 3)

        val content = LinearLayout(mContext).apply { orientation = LinearLayout.VERTICAL }
        // 交易: the trading qualification check, then the order screen (checkTrade)
        content.addView(android.widget.Button(mContext).apply {
            text = StockUtils.getStringRes(mContext, R.string.stock_detail_trade)
            setOnClickListener {
                showProgressDialog()
                // Runs in the fragment's lifecycleScope, so the check is cancelled with the
                // fragment's lifecycle.
                lifecycleScope.launch { loadMarketDataCoroutine(market, securityType, symbol, this@StockDetailFragment) }
            }
        })
        warrantBdView = WarrantBdView(mContext).also { content.addView(it) }
        panKouView = PanKouView(mContext).also { it.initType(0, market); content.addView(it) }
        // SlidingTabLayout reads its layout_height from the attributes it is inflated with
        val tabs = (android.view.LayoutInflater.from(mContext).inflate(R.layout.chart_tabs, content, false) as SlidingTabLayout).also { chartTabs = it }
        content.addView(tabs, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StockUtils.dpToPx(36f)))
        // The pager needs a view id because the adapter adds the chart fragments into it by
        // container id.
        val pager = ViewPager(mContext).apply { id = R.id.viewPager }
        content.addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StockUtils.dpToPx(300f)))
        // The queue view gets the shared depth lists here, before any load fills them.
        queueView = QueueView(mContext).also { it.setPanKouData(queueBids, queueAsks); content.addView(it) }
        fundsDistView = FundsDistView(mContext).also { content.addView(it) }
        // NestedScrollView takes a single child, so the whole column is wrapped in the one
        // LinearLayout.
        bindView.frameContainer.addView(NestedScrollView(mContext).apply { addView(content) })

        // A stored minute period of 0 is titled as 1 minute.
        val min = UserPrefs.getKlineMin()
        // Titles follow the order of chartFragments: seven titles for two chart pages plus five
        // K-line pages, so the counts must stay equal when either list changes.
        val titles = arrayOf(
            StockUtils.getStringRes(mContext, R.string.p6),
            StockUtils.getStringRes(mContext, R.string.pt),
            StockUtils.getStringRes(mContext, R.string.tm),
            StockUtils.getStringRes(mContext, R.string.Ys),
            StockUtils.getStringRes(mContext, R.string.vf),
            StockUtils.getStringRes(mContext, R.string.Wg),
            "${if (min == 0) 1 else min}${StockUtils.getStringRes(mContext, R.string.uf)}"
        )
        // Cleared so that a second initView does not append a second set of pages.
        chartFragments.clear()
        chartFragments.add(StockOneDayFragment.newInstance(false, symbol, market, securityType, greyFlag))
        chartFragments.add(FiveDayFragment.newInstance(false, symbol, market, securityType, greyFlag))
        // Day, week, month and year K-lines use types 1, 7, 30 and 365; the last page's type comes
        // from the stored minute period, for example 15 minutes gives type 12.
        for (type in intArrayOf(1, 7, 30, 365, minuteKLineType(min))) {
            chartFragments.add(KLineFragment.newInstance(type, false, symbol, market, securityType, greyFlag))
        }
        // Keeps one page on each side of the current one alive.
        pager.offscreenPageLimit = 1
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible chart page is
        // resumed.
        pager.adapter = object : FragmentPagerAdapter(childFragmentManager, 1) {
            override fun getItem(position: Int): Fragment = chartFragments[position]
            override fun getCount(): Int = chartFragments.size
        }
        tabs.setViewPager(pager, titles)
        // the minute K-line's tab, tapped again, offers the minute picker
        tabs.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {}
            override fun onTabReselect(position: Int) {
                // lastIndex is 6, the minute K-line page; reselecting any other tab does nothing.
                if (position == chartFragments.lastIndex) TimePickerPopupWindow(mContext, IntervalPickListener(this@StockDetailFragment)).apply { updateTextColors() }.showPopupWindow()
            }
        })
    }

    /** The K-line type of a minute period, as the minute picker maps it. */
    private fun minuteKLineType(min: Int): Int = when (min) {
        // Any other period, 0 and 1 included, maps to type 10.
        5 -> 11
        15 -> 12
        30 -> 13
        60 -> 14
        else -> 10
    }

    override fun initData() {
        // The first load happens as soon as data init runs; network() retries it later if needed.
        refreshAllViews()
    }

    override fun network(status: Int) {
        mNetworkStatus = status
        // Reloads only while the tab is shown, the network status is 1 and the first load has not
        // been marked done, so a reconnect fills a tab that loaded while offline.
        if (isShow && status == 1 && !isDataInitiated) {
            refreshAllViews()
        }
    }

    /** Reloads the quote, the order book, the broker queue and the funds distribution. */
    fun refreshAllViews() {
        // Before initView the views are null, so an early call from setStockDetails is ignored.
        if (!isViewInitiated) return
        // One instrument key serves all four requests.
        val instrument = StockKeyBuilder.buildKey(market, securityType, symbol, greyFlag)
        // The requests run one after another in a single coroutine. The quote request catches its
        // own errors, so a failed quote does not stop the depth and queue loads.
        lifecycleScope.launch {
            val quote = QuoteRequestCoroutine(mContext, true, this@StockDetailFragment, hashMapOf("instrument" to instrument))()
            // Code 1 is the success code throughout this file.
            if (quote.code == 1) WarrantQuoteUpdater(this@StockDetailFragment, quote).update()
            // The queue base is set whenever quote data is present, even if the code is not 1.
            quote.data?.let { queueView?.setBase(it.precision, it.close, it.name ?: "") }

            val wd = requestWdListCoroutine(mContext, true, this@StockDetailFragment, JSONObject().apply { put("instrument", instrument) })
            if (wd.code == 1) setPanKouData(this@StockDetailFragment, wd) else setPanKouFailed(this@StockDetailFragment)
            // Missing bid or ask sides become empty lists, so the queue's depth is cleared rather
            // than left stale.
            wd.data?.let { depth -> setQueueDepth(depth.bid.orEmpty(), depth.ask.orEmpty()) }

            val queue = QueueListLoader(mContext, true, this@StockDetailFragment, JSONObject().apply { put("instrument", instrument) }).load()
            if (queue.code == 1) updateQueueDataCoroutine(this@StockDetailFragment, queue) else markQueueFailedCoroutine(this@StockDetailFragment)

            loadFunds()
            // loadFunds launches its own coroutine, so this callback can fire before the funds
            // response arrives.
            refreshCallBack?.onRefresh(false)
        }
    }

    private fun setQueueDepth(bids: List<WDBean>, asks: List<WDBean>) {
        // Cleared and refilled rather than reassigned, keeping the list objects QueueView was
        // given.
        queueBids.clear()
        queueBids.addAll(bids)
        queueAsks.clear()
        queueAsks.addAll(asks)
    }

    /** An order-book push renews the level view and the depth, and the broker queue's level prices with it (as MaiPanActivity keeps it). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionO(event: OEvent) {
        val push = event.jSONObject ?: return
        // Pushes whose instrument is not exactly "market|symbol" are ignored; a null webSocketBean
        // also fails this test.
        if (event.webSocketBean?.instrument != "$market|$symbol") return
        // Builds up to ten levels per side and keeps only those whose price key exists. For
        // example, bidPrice1 to bidPrice5 present gives five WDBean numbered 1 to 5; a missing Vol
        // or No reads as 0.
        fun levels(side: String) = (1..10).filter { push.containsKey("${side}Price$it") }.map {
            WDBean(it).apply { price = push.getDoubleValue("${side}Price$it"); vol = push.getDoubleValue("${side}Vol$it"); no = push.getIntValue("${side}No$it") }
        }
        // The non-null assertion cannot fail because the instrument check above has already
        // returned on a null bean.
        panKouView?.setWsData(event.webSocketBean!!, push)
        setQueueDepth(levels("bid"), levels("ask"))
        // Redrawn after the depth is refilled, so the queue prices its levels from this push.
        queueView?.updateQueuePanKou()
    }

    /** A broker-queue push redraws the queue, its levels priced from the depth. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionB(queue: QueueListBean) {
        // Queue pushes carry their own instrument and are matched with the same "market|symbol"
        // key.
        if (queue.instrument == "$market|$symbol") queueView?.setWsData(queue)
    }

    private fun loadFunds() {
        // Drops any pending message 5 so a manual load and a scheduled one do not both run.
        handler.removeMessages(5)
        lifecycleScope.launch {
            val params = JSONObject().apply { put("instrument", StockKeyBuilder.buildKey(market, securityType, symbol, greyFlag)) }
            // A thrown exception is converted into an HttpResult, so a failure takes the reset
            // branch instead of ending the coroutine.
            val result: HttpResult<FundsDistDataBean> = try {
                ApiClients.getApiForServer(mContext, 0).getDistributionAndFlow(params)
            } catch (e: Throwable) {
                HttpErrorHandler.convert<FundsDistDataBean>(mContext, e)
            }
            if (result.code == 1) updateFundsViewCoroutine(this@StockDetailFragment, result)
            else resetFundsViewCoroutine(this@StockDetailFragment)
        }
    }

    /** New details from the page's refresh: everything is reloaded. */
    fun setStockDetails(details: StockDetailsBean?) {
        // Stored even when null; the reload still runs.
        stockDetails = details
        refreshAllViews()
    }

    fun setMarketStatus(status: MarketStatusBean?) {
        // Stores the status only; nothing is reloaded.
        marketStatus = status
    }

    /** After the trading account check: opens the order screen for this instrument. */
    fun checkTrade(market: String, securityType: String?, symbol: String) {
        // Market, symbol and type come from the caller, while greyFlag always comes from this
        // fragment's arguments.
        val bundle = Bundle()
        bundle.putString("market", market)
        bundle.putString("symbol", symbol)
        bundle.putString("securityType", securityType)
        bundle.putInt("greyFlag", greyFlag)
        startActivity(FirmBargainActivity::class.java, bundle)
    }

    override fun onDestroy() {
        // Removes every pending message, including 5, so no funds reload starts after destruction.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Give the package-level helpers access to this fragment's private views, market and handler.
     */
    companion object {
        fun getHostContext(fragment: StockDetailFragment): Context = fragment.getHostContext()

        fun getPanKouView(fragment: StockDetailFragment): PanKouView? = fragment.panKouView

        internal fun getFundsDistView(fragment: StockDetailFragment): FundsDistView? = fragment.fundsDistView

        internal fun getMarket(fragment: StockDetailFragment): String = fragment.market

        internal fun getHandler(fragment: StockDetailFragment): WeakHandler? = fragment.handler
    }

    /**
     * Fetches security info and always returns the result. On a failure code it opens a login
     * screen, logs, shows the message or posts an event before returning.
     */
    private class QuoteRequestCoroutine(
        private val context: Context?,
        private val needLogin: Boolean,
        private val fragment: StockDetailFragment,
        private val params: HashMap<String, Any?>
    ) {
        suspend operator fun invoke(): HttpResult<QuoteBean> {
            var result: HttpResult<QuoteBean>

            result = try {
                ApiClients.getApiForServer(fragment.getHostContext(), 0)
                    .getSecurityInfo(params)
            } catch (e: Throwable) {
                // Converts the exception into a result carrying an error code, which then goes
                // through the same code handling as a server reply.
                val error = ErrorHandlers.ExceptionConverter.convert(context, e)
                LogUtils.logError("ApiCaller", e.message)
                error
            }


            if (result.code == 1) {
                return result
            } else {
                when (result.code) {
                    // With needLogin, codes 402, 1100201 and 1110301 open LoginCounterActivity
                    // with type 0, 2 and 1 respectively.
                    402 -> {
                        if (needLogin) {
                            withContext(Dispatchers.Main) {
                                startLoginScreen(
                                    context,
                                    LoginCounterActivity::class.java, result, 0
                                )
                            }
                        }
                    }

                    1100201 -> {
                        if (needLogin) {
                            withContext(Dispatchers.Main) {
                                startLoginScreen(
                                    context,
                                    LoginCounterActivity::class.java, result, 0x02
                                )
                            }
                        }
                    }

                    1110301 -> {
                        if (needLogin) {
                            withContext(Dispatchers.Main) {
                                startLoginScreen(
                                    context,
                                    LoginCounterActivity::class.java, result, 0x01
                                )
                            }
                        }

                    }
                    0X1F4 -> {
                        withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
                    }
                    0X190 -> {
                        withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
                    }
                    0X191 -> {
                        // Opens LoginActivity whether or not needLogin is set, and passes no type.
                        withContext(Dispatchers.Main) { startLoginScreen(context, LoginActivity::class.java, result) }
                    }
                    0xfa0 -> {
                        // The message is shown only while the stored network status is 1, which is
                        // also the default when none is stored.
                        if (Hawk.get<Int?>("networkStatus", 1) == 1) {
                            withContext(Dispatchers.Main) { StockUtils.logMessage(result.msg) }
                        }
                    }
                    0xFA1 -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
                    0xFA2 -> LogUtils.logWarning("IO异常")
                    0x1F8 -> LogUtils.logInfo("断网中，没有网络缓存")
                    6 -> LogUtils.logWarning("---->数据拉取失败")
                    else ->

                    if (!AppConstants.ErrorCodeWhitelist.codes().contains(result.code)) {
                            // Codes outside the whitelist show the server message if there is one;
                            // whitelisted codes are posted on EventBus instead.
                            result.msg?.let {
                                withContext(Dispatchers.Main) {
                                    StockUtils.logMessage(it)
                                }
                            }
                        }else{
                        EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                    }
                }

                // The failed result is still returned, so callers check the code themselves.
                return result
            }
        }

        private fun startLoginScreen(
            context: Context?,
            activity: Class<*>,
            result: HttpResult<QuoteBean>?,
            type: Int? = null
        ) {
            // Without a context no screen is opened.
            if (context == null) {
                return
            }
            val intent = Intent(context, activity)
            val bundle = Bundle()
            // The code defaults to 0 when there is no result; "type" is added only when one is
            // given.
            bundle.putInt("code", result?.code ?: 0)
            type?.let { bundle.putInt("type", it) }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Notifies positions 0 up to list.size minus one on the tab adapter, and does nothing while
     * the adapter is null.
     */
    private class StockAdapterRefresh(
        private val list: List<StockBaseBean>,
        private val fragment: StockDetailFragment
    ) {
        suspend operator fun invoke() {
            for (i in 0 until list.size) {
                fragment.getTabAdapter()?.notifyItemChanged(i)
            }
        }
    }
}

/**
 * Package-level forwarders to the companion accessors, for helpers outside the class.
 */
fun getHostContext(fragment: StockDetailFragment): Context = StockDetailFragment.getHostContext(fragment)

internal fun getFundsDistView(fragment: StockDetailFragment): FundsDistView? = StockDetailFragment.getFundsDistView(fragment)

internal fun getMarket(fragment: StockDetailFragment): String = StockDetailFragment.getMarket(fragment)

internal fun getHandler(fragment: StockDetailFragment): WeakHandler? = StockDetailFragment.getHandler(fragment)
