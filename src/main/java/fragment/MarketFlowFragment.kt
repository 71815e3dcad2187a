/*
 * Drives a market screen with a row of index quotes, north- and southbound fund flow totals, two
 * top-five ranking lists and two tabbed pagers. Loads start from onResume, pull-to-refresh,
 * network() and SwitchSuccess events. Each load runs in lifecycleScope, makes its request on
 * Dispatchers.IO and applies the result on the main thread, mostly through helpers outside this
 * class that receive the fragment. Live prices arrive as QEvent bus messages and patch the index
 * row in place, while a WeakHandler message starts a per-row day fetch. Sort state and tab indexes
 * sit in fields that onClick changes before it reloads a ranking or opens another screen.
 */
package fragment

import android.os.Looper
import activity.AllAStockActivity
import activity.IndexListActivity
import activity.StockDetailsActivity
import activity.TopGainActivity
import adapter.TabFragmentStateAdapter
import adapter.QuoteAdapter
import adapter.StockQuoteAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.AppConfig
import app.MarketStatusCache
import app.TimelineCache
import base.BaseFragment
import bean.Cn2hkBean
import bean.Hk2cnBean
import bean.HttpResult
import bean.InOutBean
import bean.PageListBean
import bean.QuoteBean
import bean.StockBaseBean
import com.alibaba.fastjson.JSONObject
import com.flyco.tablayout.listener.OnTabSelectListener
import com.sylelix.mp.R
import com.sylelix.mp.databinding.FragmentMarketFlowBinding
import event.QEvent
import event.SwitchSuccess
import http.StockQuoteSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.DateUtils
import utils.StockKeyBuilder
import utils.StockUtils
import utils.WeakHandler
import java.util.TimeZone

