/*
 * A market page for one market type, chosen by the "marketType" argument. It shows a horizontal
 * row of three index quote cards, a paged grid of menu shortcuts, a three-column grid of sector
 * plates and a tabbed view pager. On resume, on pull-to-refresh, or when the network first comes
 * back while the page is visible, loadMarketStatus, loadPlates and loadMarketData each launch a
 * coroutine on lifecycleScope. Each coroutine requests on Dispatchers.IO and updates views on Main
 * only when the result code is 1. Live ticks arrive as QEvent on the EventBus and patch the card
 * rows in place, while subscribeMarket keeps at most one socket subscription key, which onPause
 * deletes. marketType must be set in initView before the lazy tab titles and pager adapter are
 * first read.
 */
package fragment

import activity.HYActivity
import activity.IndexListActivity
import activity.MarkHotHYActivity
import activity.StockDetailsActivity
import activity.TopGainActivity
import adapter.MarketPagerAdapter3
import adapter.MenuGridAdapter
import adapter.PlateNameAdapter
import adapter.StockQuoteAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppConfig
import app.MarketStatusCache
import base.BaseFragment
import bean.StockBaseBean
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.MarketDetailBinding
import event.QEvent
import http.StockQuoteSocket
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.flyco.tablayout.listener.OnTabSelectListener
import utils.DateUtils
import utils.StockKeyBuilder
import utils.StockUtils
import utils.WeakHandler
import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import app.AppConstants
import bean.HttpResult
import bean.PageListBean
import bean.PlateNameBean
import bean.TimeLineListBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import activity.CalendarActivity
import activity.CompanyActionActivity
import activity.IPOActivity
import activity.MarkHotStockActivity
import activity.RankListActivity
import activity.SimulateTradingActivity
import activity.WarrantsCenterActivity
import activity.WebViewActivity
import bean.MenuBean
import kotlin.math.ceil

/**
 * The layout resource defaults to R.layout.s2 and is returned unchanged by getLayoutRes; the view
 * binding is MarketDetailBinding whatever layout is passed.
 */