class MarketFlowFragment @JvmOverloads constructor(
    private val layoutRes: Int = R.layout.q2
) : BaseFragment<FragmentMarketFlowBinding>(), View.OnClickListener {

    internal var northFlowSh: InOutBean? = null
    internal var northFlowSz: InOutBean? = null
    internal var southFlowSh: InOutBean? = null
    internal var southFlowSz: InOutBean? = null
    /**
     * hk2cnFlow and cn2hkFlow are read here only by the northbound and southbound branches of
     * onClick; while one is null, a tap on its tab does nothing.
     */
    internal var hk2cnFlow: Hk2cnBean? = null
    internal var cn2hkFlow: Cn2hkBean? = null

    /**
     * Posts on the main looper and routes every message to handleMessage. onDestroy sets it to
     * null, so any later handler?. call is skipped.
     */
    internal var handler: WeakHandler? = WeakHandler(Looper.getMainLooper()) { handleMessage(it) }

    /**
     * Adapter for the index row in zsRv, built lazily with three placeholder beans. loadFlowData,
     * refreshStockQuotes, subscribeSymbols and actionQ all work on its data list.
     */
    internal val stockAdapter by lazy { createStockAdapter() }
    /**
     * Key string last sent with SUBSCRIBE; empty means nothing is subscribed. subscribeSymbols
     * compares new keys against it so the same keys are not sent twice.
     */
    private var subscribeSymbols = ""
    /**
     * Read from the marketType argument in initView. "US" selects the US market-status check in
     * loadFlowData; any other value, including the empty default, selects HK.
     */
    private var marketType = ""
    
    private val cnTabTitles by lazy { buildCnTabTitles() }
    
    private val hkTabTitles by lazy { buildHkTabTitles() }
    private val hkAdapter by lazy { createHkAdapter() }
    
    private val northFragmentAdapter by lazy { createNorthAdapter() }
    /**
     * Last selected tab of each pager. onClick sends the index plus one as the "class" extra, so
     * the first tab gives 1.
     */
    private var cnTabIndex = 0
    
    private var hkTabIndex = 0

    /**
     * Adapter for the A-share ranking list. A tapped row opens StockDetailsActivity only when
     * StockUtils.isSupported returns false for its market; securityType falls back to "1".
     */
    internal val quoteAdapter by lazy {
        QuoteAdapter(null).apply {
            setOnItemClickListener { _, _, position ->
                val bean = getItem(position)
                if (!StockUtils.isSupported(mContext, bean.market)) {
                    val param = Bundle()
                    param.putString("symbol", bean.symbol)
                    param.putString("market", bean.market)
                    param.putString("securityType", bean.securityType ?: "1")
                    startActivity(StockDetailsActivity::class.java, param)
                }
            }
        }
    }
    
    // 港股排行排序
    private var hkSortField = "gain"
    /**
     * Sort field and order that loadHkRanking sends. They start as gain, descending, and onClick
     * toggles them.
     */
    private var hkSortOrder = "DESC"
    
    private val southFragmentAdapter by lazy { createSouthAdapter() }
    
    // A股排行排序
    private var cnSortField = "gain"
    /**
     * Same pair for the A-share ranking, read by loadCnRanking.
     */
    private var cnSortOrder = "DESC"

    /**
     * These getters only return the lazy properties, so the first call builds the adapter or title
     * array.
     */
    private fun getStockAdapter(): StockQuoteAdapter {
        return stockAdapter
    }

    private fun getQuoteAdapter2(): QuoteAdapter {
        return hkAdapter
    }

    private fun getQuoteAdapter3(): TabFragmentStateAdapter {
        return northFragmentAdapter
    }

    private fun getQuoteAdapter4(): TabFragmentStateAdapter {
        return southFragmentAdapter
    }

    private fun getCnTabTitles2(): Array<String> {
        return cnTabTitles
    }

    private fun getHkTabTitles2(): Array<String> {
        return hkTabTitles
    }

    companion object {
        /**
         * When a message carries this value, handleMessage calls refreshStockQuotes, which first
         * removes any pending copies of the message.
         */
        internal const val MSG_REFRESH_STOCK = 3
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * Binds adapters and listeners once the view exists. marketType must be read here before any
     * load, because loadFlowData sends it. Each pager gets its adapter first, then setViewPager
     * links it to its tab layout with the matching titles, and then both are set to tab 0.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        marketType = argumentBundle.getString("marketType", "")

        // 初始化大盘flow
        bindView.zsRv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        // A fixed size, a small view cache and no animations keep the frequent per-row updates
        // from actionQ from animating.
        bindView.zsRv.setupRecycler()
        bindView.zsRv.adapter = getStockAdapter()
        
        // 设置下拉刷新监听器
        bindView.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh reloads the index row and the flow totals but not the rankings. The
            // rankings load only on resume or on a sort tap.
            loadFlowData()
            loadCnFlow()
            // 刷新当前激活的Fragment
            getQuoteAdapter3().notifyFragmentShown(bindView.cnViewPager.currentItem)
            getQuoteAdapter4().notifyFragmentShown(bindView.hkViewPager.currentItem)
        }
        // 设置初始文本
        bindView.shFlow.title.text = StockUtils.getStringRes(mContext, R.string.u9) + StockUtils.getStringRes(mContext, R.string.pe)
        bindView.szFlow.title.text = StockUtils.getStringRes(mContext, R.string.oo) + StockUtils.getStringRes(mContext, R.string.pe)

        // 初始化排行列表
        bindView.northboundTab.setTextColor(StockUtils.getColorCompat(mContext, R.color.V3))
        bindView.southboundTab.setTextColor(StockUtils.getColorCompat(mContext, R.color.W4))
        bindView.hkRankRv.layoutManager = LinearLayoutManager(mContext)
        bindView.hkRankRv.adapter = getQuoteAdapter2()
        
        bindView.cnRankRv.layoutManager = LinearLayoutManager(mContext)
        bindView.cnRankRv.adapter = quoteAdapter
        
        // 初始化ViewPager
        bindView.cnViewPager.adapter = getQuoteAdapter3()
        bindView.hkViewPager.adapter = getQuoteAdapter4()
        
        // 设置TabLayout联动
        bindView.cnTabLayout.setViewPager(bindView.cnViewPager, getCnTabTitles2())
        bindView.hkTabLayout.setViewPager(bindView.hkViewPager, getHkTabTitles2())
        
        // 设置默认选中第一个tab
        bindView.cnViewPager.currentItem = 0
        bindView.hkViewPager.currentItem = 0
        bindView.cnTabLayout.currentTab = 0
        bindView.hkTabLayout.currentTab = 0
        
        // 预加载所有Fragment
        bindView.cnViewPager.offscreenPageLimit = getCnTabTitles2().size
        bindView.hkViewPager.offscreenPageLimit = getHkTabTitles2().size

        // 设置点击事件
        bindView.hkAllMore.setOnClickListener(this)
        bindView.cnAllMore.setOnClickListener(this)
        bindView.cnTopMore.setOnClickListener(this)
        bindView.hkTopMore.setOnClickListener(this)
        bindView.hkPriceSort.setOnClickListener(this)
        bindView.hkGainSort.setOnClickListener(this)
        bindView.cnPriceSort.setOnClickListener(this)
        bindView.cnGainSort.setOnClickListener(this)
        bindView.northboundTab.setOnClickListener(this)
        bindView.southboundTab.setOnClickListener(this)

        // Only the index is recorded, because setViewPager already switches the pager. onClick
        // later reads the index when it opens TopGainActivity.
        bindView.cnTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                cnTabIndex = position
            }

            override fun onTabReselect(p0: Int) {

            }
        })
        bindView.hkTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                hkTabIndex = position
            }

            override fun onTabReselect(p0: Int) {

            }
        })
    }

    override fun network(status: Int) {
        // Loads only while shown, when status is 1, and before data has been initiated. Later
        // loads come from onResume, pull-to-refresh and switch events.
        if (!isShow || status != 1 || isDataInitiated) {
            return
        }
        loadFlowData()
        loadCnFlow()
    }

    /**
     * 加载指数列表并刷新市场状态
     */
    private fun loadFlowData() {
        // If the first row already has a symbol, the current rows are kept and only their quotes
        // are reloaded. Otherwise the list is requested with marketType. A code other than 1
        // leaves the rows as they are and only calls updateMarketStatuses.
        lifecycleScope.launch {
            if (getStockAdapter().data.isNotEmpty() && !getStockAdapter().data[0].symbol.isNullOrBlank()) {
                loadQuotes(getStockAdapter().data)
            } else {
                val params = JSONObject()
                params["marketType"] = getMarketType()
                // The loader runs on Dispatchers.IO. The result is applied on the main thread,
                // because the adapter must be changed there.
                val result = withContext(Dispatchers.IO) {
                    MarketFlowPageListLoader(
                        mContext,
                        true,
                        this@MarketFlowFragment,
                        params
                    ).load()
                }
                if (result.code == 1) {
                    withContext(Dispatchers.Main) {
                        updateAdapterList(result)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        MarketStatusCache.instance.updateMarketStatuses()
                    }
                }
            }
        }
        // This status check runs at once, without waiting for the coroutine above. openTime is
        // multiplied by 1000 to turn seconds into milliseconds, so 1700000000 becomes
        // 1700000000000. A missing status gives 0, which is then compared as the epoch.
        val isSame = if (marketType == "US") {
            DateUtils.isNearSameDay(
                (MarketStatusCache.instance.getStatus("US")?.openTime ?: 0L) * 1000L,
                System.currentTimeMillis(),
                TimeZone.getTimeZone("America/New_York")
            )
        } else {
            DateUtils.isNearSameDay(
                (MarketStatusCache.instance.getStatus("HK")?.openTime ?: 0L) * 1000L,
                System.currentTimeMillis(),
                TimeZone.getTimeZone("Asia/Shanghai")
            )
        }
        // When the cached open time is not near the current day, statuses for all allowed markets
        // are fetched again; otherwise only MarketStatusCache.updateMarketStatuses is called.
        if (!isSame) {
            lifecycleScope.launch {
                // 拼接允许的市场类型，逗号分隔
                val allMarket = StringBuilder()
                // For the values HK, US and CN the loop builds "HK,US,CN": the first value goes in
                // bare and each later one gets a leading comma. A null list leaves the string
                // empty.
                AppConfig.getMarketData()?.market?.allowMarketTypeList?.let {
                    for (i in it.indices) {
                        if (allMarket.isBlank()) {
                            allMarket.append(it[i].value)
                        } else {
                            allMarket.append("," + it[i].value)
                        }
                    }
                }
                val params = JSONObject()
                params["marketTypes"] = allMarket.toString()
                val result = withContext(Dispatchers.IO) {
                    MarketStatusFetcher(
                        mContext,
                        true,
                        this@MarketFlowFragment,
                        params
                    ).fetch()
                }
                // On failure, updateMarketStatuses runs without withContext. lifecycleScope
                // already runs on the main thread, so both branches end there.
                if (result.code != 1) {
                    MarketStatusCache.instance.updateMarketStatuses()
                } else {
                    withContext(Dispatchers.Main) {
                        MarketStatusListUpdater(result).update()
                    }
                }
            }
        } else {
            MarketStatusCache.instance.updateMarketStatuses()
        }
    }

    /** 加载大盘指数**/
    internal fun loadQuotes(datas: List<StockBaseBean>) {
        // An empty list does nothing; otherwise one StockUploadCoroutine starts for the whole
        // list.
        if (datas.isNotEmpty()) {
            lifecycleScope.launch {
                StockUploadCoroutine(datas, this@MarketFlowFragment).run()
            }
        }
    }

    /**
     * One listener serves every link, sort button and flow tab, and because the checks are chained
     * with else-if, at most one branch runs. The "more" links pass marketType CN or HK. The
     * ranking links also pass index 1 for CN or 2 for HK, plus class set to the tab index plus
     * one.
     */
    @SuppressLint("SetTextI18n")
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.sb) {// 港股更多
            val param = Bundle()
            param.putString("marketType", "HK")
            startActivity(AllAStockActivity::class.java, param)
        } else if (id == R.id.rb) {// A股更多
            val param = Bundle()
            param.putString("marketType", "CN")
            startActivity(AllAStockActivity::class.java, param)
        } else if (id == R.id.wb) {
            val param = Bundle()
            param.putString("marketType", "CN")
            param.putInt("index", 1)
            param.putInt("class", cnTabIndex + 1)
            startActivity(TopGainActivity::class.java, param)
        } else if (id == R.id.xb) {// 港股排行更多
            val param = Bundle()
            param.putString("marketType", "HK")
            param.putInt("index", 2)
            param.putInt("class", hkTabIndex + 1)
            startActivity(TopGainActivity::class.java, param)
        } else if (id == R.id.hp) { // 按涨跌幅排序
            // 切换按涨跌幅排序
            bindView.hkPriceSort.setTag("0")
            // A tap on one sort column resets the other column to tag "0" with the Lc icon. The
            // tapped column toggles on its own tag: any value but "1", including no tag, gives
            // DESC and tag "1"; the next tap gives ASC and tag "0". So repeated gain taps go DESC,
            // ASC, DESC.
            bindView.hkPriceSortIcon.background = StockUtils.getDrawable2(mContext, R.drawable.Lc)
            if (bindView.hkGainSort.getTag() == "1") {
                hkSortField = "gain"
                hkSortOrder = "ASC"
                bindView.hkGainSort.setTag("0")
                bindView.hkGainSortIcon.background = StockUtils.getDrawable2(mContext, R.drawable.Ne)
            } else {
                hkSortField = "gain"
                hkSortOrder = "DESC"
                bindView.hkGainSort.setTag("1")
                bindView.hkGainSortIcon.background = StockUtils.getDrawable2(mContext, R.drawable.Jf)
            }
            loadHkRanking()
        } else if (id == R.id.F8) { // 按最新价排序
            // 切换按最新价排序
            bindView.hkGainSort.setTag("0")
            // Same toggle for latestPrice. Tapping price right after gain starts price at DESC,
            // because the gain branch set the price tag to "0".
            bindView.hkGainSortIcon.background = StockUtils.getDrawable2(mContext, R.drawable.Lc)
            if (bindView.hkPriceSort.getTag() == "1") {
                hkSortField = "latestPrice"
                hkSortOrder = "ASC"
                bindView.hkPriceSort.setTag("0")
                bindView.hkPriceSortIcon.background = StockUtils.getDrawable2(context, R.drawable.Ne)
            } else {
                hkSortField = "latestPrice"
                hkSortOrder = "DESC"
                bindView.hkPriceSort.setTag("1")
                bindView.hkPriceSortIcon.background = StockUtils.getDrawable2(context, R.drawable.Jf)
            }
            loadHkRanking()
        } else if (id == R.id.gp) {// 按涨跌幅排序-A股
            // 切换按涨跌幅排序
            bindView.cnPriceSort.setTag("0")
            // The A-share buttons repeat the Hong Kong toggle with cnSortField and cnSortOrder,
            // then reload through loadCnRanking.
            bindView.cnPriceSortIcon.background = StockUtils.getDrawable2(mContext, R.drawable.Lc)
            if (bindView.cnGainSort.getTag() == "1") {
                cnSortField = "gain"
                cnSortOrder = "ASC"
                bindView.cnGainSort.setTag("0")
                bindView.cnGainSortIcon.background = StockUtils.getDrawable2(mContext, R.drawable.Ne)
            } else {
                cnSortField = "gain"
                cnSortOrder = "DESC"
                bindView.cnGainSort.setTag("1")
                bindView.cnGainSortIcon.background = StockUtils.getDrawable2(context, R.drawable.Jf)
            }
            loadCnRanking()
        } else if (id == R.id.E8) {// 按最新价排序-A股
            // 切换按最新价排序
            bindView.cnGainSort.setTag("0")
            bindView.cnGainSortIcon.background = StockUtils.getDrawable2(mContext, R.drawable.Lc)
            if (bindView.cnPriceSort.getTag() == "1") {
                cnSortField = "latestPrice"
                cnSortOrder = "ASC"
                bindView.cnPriceSort.setTag("0")
                bindView.cnPriceSortIcon.background = StockUtils.getDrawable2(context, R.drawable.Ne)
            } else {
                cnSortField = "latestPrice"
                cnSortOrder = "DESC"
                bindView.cnPriceSort.setTag("1")
                bindView.cnPriceSortIcon.background = StockUtils.getDrawable2(context, R.drawable.Jf)
            }
            loadCnRanking()
        } else if (id == R.id.n6) { // 南向资金
            // The southbound view appears only once cn2hkFlow has loaded; before that, the tap
            // leaves the card unchanged. Each of the six cells shows plusSign followed by
            // formatAmount of the same value and takes its colour from setChangeTextColor.
            if (cn2hkFlow != null) {
                bindView.northboundLayout.visibility = View.GONE
                bindView.southboundLayout.visibility = View.VISIBLE
                bindView.shFlow.title.text =
                    StockUtils.getStringRes(mContext, R.string.L7) + StockUtils.getStringRes(mContext, R.string.pe)
                bindView.szFlow.title.text =
                    StockUtils.getStringRes(mContext, R.string.N7) + StockUtils.getStringRes(mContext, R.string.pe)
                // If updateTime is missing, an empty string is appended, so the label stands
                // alone.
                bindView.updateTimeTv.text = StockUtils.getStringRes(mContext, R.string.N8) + (cn2hkFlow?.updateTime ?: "")
                // wuri, ershiri and liushishi show d5, d20 and d60. A missing total or leg is read
                // as 0.0, which setChangeTextColor colours W4.
                bindView.shFlow.wuri.text = "${StockUtils.plusSign(cn2hkFlow?.total?.sh2hk?.d5
                    ?: 0.0)}${StockUtils.formatAmount(
                    mContext,
                    (cn2hkFlow?.total?.sh2hk?.d5 ?: 0.0)
                )}"
                setChangeTextColor(
                    (cn2hkFlow?.total?.sh2hk?.d5 ?: 0.0),
                    bindView.shFlow.wuri
                )
                bindView.shFlow.ershiri.text = "${StockUtils.plusSign(cn2hkFlow?.total?.sh2hk?.d20
                    ?: 0.0)}${StockUtils.formatAmount(
                    mContext,
                    (cn2hkFlow?.total?.sh2hk?.d20 ?: 0.0)
                )}"
                setChangeTextColor(
                    (cn2hkFlow?.total?.sh2hk?.d20 ?: 0.0),
                    bindView.shFlow.ershiri
                )
                bindView.shFlow.liushishi.text = "${StockUtils.plusSign(cn2hkFlow?.total?.sh2hk?.d60
                    ?: 0.0)}${StockUtils.formatAmount(
                    mContext,
                    (cn2hkFlow?.total?.sh2hk?.d60 ?: 0.0)
                )}"
                // Here the colour is set only when sh2hk exists. With no sh2hk, the cell shows the
                // 0.0 amount but keeps its previous colour.
                cn2hkFlow?.total?.sh2hk?.let {
                    setChangeTextColor(
                        it.d60,
                        bindView.shFlow.liushishi
                    )
                }
                bindView.szFlow.wuri.text = "${StockUtils.plusSign(cn2hkFlow?.total?.sz2hk?.d5
                    ?: 0.0)}${StockUtils.formatAmount(
                    mContext,
                    (cn2hkFlow?.total?.sz2hk?.d5 ?: 0.0)
                )}"
                setChangeTextColor(
                    (cn2hkFlow?.total?.sz2hk?.d5 ?: 0.0),
                    bindView.szFlow.wuri
                )
                bindView.szFlow.ershiri.text = "${StockUtils.plusSign(cn2hkFlow?.total?.sz2hk?.d20
                    ?: 0.0)}${StockUtils.formatAmount(
                    mContext,
                    (cn2hkFlow?.total?.sz2hk?.d20 ?: 0.0)
                )}"
                setChangeTextColor(
                    (cn2hkFlow?.total?.sz2hk?.d20 ?: 0.0),
                    bindView.szFlow.ershiri
                )
                bindView.szFlow.liushishi.text = "${StockUtils.plusSign(cn2hkFlow?.total?.sz2hk?.d60
                    ?: 0.0)}${StockUtils.formatAmount(
                    mContext,
                    (cn2hkFlow?.total?.sz2hk?.d60 ?: 0.0)
                )}"
                setChangeTextColor(
                    (cn2hkFlow?.total?.sz2hk?.d60 ?: 0.0),
                    bindView.szFlow.liushishi
                )
                // The tab colours swap, so the southbound tab gets V3 and the northbound tab gets
                // W4.
                bindView.northboundTab.setTextColor(StockUtils.getColor(mContext, R.color.W4))
                bindView.southboundTab.setTextColor(StockUtils.getColorCompat(mContext, R.color.V3))
                bindView.shLabel.text =
                    StockUtils.getStringRes(mContext, R.string.L7)
                bindView.szLabel.text =
                    StockUtils.getStringRes(mContext, R.string.N7)
                bindView.flowTipTv.text = StockUtils.getStringRes(mContext, R.string.ta)

                // The two northExtra views stay hidden until the northbound branch shows them
                // again.
                bindView.northExtraStart.visibility = View.GONE
                bindView.northExtraEnd.visibility = View.GONE
            }
        } else if (id == R.id.v && hk2cnFlow != null) {// 北向资金
            bindView.northboundLayout.visibility = View.VISIBLE
            bindView.southboundLayout.visibility = View.GONE
            bindView.shFlow.title.text =
                StockUtils.getStringRes(mContext, R.string.u9) + StockUtils.getStringRes(mContext, R.string.pe)
            bindView.szFlow.title.text =
                StockUtils.getStringRes(mContext, R.string.oo) + StockUtils.getStringRes(mContext, R.string.pe)
            bindView.updateTimeTv.text = StockUtils.getStringRes(mContext, R.string.N8) + (hk2cnFlow?.updateTime ?: "")
            bindView.shFlow.wuri.text = "${StockUtils.plusSign(hk2cnFlow?.total?.hk2sh?.d5
                ?: 0.0)}${StockUtils.formatAmount(
                mContext,
                (hk2cnFlow?.total?.hk2sh?.d5 ?: 0.0)
            )}"
            setChangeTextColor(
                (hk2cnFlow?.total?.hk2sh?.d5 ?: 0.0),
                bindView.shFlow.wuri
            )
            bindView.shFlow.ershiri.text = "${StockUtils.plusSign(hk2cnFlow?.total?.hk2sh?.d20
                ?: 0.0)}${StockUtils.formatAmount(
                mContext,
                (hk2cnFlow?.total?.hk2sh?.d20 ?: 0.0)
            )}"
            setChangeTextColor(
                (hk2cnFlow?.total?.hk2sh?.d20 ?: 0.0),
                bindView.shFlow.ershiri
            )
            bindView.shFlow.liushishi.text = "${StockUtils.plusSign(hk2cnFlow?.total?.hk2sh?.d60
                ?: 0.0)}${StockUtils.formatAmount(
                mContext,
                (hk2cnFlow?.total?.hk2sh?.d60 ?: 0.0)
            )}"
            setChangeTextColor(
                (hk2cnFlow?.total?.hk2sh?.d60 ?: 0.0),
                bindView.shFlow.liushishi
            )
            bindView.szFlow.wuri.text = "${StockUtils.plusSign(hk2cnFlow?.total?.hk2sz?.d5
                ?: 0.0)}${StockUtils.formatAmount(
                mContext,
                (hk2cnFlow?.total?.hk2sz?.d5 ?: 0.0)
            )}"
            setChangeTextColor(
                (hk2cnFlow?.total?.hk2sz?.d5 ?: 0.0),
                bindView.szFlow.wuri
            )
            bindView.szFlow.ershiri.text = "${StockUtils.plusSign(hk2cnFlow?.total?.hk2sz?.d20
                ?: 0.0)}${StockUtils.formatAmount(
                mContext,
                (hk2cnFlow?.total?.hk2sz?.d20 ?: 0.0)
            )}"
            setChangeTextColor(
                (hk2cnFlow?.total?.hk2sz?.d20 ?: 0.0),
                bindView.szFlow.ershiri
            )
            bindView.szFlow.liushishi.text = "${StockUtils.plusSign(hk2cnFlow?.total?.hk2sz?.d60
                ?: 0.0)}${StockUtils.formatAmount(
                mContext,
                (hk2cnFlow?.total?.hk2sz?.d60 ?: 0.0)
            )}"
            setChangeTextColor(
                (hk2cnFlow?.total?.hk2sz?.d60 ?: 0.0),
                bindView.szFlow.liushishi
            )
            bindView.northboundTab.setTextColor(StockUtils.getColorCompat(mContext, R.color.V3))
            bindView.southboundTab.setTextColor(StockUtils.getColor(mContext, R.color.W4))
            bindView.shLabel.text =
                StockUtils.getStringRes(mContext, R.string.u9)
            bindView.szLabel.text =
                StockUtils.getStringRes(mContext, R.string.oo)
            bindView.flowTipTv.text = StockUtils.getStringRes(mContext, R.string.Iq)

            bindView.northExtraStart.visibility = View.VISIBLE
            bindView.northExtraEnd.visibility = View.VISIBLE
        }
    }

    /**
     * Starts with three empty StockBaseBean rows, so the index strip has cells before any data
     * arrives. Tapping an isNull row opens IndexListActivity. Tapping a row that has a symbol and
     * whose market fails isSupported opens details, with securityType falling back to "2". The two
     * checks are separate ifs, not else-if.
     */
    private fun createStockAdapter(): StockQuoteAdapter {
        return StockQuoteAdapter(
            arrayListOf(
                StockBaseBean(),
                StockBaseBean(),
                StockBaseBean()
            )
        ).apply {
            setOnItemClickListener { _, _, position ->
                val bean = getItem(position)
                if (bean.isNull) startActivity(IndexListActivity::class.java)
                if (!bean.symbol.isNullOrBlank() && !StockUtils.isSupported(mContext, bean.market)) {
                    val param = Bundle()
                    param.putString("symbol", bean.symbol)
                    param.putString("market", bean.market)
                    param.putString("securityType", bean.securityType ?: "2")
                    startActivity(StockDetailsActivity::class.java, param)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadCnFlow() {
        // Flow totals request. A code other than 1 is ignored, so the card keeps its previous
        // values.
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                fetchMarketCn(
                    mContext,
                    true,
                    this@MarketFlowFragment
                )
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    FlowUpdateCoroutine(this@MarketFlowFragment, result).update()
                }
            }
        }
    }

    // 加载港股排行
    private fun loadHkRanking() {
        // Requests page 1 with 5 rows from the two Hong Kong plates, sorted by hkSortField and
        // hkSortOrder. The sort values are read when the params are built, so a later tap does not
        // change a request already under way.
        lifecycleScope.launch {
            val params = JSONObject().apply {
                this["plate"] = "HKSH_PLATE,HKSZ_PLATE"
                this["securityType"] = 1
                this["marketType"] = "HK"
                this["field"] = hkSortField
                this["order"] = hkSortOrder
                this["pageSize"] = 5
                this["page"] = 1
            }
            val result = withContext(Dispatchers.IO) {
                fetchQuotePageList(
                    mContext,
                    true,
                    params
                )
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    updateHkList(result)
                }
            }
        }
    }

    private fun updateHkList(result: HttpResult<PageListBean<QuoteBean>>) {
        // Passes result.data?.list, which is null when the response carries no data.
        getQuoteAdapter2().setList(result.data?.list)
    }

    // 加载A股排行
    private fun loadCnRanking() {
        // Same request for the two A-share plates with cnSortField and cnSortOrder. The result
        // goes to updateQuoteList together with this fragment, not straight to an adapter.
        lifecycleScope.launch {
            val params = JSONObject().apply {
                this["plate"] = "SHHK_PLATE,SZHK_PLATE"
                this["securityType"] = 1
                this["marketType"] = "CN"
                this["field"] = cnSortField
                this["order"] = cnSortOrder
                this["pageSize"] = 5
                this["page"] = 1
            }
            val result = withContext(Dispatchers.IO) {
                fetchQuotePageList(
                    mContext,
                    true,
                    params
                )
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    updateQuoteList(result, this@MarketFlowFragment)
                }
            }
        }
    }

    /**
     * Titles of the northbound pager; their count also sets that pager's offscreenPageLimit.
     * buildHkTabTitles does the same for the southbound pager.
     */
    private fun buildCnTabTitles(): Array<String> {
        return arrayOf(
            StockUtils.getStringRes(mContext, R.string.u9),
            StockUtils.getStringRes(mContext, R.string.oo)
        )
    }

    private fun buildHkTabTitles(): Array<String> {
        return arrayOf(
            StockUtils.getStringRes(mContext, R.string.L7),
            StockUtils.getStringRes(mContext, R.string.N7)
        )
    }

    /**
     * Builds a pager adapter hosted by this fragment, with the matching titles and a type of 1 for
     * CN or 2 for HK. It reads cnTabTitles or hkTabTitles, so its first use also builds those
     * titles.
     */
    private fun buildFlowAdapter(isCn: Boolean): TabFragmentStateAdapter {
        val adapter = TabFragmentStateAdapter(
            this,
            if (isCn) cnTabTitles else hkTabTitles,
            if (isCn) 1 else 2
        )
        return adapter
    }

    private fun createNorthAdapter(): TabFragmentStateAdapter = buildFlowAdapter(true)

    private fun createSouthAdapter(): TabFragmentStateAdapter = buildFlowAdapter(false)

    /**
     * Hong Kong ranking adapter. Its click handling matches quoteAdapter, with securityType
     * falling back to "1".
     */
    private fun createHkAdapter(): QuoteAdapter {
        return QuoteAdapter(null).apply {
            setOnItemClickListener { _, _, position ->
                val bean = getItem(position)
                if (!StockUtils.isSupported(mContext, bean.market)) {
                    val param = Bundle()
                    param.putString("symbol", bean.symbol)
                    param.putString("market", bean.market)
                    param.putString("securityType", bean.securityType ?: "1")
                    startActivity(StockDetailsActivity::class.java, param)
                }
            }
        }
    }

    /**
     * Picks the colour by sign alone: 12.5 gives q9, -3.0 gives R8, and 0.0 gives W4, including
     * values that fell back to 0.0.
     */
    internal fun setChangeTextColor(change: Double, textView: TextView) {
        when {
            change > 0 -> textView.setTextColor(StockUtils.getColorCompat(mContext, R.color.q9))
            change < 0 -> textView.setTextColor(StockUtils.getColorCompat(mContext, R.color.R8))
            else -> textView.setTextColor(StockUtils.getColorCompat(mContext, R.color.W4))
        }
    }

    /**
     * Setting add, change, move and remove durations to zero and turning off
     * supportsChangeAnimations makes notifyItemChanged repaint rows without a crossfade. The cast
     * expects a SimpleItemAnimator, which RecyclerView's default DefaultItemAnimator is.
     */
    private fun RecyclerView.setupRecycler() {
        setHasFixedSize(true)
        setItemViewCacheSize(3)
        itemAnimator?.addDuration = 0L
        itemAnimator?.changeDuration = 0L
        itemAnimator?.moveDuration = 0L
        itemAnimator?.removeDuration = 0L
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Builds the key string from the current rows with type "Q" and does nothing if it equals the
     * last string sent. When the keys change and some were already subscribed, the old set is
     * removed first and 100 ms pass before the new SUBSCRIBE, so the two socket messages are
     * spaced apart.
     */
    internal fun subscribeSymbols() {
        lifecycleScope.launch {
            val result = StockKeyBuilder.buildKeyList(stockAdapter.data, "Q")
            if (result != subscribeSymbols) {
                if (subscribeSymbols.isNotBlank()) {
                    unsubscribeSymbols()
                    delay(100L)
                }
                subscribeSymbols = result
                StockQuoteSocket.instance.subscribe("SUBSCRIBE", subscribeSymbols)
            }
        }
    }

    private fun unsubscribeSymbols() {
        // Sends DELSUBSCRIBE for the stored keys, then clears them. The next subscribeSymbols call
        // therefore sends a fresh SUBSCRIBE even if the keys are unchanged.
        StockQuoteSocket.instance.subscribe("DELSUBSCRIBE", subscribeSymbols)
        subscribeSymbols = ""
    }

    private fun handleMessage(msg: Message): Boolean {
        // Any other message value is ignored, and every message returns false.
        if (msg.what == MSG_REFRESH_STOCK) {
            // 刷新指数
            refreshStockQuotes()
        }
        return false
    }

    internal fun refreshStockQuotes() {
        // Removing queued MSG_REFRESH_STOCK messages first folds repeated requests into this one
        // run. Each real row gets its own StockDayFetcher with its index: with rows A,
        // placeholder, B, fetchers start for indexes 0 and 2.
        handler?.removeMessages(MSG_REFRESH_STOCK)
        for (i in stockAdapter.data.indices) {
            val it = stockAdapter.data[i]
            if (it.isNull) continue // the slot that opens the index list has no line
            lifecycleScope.launch {
                StockDayFetcher(it, this@MarketFlowFragment, i).fetch()
            }
        }
    }

    /**
     * Returns the marketType read in initView; it stays empty until then.
     */
    private fun getMarketType(): String = marketType

    override fun initData() {}

    /**
     * 接收事件总线的消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionQ(event: QEvent?) {
        // Events that arrive while the fragment is hidden are dropped, not queued.
        if (!isShow || event == null) {
            return
        }
        val webSocketBean = event.webSocketBean
        if (webSocketBean != null) {
            for (i in stockAdapter.data.indices) {
                val bean = stockAdapter.data[i]
                val quote = bean.quote
                // A row is updated only when its quote exists, the instrument matches and the
                // latest price differs, so repeated ticks at the same price cause no redraw. If
                // several rows share the instrument, all of them are updated.
                if (quote != null && webSocketBean.instrument == bean.instrument && quote.latestPrice != webSocketBean.latestPrice) {
                    // curr is the same quote object as quote, so close is set on it before gain
                    // and colour are worked out.
                    val curr = stockAdapter.data[i].quote
                    curr?.close = webSocketBean.close
                    quote.latestPrice = webSocketBean.latestPrice
                    // gain = chg / close, so chg 0.5 and close 10.0 give 0.05. A zero close keeps
                    // the old gain instead of dividing by zero.
                    if (webSocketBean.close != 0.0) {
                        quote.gain = webSocketBean.chg / webSocketBean.close
                    }
                    // Passing R.id.o9 as the payload lets the adapter rebind only that part of the
                    // row.
                    stockAdapter.notifyItemChanged(i, R.id.o9)
                    // colorStatus is 1 above close, -1 below and 0 when equal, so latest 10.5
                    // against close 10.0 gives 1. The second notification, with payload R.id.R1,
                    // is sent only when this status changes.
                    var colorStatus = 0
                    if (quote.latestPrice > quote.close) {
                        colorStatus = 1
                    } else if (quote.latestPrice < quote.close) {
                        colorStatus = -1
                    }
                    if (stockAdapter.data[i].chartColorStatus != colorStatus) {
                        stockAdapter.data[i].chartColorStatus = colorStatus
                        stockAdapter.notifyItemChanged(i, R.id.R1)
                    }
                }
            }
        }
    }

    override fun onPause() {
        // Saves the timeline cache, drops any pending refresh message and unsubscribes, so the
        // stored keys are empty while the fragment is paused.
        super.onPause()
        TimelineCache.instance.saveCache()
        handler?.removeCallbacksAndMessages(null)
        unsubscribeSymbols()// 取消订阅
    }

    override fun onDestroy() {
        // The handler is dropped before super.onDestroy, so later handler?. calls, such as the one
        // in refreshStockQuotes, do nothing.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    override fun onResume() {
        // Every resume shows the refresh layout and reloads all four parts, including both
        // rankings with the current sort state. network() loads only the index row and the flow
        // totals.
        super.onResume()
        bindView.refreshLayout.visibility = View.VISIBLE
        loadFlowData()
        loadCnFlow()
        loadHkRanking()
        loadCnRanking()
    }

    /**
     * 切换成功后重新加载数据
     *
     * @param search2
     */
    @Subscribe
    fun switchSuccess(
        search2: SwitchSuccess?
    ) {
        // Reloads only while the fragment is shown and ignores a null event; the rankings are not
        // reloaded here. With no threadMode set, EventBus calls this on the posting thread. Both
        // loads start coroutines in lifecycleScope, but the market-status check in loadFlowData
        // runs on that calling thread.
        if (search2 != null && isShow) {
            loadFlowData()
            loadCnFlow()
        }
    }
}