class MarketFragment(private val layoutRes: Int = R.layout.s2) :
    BaseFragment<MarketDetailBinding>(),
    View.OnClickListener {

    /**
     * Index of the last selected tab, set in onTabSelect. The R.id.tb click forwards it to
     * TopGainActivity as "class", so the ranking screen opens on the same tab; it stays 0 until a
     * tab is selected.
     */
    private var topGainClass: Int = 0
    // message 3 triggers a refresh of the index quotes
    var handler: WeakHandler? = WeakHandler(
        Looper.myLooper() ?: Looper.getMainLooper(),
        { msg ->
            if (msg.what == 3) {
                // refreshStocks removes any other queued message 3 before it starts, so several
                // queued refresh requests collapse into one pass.
                refreshStocks()
            }
            false
        })
    /**
     * Built on first use with three empty StockBaseBean placeholders. Its data is therefore never
     * empty until replaced, and loadMarketStatus checks the first card's symbol, not the list
     * size, to tell placeholders from real indices.
     */
    val stockAdapter: StockQuoteAdapter by lazy {
        createStockAdapter()
    }
    /**
     * Key of the current socket subscription; blank means nothing is subscribed. subscribeMarket
     * sets it and unsubscribe clears it, so the two must stay paired.
     */
    private var subscribeKey = ""

    /**
     * Depends on both marketType and mContext. The first read happens in initView after marketType
     * is set, and the titles are then fixed for the fragment's life.
     */
    private val tabTitles: MutableList<String> by lazy {
        createTabTitles()
    }
    val plateAdapter: PlateNameAdapter by lazy {
        PlateNameAdapter(null)
    }
    /**
     * Captures tabTitles and the value marketType has on first access; later changes to marketType
     * do not reach the pager pages.
     */
    private val pageAdapter: MarketPagerAdapter3 by lazy {
        MarketPagerAdapter3(
            this,
            tabTitles, marketType)
    }
    /**
     * Compared against "US" and "HK"; any other value, including the empty default, takes the
     * third branch in createTabTitles and the HK status and timezone in loadMarketStatus.
     */
    var marketType = ""
    /**
     * Created once by MenuListRenderer and reused afterwards. Later renders only replace its list,
     * so the items-per-page value and the indicator setup come from the first non-empty render.
     */
    private var sectorAdapter: MenuGridAdapter? = null

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * Loads the shortcut menu for the group "market_type_" plus marketType, for example
     * "market_type_HK". Pull-to-refresh calls it again; a result code other than 1 leaves the menu
     * currently shown untouched.
     */
    override fun initData() {
        lifecycleScope.launch {
            val paramMap = JSONObject()
            paramMap.put("menuGroup", "market_type_${marketType}")
            val result = withContext(
                Dispatchers.IO
            ) { PageListFetchLambda(mContext, true, this@MarketFragment, paramMap).invoke() }
            if (result.code == 1) {
                withContext(Dispatchers.Main) { MenuListRenderer(result, this@MarketFragment).render() }
            }

        }


    }

    override fun initView() {
        // Must run before anything touches tabTitles or pageAdapter, because both read marketType
        // when first created.
        marketType = argumentBundle.getString("marketType", "")

        // configureRecyclerView already zeroes these animator durations and turns off change
        // animations; the lines below set the same values again on the same animator.
        configureRecyclerView(bindView.detailList)
        bindView.detailList.itemAnimator?.addDuration = 0L
        bindView.detailList.itemAnimator?.changeDuration = 0L
        bindView.detailList.itemAnimator?.moveDuration = 0L
        bindView.detailList.itemAnimator?.removeDuration = 0L
        (bindView.detailList.itemAnimator as androidx.recyclerview.widget.SimpleItemAnimator)
            .supportsChangeAnimations = false

        // Cards scroll horizontally; with three placeholders this is the fixed row of index
        // quotes.
        bindView.detailList.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        bindView.detailList.adapter = stockAdapter
        bindView.viewPager.adapter = pageAdapter
        // The tab strip and the pager share the same title list, so tab positions match page
        // positions one to one.
        bindView.tabLayout.setViewPager(bindView.viewPager, tabTitles)
        bindView.viewPager.currentItem = 0
        bindView.tabLayout.setCurrentTab(0)
        // Setting the limit to the tab count (three in every branch of createTabTitles) keeps
        // every page alive, so switching tabs does not rebuild them.
        bindView.viewPager.offscreenPageLimit = tabTitles.size
        // Three columns; loadPlates asks for six plates, which fills two rows.
        val layoutManager = GridLayoutManager(mContext, 3)
        bindView.listView.layoutManager = layoutManager
        bindView.listView.adapter = plateAdapter
        // Opens the plate detail screen. When the plate has no leadUp, the market falls back to
        // the exchange code derived from marketType and securityType falls back to "1"; plateType
        // is always 1 here.
        plateAdapter.setOnItemClickListener { adapter, view, position ->
            val item = plateAdapter.getItem(position)
            val bundle = Bundle().apply {
                putString("name", item.name)
                putString("code", item.key)
                putString("market", item.leadUp?.market ?: StockUtils.toExchangeCode(marketType))
                putString("securityType", item.leadUp?.securityType ?: "1")
                putInt("plateType", 1)
            }
            startActivity(HYActivity::class.java, bundle)
        }
        bindListeners()

    }

    @SuppressLint("SetTextI18n")
    private fun loadMarketData() {
        lifecycleScope.launch {
            val paramMap = JSONObject()
            paramMap.put("marketType", marketType)
            paramMap.put("securityType", 1)
            val result = withContext(
                Dispatchers.IO
            ) { fetchGainDistribution(mContext, true, this@MarketFragment, paramMap) }
            if (result.code == 1) {
                withContext(Dispatchers.Main) { UpdateDistributionLambda(result, this@MarketFragment).invoke() }
            }
        }
    }

    /**
     * Loads only when the page is visible, data is not yet initiated and the state is 1, so other
     * network states, or a change while hidden, trigger nothing.
     */
    override fun network(state: Int) {
        if (isShow && !isDataInitiated && state == 1) {
            loadMarketStatus()
            loadPlates()
            loadMarketData()
        }

    }


    /**
     * Fixed size and a cache of three views fit the three-card row. Zero animator durations and no
     * change animations keep the frequent notifyItemChanged calls from quote ticks from
     * cross-fading each card.
     */
    private fun configureRecyclerView(view: RecyclerView) {
        view.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(3)
            itemAnimator?.addDuration = 0L
            itemAnimator?.changeDuration = 0L
            itemAnimator?.moveDuration = 0L
            itemAnimator?.removeDuration = 0L
            (itemAnimator as androidx.recyclerview.widget.SimpleItemAnimator)
                .supportsChangeAnimations = false
        }
    }

    /**
     * Builds the key from the current card data with the "Q" prefix argument. An unchanged key
     * sends nothing. A new key first deletes the old subscription, waits 100 ms, then subscribes.
     * On the first call subscribeKey is blank, so it subscribes at once with no delete.
     */
    fun subscribeMarket() {
        lifecycleScope.launch {
            val key = StockKeyBuilder.buildKeyList(stockAdapter.data, "Q")
            if (key != subscribeKey) {
                if (subscribeKey.isNotBlank()) {
                    unsubscribe()
                    // Spaces the DELSUBSCRIBE and the following SUBSCRIBE on the socket by 100 ms
                    // instead of sending them back to back.
                    delay(100)
                }
                // The field is updated before the subscribe call, so a later subscribeMarket with
                // the same data sees the key as already active.
                subscribeKey = key
                StockQuoteSocket.instance.subscribe("SUBSCRIBE", subscribeKey)
            }
        }
    }

    /**
     * Three titles in every case: the first is always R.string.Gh, and the other two are picked by
     * marketType, with US and HK each having their own pair and every other value sharing a third
     * pair.
     */
    private fun createTabTitles(): ArrayList<String> {
        return when (marketType) {
            "US" -> arrayListOf(
                StockUtils.getStringRes(mContext, R.string.Gh),
                StockUtils.getStringRes(mContext, R.string.vA),
                StockUtils.getStringRes(mContext, R.string.tg)
            )

            "HK" -> arrayListOf(
                StockUtils.getStringRes(mContext, R.string.Gh),
                StockUtils.getStringRes(mContext, R.string.iz),
                StockUtils.getStringRes(mContext, R.string.e3)
            )

            else -> arrayListOf(
                StockUtils.getStringRes(mContext, R.string.Gh),
                StockUtils.getStringRes(mContext, R.string.ma),
                StockUtils.getStringRes(mContext, R.string.Hp)
            )
        }
    }


    /**
     * Sends DELSUBSCRIBE with whatever key is held, even when it is blank, as happens in onPause
     * before any subscription, then clears the key so the next subscribeMarket starts fresh.
     */
    private fun unsubscribe() {
        StockQuoteSocket.instance.subscribe("DELSUBSCRIBE", subscribeKey)
        subscribeKey = ""
    }

    /**
     * Starts one coroutine per card that has a symbol and passes the row index, so each result
     * updates its own row; placeholder cards with a null or empty symbol are skipped. Pending
     * message 3 is removed first.
     */
    fun refreshStocks() {
        handler?.removeMessages(3)
        val data = stockAdapter.data
        for (i in data.indices) {
            val adviser = data[i]
            val symbol = adviser.symbol
            if (symbol.isNullOrEmpty()) {
                continue
            }
            lifecycleScope.launch { StockInstrumentLoader(adviser, this@MarketFragment, i).load() }
        }

    }

    /**
     * Asks for six plates of plateType 1 and securityType 1 on the exchange that StockKeyBuilder
     * maps from marketType; a null list in the result is handed to setList as is.
     */
    private fun loadPlates() {
        lifecycleScope.launch {
            val paramMap = JSONObject().apply {
                put("markets", StockKeyBuilder.marketToExchange(marketType))
                put("plateType", 1)
                put("securityType", 1)
                put("pageSize", 6)

            }
            val result = withContext(
                Dispatchers.IO
            ) { PageListFetchCoroutine(mContext, true, this@MarketFragment, paramMap) }
            if (result.code == 1) {
                withContext(Dispatchers.Main) { PlateNameListUpdater(this@MarketFragment, result).update() }

            }
        }

    }


    /**
     * Does two independent things. While the first card has no symbol, meaning the list still
     * holds placeholders, it requests the index list; otherwise it redraws the existing cards
     * through showStocks. Separately, it decides whether market statuses need a fresh request.
     */
    private fun loadMarketStatus() {
        val symbol = stockAdapter.data.firstOrNull()?.symbol
        if (symbol.isNullOrBlank()) {
            lifecycleScope.launch {
                val paramMap = JSONObject()
                paramMap.put("marketType", marketType)
                val result = withContext(
                    Dispatchers.IO
                ) { ApiRequestCoroutine(mContext, paramMap, true, this@MarketFragment)() }
                if (result.code == 1) {
                    withContext(Dispatchers.Main) { PlateListUpdater(this@MarketFragment, result) }
                }
                else
                {
                    withContext(Dispatchers.Main) { LoadingDismisser(this@MarketFragment) }
                }
            }

        } else {
            showStocks(stockAdapter.data)
        }

        // The cached openTime is multiplied by 1000, so it is in seconds, for example 1000 s
        // becomes 1,000,000 ms; a missing status gives 0. Every market except "US" checks the HK
        // status in the Asia/Shanghai zone.
        val isOpen = if (marketType == "US") {
            DateUtils.isNearSameDay(
                MarketStatusCache.getStatus("US")?.openTime?.times(
                    1000
                ) ?: 0, System.currentTimeMillis(),
                TimeZone.getTimeZone("America/New_York")
            )
        } else {
            DateUtils.isNearSameDay(
                MarketStatusCache.getStatus("HK")?.openTime?.times(
                    1000
                ) ?: 0, System.currentTimeMillis(),
                TimeZone.getTimeZone("Asia/Shanghai")
            )
        }
        // When the cached open time is not near today in the market's zone, statuses are requested
        // from the server; otherwise only MarketStatusCache.updateMarketStatuses runs.
        if (!isOpen) {
            lifecycleScope.launch {
                // Joins the allowed market type values with commas, for example values US and HK
                // give "US,HK"; the lambda parameter named marketType shadows the field of the
                // same name.
                val markType = StringBuilder()
                AppConfig.getMarketData()?.market?.allowMarketTypeList?.forEachIndexed { index, marketType ->
                    if (markType.isBlank()) {
                        markType.append(marketType.value)
                    } else {
                        markType.append(",").append(marketType.value)
                    }
                }
                val paramMap = JSONObject()
                paramMap.put("marketTypes", markType.toString())
                val result = withContext(
                    Dispatchers.IO
                ) { getMarketStatus(mContext, paramMap, true) }
                // On any failure code the cache refresh runs instead, so the status still gets
                // updated through MarketStatusCache.
                if (result.code != 1) {
                    MarketStatusCache.updateMarketStatuses()
                } else {
                    withContext(Dispatchers.Main) { MarketStatusUpdateAction(result)() }

                }
            }
        } else {
            MarketStatusCache.updateMarketStatuses()
        }
    }

    /**
     * 填充列表数据
     */
    internal fun showStocks(list: List<StockBaseBean>) {
        // A non-empty list shows the tab container and loads quotes in a coroutine; an empty list
        // hides the container.
        if (list.isNotEmpty()) {
            bindView.tabContainer.visibility = View.VISIBLE

            lifecycleScope.launch { LoadQuotesLambda(list, this@MarketFragment)() }

        } else {
            bindView.tabContainer.visibility = View.GONE
        }
    }

    private fun bindListeners() {
        // Pull-to-refresh reruns the menu load and all three data loads, and also refreshes only
        // the pager page currently shown.
        bindView.refreshLayout.setOnRefreshListener {
            initData()
            loadMarketStatus()
            loadPlates()
            loadMarketData()
            pageAdapter.refreshFragment(bindView.viewPager.currentItem)

        }
        // Both containers route to onClick, which acts only on the ids R.id.vb and R.id.tb.
        bindView.bottomContainer.setOnClickListener(this)
        bindView.pagerContainer.setOnClickListener(this)
        bindView.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {

            override fun onTabReselect(position: Int) {


            }

            // Only the index is stored; the pager itself is switched by the tab layout linked in
            // initView.
            override fun onTabSelect(position: Int) {
                topGainClass = position

            }
        })

    }

    /**
     * Placeholder click: a card without a symbol opens IndexListActivity, but only when
     * item.isNull is true. Quote click: a card with a symbol whose market StockUtils.isSupported
     * rejects opens StockDetailsActivity, with securityType defaulting to "2". Any other card does
     * nothing.
     */
    private fun createStockAdapter(): StockQuoteAdapter {
        return StockQuoteAdapter(
            arrayListOf(
                StockBaseBean(),
                StockBaseBean(),
                StockBaseBean()
            )
        ).apply {
            setOnItemClickListener { adapter, view, position ->
                val item = this.getItem(position)
                if (item.symbol.isNullOrBlank()) {
                    if (item.isNull) {
                        startActivity(IndexListActivity::class.java)
                        return@setOnItemClickListener
                    }
                } else if (!StockUtils.isSupported(mContext, item.market)) {
                    val bundle = Bundle().apply {
                        putString("symbol", item.symbol)
                        putString("market", item.market)
                        putString("securityType", item.securityType ?: "2")
                    }
                    startActivity(StockDetailsActivity::class.java, bundle)
                    return@setOnItemClickListener
                }

            }
        }
    }

    /**
     * R.id.vb opens the hot-sector list for plateType 1, and R.id.tb opens the gainers screen on
     * the tab last selected; clicks with any other id are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {

            R.id.vb -> {
                val bundle = Bundle().apply {
                    putString("marketType", marketType)
                    putInt("plateType", 1)
                }
                startActivity(MarkHotHYActivity::class.java, bundle)
            }

            R.id.tb -> {
                val bundle = Bundle().apply {
                    putString("marketType", marketType)
                    putInt("class", topGainClass)
                }
                startActivity(TopGainActivity::class.java, bundle)
            }
        }
    }

    /**
     * Clears queued messages and drops the handler, so later handler?. calls, such as the one in
     * refreshStocks, do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
        handler = null


    }

    /**
     * Cancels queued refreshes and deletes the socket subscription. onResume reloads data but does
     * not subscribe again itself; a new subscription comes only from subscribeMarket.
     */
    override fun onPause() {
        super.onPause()
        handler?.removeCallbacksAndMessages(null)
        unsubscribe()
    }


    override fun onResume() {
        super.onResume()
        loadMarketStatus()
        loadPlates()
        loadMarketData()
    }

    /**
     * Runs on the main thread and is ignored while the page is hidden. For each card that has a
     * quote and the event's instrument, it acts only when the latest price changed: it copies
     * close, sets the price, and recomputes gain as chg / close unless close is 0. Example: close
     * 100, price 102, chg 2 gives gain 0.02 and colour status 1. The price payload R.id.o9 is
     * always notified, and the colour payload R.id.R1 only when the status changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    fun actionQ(event: QEvent?) {
        if (!isShow) {
            return
        }
        if (event != null) {
            val item = event.webSocketBean
            if (item != null) {
                for (i in 0 until stockAdapter.data.size) {
                    val stockBaseBean = stockAdapter.data[i]
                     // Cards without a quote object are skipped even when the instrument matches,
                     // so ticks cannot create a quote.
                     val quoteObj = stockBaseBean.quote ?: continue

                    if (item.instrument == stockBaseBean.instrument) {
                        if (quoteObj.latestPrice != item.latestPrice) {
                            if (stockAdapter.data[i].quote != null) {
                                // close is copied from the tick before the comparison below, so
                                // the colour status uses the new close rather than the previous
                                // one.
                                stockAdapter.data[i].quote?.close = item.close
                            }
                            quoteObj.latestPrice = item.latestPrice
                            if (item.close != 0.0) {
                                quoteObj.gain = item.chg / item.close
                            }
                            stockAdapter.notifyItemChanged(i, R.id.o9)
                            val colorStatus = when {
                                quoteObj.latestPrice > quoteObj.close -> 1 // 价格上升
                                quoteObj.latestPrice < quoteObj.close -> -1 // 价格下降
                                else -> 0 // 价格不变
                            }
                            if (stockAdapter.data[i].chartColorStatus != colorStatus) {
                                stockAdapter.data[i].chartColorStatus = colorStatus
                                stockAdapter.notifyItemChanged(i, R.id.R1)
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Opens LoginCounterActivity with the result code and type 0, the same extras
     * StockInstrumentLoader sends for code 402; a null context makes it return without doing
     * anything.
     */
    class LoginCounterType0Redirect (val context: Context?, val result: HttpResult<*>) {
        fun redirect() {
            if (context == null) {
                return
            }
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 0)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
    /**
     * Same redirect with type 1, matching what StockInstrumentLoader sends for code 1110301; a
     * null context makes it do nothing.
     */
    class LoginCounterType1Redirect (val context: Context?, val result: HttpResult<*>) {
        fun redirect() {
            if (context == null) {
                return
            }
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 1)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
    /**
     * Same redirect with type 2, matching what StockInstrumentLoader sends for code 1100201; a
     * null context makes it do nothing.
     */
    class LoginCounterType2Redirect (val context: Context?, val result: HttpResult<*>) {
        fun redirect() {
            if (context == null) {
                return
            }
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 2)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Opens LoginActivity carrying only the result code, as StockInstrumentLoader does for code
     * 401; returns silently without a context.
     */
    class LoginActivityRedirect (val context: Context?, val result: HttpResult<*>) {
        fun redirect() {
            if (context == null) return
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Replaces the plate grid with the result's list; a null data or null list is passed straight
     * to setList.
     */
    class PlateNameListUpdater (val fragment: MarketFragment, val result: HttpResult<PageListBean<PlateNameBean>>) {
        fun update() {
            val list = result.data?.list
            fragment.plateAdapter.setList(list)
        }
    }





    /**
     * Fetches the daily mini timeline for one card, using the key from greyStockKey. An exception
     * thrown by the call becomes an error result through HttpErrorHandler.createErrorResult and is
     * logged, so every path below handles an HttpResult. After the IO block, code 1 goes to
     * TimeLineUpdateLambda with the row position; any other code goes to ResetHandlerLambda on
     * Main.
     */
    class StockInstrumentLoader (val bean: StockBaseBean, val fragment: MarketFragment, val position: Int) {
        suspend fun load() {
            val stockKey = StockKeyBuilder.instance.greyStockKey(bean)
            val paramMap = JSONObject()
            paramMap["instrument"] = stockKey
            paramMap["period"] = "day"
            // Read once on the calling thread; it is null when the fragment has no context, and
            // the later context?.startActivity calls then start nothing.
            val context: Context? = fragment.context
            val httpResult = withContext(Dispatchers.IO) {
                val dataResult: HttpResult<TimeLineListBean> =
                    try {
                        ApiClients.getApiForSite(fragment.mContext, false, 0).getMiniTimeLine(paramMap)
                    } catch (e: Throwable) {
                        val errorResult: HttpResult<TimeLineListBean> = HttpErrorHandler.createErrorResult(context, e)
                        LogUtils.logWithTag("ApiCaller", e.message)
                        errorResult
                    }
                val msg: String? = dataResult.msg
                val code = dataResult.code
                // Success returns at once and skips the error dispatch.
                if (code == 1) {
                    return@withContext dataResult
                }
                when (code) {
                    500 -> {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage("data error")
                        }
                    }
                    504 -> LogUtils.logWarning("断网中，没有网络缓存")
                    HttpErrorHandler.CODE_PARSE_ERROR ->  LogUtils.logError("---->数据拉取失败")
                    HttpErrorHandler.CODE_TIMEOUT -> {
                       LogUtils.logWarning("网络连接超时或者网络连接不可达")
                    }
                    // 401 sends the user to LoginActivity with the code, like
                    // LoginActivityRedirect.
                    401 -> withContext(Dispatchers.Main) {
                        val intent = Intent(context, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", dataResult.code)
                        intent.putExtras(bundle)
                        context?.startActivity(intent)
                    }
                    // 1110301 and 1100201 open LoginCounterActivity with types 1 and 2, and 402
                    // with type 0, mirroring the three counter-login redirect classes.
                    1110301 -> {
                        withContext(Dispatchers.Main) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", dataResult.code)
                            bundle.putInt("type", 1)
                            intent.putExtras(bundle)
                            context?.startActivity(intent)
                        }
                    }
                    1100201 -> {
                        withContext(Dispatchers.Main) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", dataResult.code)
                            bundle.putInt("type", 2)
                            intent.putExtras(bundle)
                            context?.startActivity(intent)
                        }
                    }
                    402 -> {
                        withContext(Dispatchers.Main) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", dataResult.code)
                            bundle.putInt("type", 0)
                            intent.putExtras(bundle)
                            context?.startActivity(intent)
                        }
                    }
                    // 400 only logs "param error" through ParamErrorToast.show.
                    400 -> withContext(Dispatchers.Main) {
                        ParamErrorToast().show()
                    }
                    HttpErrorHandler.CODE_IO -> {
                       LogUtils.logError("IO异常")
                    }
                    // Shows the message only when the "networkStatus" value stored in Hawk is 1;
                    // an absent value defaults to 1, so the toast appears.
                    HttpErrorHandler.CODE_UNKNOWN -> {
                        val networkState = Hawk.get<Int>("networkStatus", 1)
                        if (networkState == 1) {
                            withContext(Dispatchers.Main) { StockUtils.toast(dataResult.msg) }
                        }
                    }
                    else -> {
                        // Codes listed in AppConstants.ErrorCodes.HOLDER are posted for app-wide
                        // handling; any other code shows its message, and a null message shows
                        // nothing.
                        when (code) {
                            // codes handled app-wide are forwarded through the event bus
                            in AppConstants.ErrorCodes.HOLDER.codes -> {
                              EventBus.getDefault().post(HttpErrorCodeEvent(code))
                            }
                            else -> {
                                if (msg != null) withContext(Dispatchers.Main) { StockUtils.toast(msg) }
                            }
                        }
                    }
                }
                // Failed results are still returned so the caller can pick the reset path.
                dataResult
            }
            if (httpResult.code == 1) {
                withContext(Dispatchers.Main) {
                    TimeLineUpdateLambda(httpResult, bean, fragment, position)
                }
            } else {
                withContext(Dispatchers.Main) {
                    ResetHandlerLambda(fragment)
                }
            }
        }
    }


    /**
     * show and toast both only log the same "param error" message.
     */
    class ParamErrorToast {
        fun show() {
           StockUtils.logMessage("param error")
        }
        fun toast() {
            StockUtils.logMessage("param error")
        }
    }
    
    // 菜单列表渲染器
    class MenuListRenderer(private val result: HttpResult<PageListBean<MenuBean>>, private val fragment: MarketFragment) {
        /**
         * Splits the menu into pages of at most four items. For 10 items: pageMenuSize 4, pageSize
         * ceil(10 / 4.0) = 3, and the pages are [0,4), [4,8), [8,10). For 3 items: one page of 3.
         * An empty list hides the container; a null data or null list leaves the view untouched.
         */
        fun render() {
            result.data?.list?.let { menuList ->
                if (menuList.isNotEmpty()) {
                    fragment.bindView.centerContainer.visibility = View.VISIBLE
                    val menus = ArrayList<MutableList<MenuBean>>()
                    val pageMenuSize = if (menuList.size < 4) menuList.size else 4
                    val pageSize = ceil(menuList.size.toDouble() / pageMenuSize).toInt()
                    for (i in 0 until pageSize) {
                        val start = i * pageMenuSize
                        val end = (i + 1) * pageMenuSize
                        // subList returns views over menuList, not copies; the last page is
                        // clipped to the list size.
                        menus.add(menuList.subList(start, if (end > menuList.size) menuList.size else end))
                    }

                    // The local variable shadows the field. The adapter, its click listener, the
                    // items-per-page value and the indicator are set up only on the first render;
                    // later renders skip this block.
                    var sectorAdapter: MenuGridAdapter? = fragment.sectorAdapter
                    if (sectorAdapter == null) {
                        sectorAdapter = MenuGridAdapter(menus, R.layout.t4, pageMenuSize)
                        val finalSectorAdapter = sectorAdapter
                        
                        // 设置菜单项点击事件
                        finalSectorAdapter.setOnMenuItemChildClickListener(object : MenuGridAdapter.OnMenuItemChildClickListener {
                            override fun onMenuItemChildClick(key: String?, type: Int?, url: String?) {
                                // Type 1 maps the key to a native screen; any other type, null
                                // included, opens WebViewActivity with the url, which may itself
                                // be null.
                                if (type != null && type == 1) {
                                    key?.let { menuKey ->
                                        when (menuKey) {
                                            "simulateTrade" -> {
                                                // Simulated trading requires login; without it the
                                                // login screen opens instead.
                                                if (fragment.isLogin()) {
                                                    fragment.startActivity(SimulateTradingActivity::class.java)
                                                } else {
                                                    fragment.startActivity(LoginActivity::class.java)
                                                }
                                            }
                                            "hotStock" -> {
                                                val bundle = Bundle()
                                                bundle.putString("marketType", fragment.marketType)
                                                fragment.startActivity(MarkHotStockActivity::class.java, bundle)
                                            }
                                            "calendar" -> {
                                                fragment.startActivity(CalendarActivity::class.java)
                                            }
                                            "ETF" -> {
                                                val bundle = Bundle()
                                                bundle.putString("marketType", fragment.marketType)
                                                bundle.putInt("class", 0)
                                                // ETF reuses TopGainActivity on class 0, adding a
                                                // true flag under the key from
                                                // AppConstants.ParamNames.key().
                                                bundle.putBoolean(AppConstants.ParamNames.key(), true)
                                                fragment.startActivity(TopGainActivity::class.java, bundle)
                                            }
                                            "IPO" -> {
                                                val bundle = Bundle()
                                                bundle.putString("marketType", fragment.marketType)
                                                fragment.startActivity(IPOActivity::class.java, bundle)
                                            }
                                            "warrants" -> {
                                                val bundle = Bundle()
                                                bundle.putInt("type", 2)
                                                fragment.startActivity(WarrantsCenterActivity::class.java, bundle)
                                            }
                                            "companyAction" -> {
                                                fragment.startActivity(CompanyActionActivity::class.java)
                                            }
                                            "volatileStock" -> {
                                                val bundle = Bundle()
                                                bundle.putString("marketType", fragment.marketType)
                                                fragment.startActivity(RankListActivity::class.java, bundle)
                                            }
                                            else -> {
                                                // An unknown key with type 1 only logs; no screen
                                                // opens.
                                                LogUtils.logInfo("---没有对应key的原生页面")
                                            }
                                        }
                                    }
                                } else {
                                    val bundle = Bundle()
                                    bundle.putString("url", url)
                                    fragment.startActivity(WebViewActivity::class.java, bundle)
                                }
                            }
                        })
                        
                        fragment.sectorAdapter = finalSectorAdapter
                        
                        fragment.bindView.secondPager.adapter = finalSectorAdapter
                        fragment.bindView.secondPager.currentItem = 0
                        
                        // The page indicator appears only for more than one page. Since this runs
                        // only when the adapter is created, a later render that changes the page
                        // count leaves the indicator as it was.
                        if (pageSize > 1) {
                            fragment.bindView.indicatorView.visibility = View.VISIBLE
                            fragment.bindView.indicatorView.setIndicatorGap(StockUtils.dpToPx(5f).toFloat())
                            fragment.bindView.indicatorView.setupWithViewPager(fragment.bindView.secondPager)
                            fragment.bindView.secondPager.currentItem = 0
                        } else {
                            fragment.bindView.indicatorView.visibility = View.GONE
                        }
                    }
                    
                    val finalSectorAdapter = fragment.sectorAdapter
                    // Runs on every render, including the first, so the adapter always ends up
                    // holding the newest pages.
                    finalSectorAdapter?.setList(menus)
                } else {
                    fragment.bindView.centerContainer.visibility = View.GONE
                }
            }
        }
    }

    // 登录重定向处理器
    class LoginRedirect(private val context: android.content.Context?, private val result: HttpResult<*>) {
        /**
         * Opens LoginActivity with the result code when the context is non-null, like
         * LoginActivityRedirect.
         */
        fun redirect() {
            context?.let { ctx ->
                val loginIntent = Intent(ctx, LoginActivity::class.java)
                val extras = Bundle()
                extras.putInt("code", result.code)
                loginIntent.putExtras(extras)
                ctx.startActivity(loginIntent)
            }
        }
    }

    // 柜台登录重定向处理器 (类型0)
    class CounterLoginZeroRedirect(private val context: android.content.Context?, private val result: HttpResult<*>) {
        /**
         * Counter login with type 0; a null context skips it.
         */
        fun redirect() {
            context?.let { ctx ->
                val loginIntent = Intent(ctx, LoginCounterActivity::class.java)
                val extras = Bundle()
                extras.putInt("code", result.code)
                extras.putInt("type", 0)
                loginIntent.putExtras(extras)
                ctx.startActivity(loginIntent)
            }
        }
    }

    // 柜台登录重定向处理器 (类型1)
    class CounterLoginOneRedirect(private val context: android.content.Context?, private val result: HttpResult<*>) {
        /**
         * Counter login with type 1; a null context skips it.
         */
        fun redirect() {
            context?.let { ctx ->
                val loginIntent = Intent(ctx, LoginCounterActivity::class.java)
                val extras = Bundle()
                extras.putInt("code", result.code)
                extras.putInt("type", 1)
                loginIntent.putExtras(extras)
                ctx.startActivity(loginIntent)
            }
        }
    }

    // 柜台登录重定向处理器 (类型2)
    class CounterLoginTwoRedirect(private val context: android.content.Context?, private val result: HttpResult<*>) {
        /**
         * Counter login with type 2; a null context skips it.
         */
        fun redirect() {
            context?.let { ctx ->
                val loginIntent = Intent(ctx, LoginCounterActivity::class.java)
                val extras = Bundle()
                extras.putInt("code", result.code)
                extras.putInt("type", 2)
                loginIntent.putExtras(extras)
                ctx.startActivity(loginIntent)
            }
        }
    }


    // 服务器错误提示处理器
    class ServerErrorToast {
        /**
         * Only logs the fixed "server error" text.
         */
        fun toast() {
            StockUtils.logMessage("server error")
        }
    }

    // 错误消息提示处理器
    class ErrorMessageToast(private val result: HttpResult<*>) {
        fun toast() {
            // Logs the result's msg as it is, including a null value.
            StockUtils.logMessage(result.msg)
        }
    }

    // 字符串消息提示处理器
    class StringToast(private val message: String) {
        fun toast() {
            // Logs the given message through StockUtils.logMessage.
            StockUtils.logMessage(message)
        }
    }
}
