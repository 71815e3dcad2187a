/*
 * Shows a quote header for one underlying security, a paged warrant list for it that can be sorted
 * and filtered, and a debounced search that can switch to another underlying. initView reads
 * symbol, market and securityType from the intent extras and wires the adapters and listeners, and
 * initData loads the first warrant page. The header is filled by fetchStockDetails, then
 * loadQuote, then fetchQuote, and is then kept live by QEvent posts matched on "market|symbol".
 * fetchWarrants reads the shared query state (symbol, sort fields, filterTypes, page) each time it
 * runs, so every caller changes that state first and resets page to 1 when the query itself
 * changes. Socket subscriptions are tracked through subscribeKey and released in onPause.
 */
package activity

import adapter.SearchStockAdapter
import adapter.WarrantAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppConfig
import app.UserPrefs
import com.chad.library.adapter.base.listener.OnItemClickListener
import base.BaseActivity
import bean.FilterBean
import bean.FilterTypeBean
import bean.QuoteBean
import bean.StockDetailsBean
import bean.WebSocketBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.WarrantsSearchBinding
import com.orhanobut.hawk.Hawk
import event.QEvent
import http.ApiClients
import http.StockQuoteSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popWindow.FilterPopupWindow
import utils.LogUtils
import utils.NetworkMonitor
import utils.StockKeyBuilder
import utils.StockUtils
import utils.ToastUtils
import views.DefLoadMoreView
import views.WarrantsRefreshRv

/**
 * Both adapters report clicks to this activity, and onItemClick tells them apart by adapter type.
 */
class WarrantsCenterActivity(private val layoutResId: Int = R.layout.V0) : BaseActivity<WarrantsSearchBinding>(), OnItemClickListener {

    var lastTime = 0L
    /**
     * Set by fetchWarrants to the market level used for the last request. onResume compares it
     * with the current level to decide whether to reload page one. The value is -9999 until the
     * first fetch.
     */
    private var lastMarketCode=-9999
    /**
     * Sent as the page number by fetchWarrants. Every caller that changes the underlying, sort or
     * market level sets it to 1 first, while load-more calls fetchWarrants without resetting it.
     */
    var page = 1;
    val binding: WarrantsSearchBinding get() = bindingView
    internal var symbol = ""
    private var securityType = ""
    internal var market = ""
    /**
     * Decimal places used by actionQ when formatting live prices. It is refreshed by bindQuote.
     */
    private var precision = 2


    internal val searchAdapter by lazy { SearchStockAdapter(null) }
    internal val warrantAdapter by lazy { WarrantAdapter(null) }
    private var stockDetails: StockDetailsBean? = null
    /**
     * market is passed when this is first accessed, in initView after the extras are read, so
     * later changes to market are not seen by this view.
     */
    private val loadMoreView by lazy { DefLoadMoreView(true, market) }

    private var sortField = ""
    private var sortOrder = ""
    /**
     * Key of the active quote subscription. An empty value means nothing is subscribed.
     */
    private var subscribeKey = ""

    /**
     * Read once, lazily. It is an empty list when the warrant filter preference is off, so no
     * filter parameters are sent.
     */
    val filterTypes: MutableList<FilterTypeBean> by lazy { if (UserPrefs.isWarrantFilterOn()) UserPrefs.getWarrantFilters() else mutableListOf() }
    internal val filterPopup by lazy { FilterPopupWindow(this, FilterSelectionListener(this)) }

    // 搜索防抖
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The runnable reads the input text when it runs, not when it is posted, so the search uses
     * the latest text.
     */
    private val searchRunnable = Runnable { triggerSearchFromInput() }


    /**
     * Joins the ids of the selected entries with commas. For example, selected ids a and c with b
     * unselected give "a,c". A null list, or one with nothing selected, gives "".
     */
    private fun joinSelectedIds(list: List<FilterBean>?): String = list?.filter { it.isSelect }
        ?.mapIndexed { _, it -> it.id }
        ?.joinToString(",") ?: ""


    private fun triggerSearchFromInput() {
        searchStock(binding.searchInput.text.toString())
    }


    /**
     * On response code 1 it stores the details and starts loadQuote. Any other code runs
     * OnFailAction on the main thread.
     */
    private fun fetchStockDetails() {
        lifecycleScope.launch {
            val params = hashMapOf<String, Any>("symbol" to symbol, "market" to market, "securityType" to securityType)
            (withContext(Dispatchers.IO) { fetchStockDetails(this@WarrantsCenterActivity, true, params) })
                .takeIf { it.code == 1 }?.let {
                    // Must be stored before loadQuote, which does nothing while stockDetails is
                    // null.
                    stockDetails = it.data as StockDetailsBean?
                    loadQuote()
                } ?: withContext(Dispatchers.Main) {
                OnFailAction(this@WarrantsCenterActivity)

            }
        }
    }

    private fun loadQuote() {
        stockDetails?.let {
            lifecycleScope.launch {
                fetchQuote(it, this@WarrantsCenterActivity)
            }
        }
    }

    /**
     * Filter options are applied on the main thread only on code 1. A failed response leaves the
     * popup as it was.
     */
    private fun fetchFilterOptions() {
        lifecycleScope.launch {
            (withContext(Dispatchers.IO) { WarrantFilterFetch(this@WarrantsCenterActivity, true, this@WarrantsCenterActivity) }).takeIf { it.code == 1 }?.let {
                withContext(Dispatchers.Main) {
                    applyFilter(it)
                }
            }
        }
    }

    fun fetchWarrants() {
        // Recorded before the request so onResume can detect a later change in market level.
        lastMarketCode = UserPrefs.getMarketLevel(market)
        lifecycleScope.launch {
            val params = JSONObject().apply {
                // Security types 11, 12 and 13 are the same types that onItemClick treats as
                // warrants of an underlying.
                put("securityTypes", "11,12,13")
                put("underlyingSymbol", symbol)
                // Blank sort fields are left out, which requests the unsorted order.
                if (sortField.isNotBlank()) put("field", sortField)
                if (sortOrder.isNotBlank()) put("order", sortOrder)
                // Each filter type becomes one key whose value is its selected ids joined with
                // commas. This value can be "" when nothing is selected.
                for (i in 0 until filterTypes.size) {
                    put(filterTypes[i].type, joinSelectedIds(filterTypes[i].args))
                }
                put("page", page)
                // 20 rows per page, which matches the 20-row limit checked in the load-more
                // listener.
                put("pageSize", 20)
            }
            (withContext(Dispatchers.IO) {
                warrantsLoadCoroutine(this@WarrantsCenterActivity, true, this@WarrantsCenterActivity, params)
            }).takeIf { it.code == 1 }?.let {
                withContext(Dispatchers.Main) {
                    // A successful page goes to WarrantsPageUpdater. Any other result only ends
                    // the loading state through LoadCompleteHandler.
                    WarrantsPageUpdater(this@WarrantsCenterActivity, it)
                }
            }
                ?: withContext(Dispatchers.Main) {
                    LoadCompleteHandler(this@WarrantsCenterActivity)
                }
        }
    }

    private fun initListeners() {
        // Opens details for the current underlying only when StockUtils.isSupported returns false
        // for its market.
        binding.emptyLayout.setOnClickListener {
            if (!StockUtils.isSupported(this, market)) {
                val bundle = Bundle().apply {
                    putString("symbol", symbol)
                    putString("market", market)
                    putString("securityType", securityType)
                }
                baseStartActivity(StockDetailsActivity::class.java, bundle, false)
            }
        }
        binding.titleBar.rightIcon.setOnClickListener {
            val bundle = Bundle().apply {
                // Opens the explanation page served from the API base URL in a web view.
                putString("url", "${ApiClients.baseUrl}/app_page/#/dashboard/explain?pageId=33")
            }
            baseStartActivity(WebViewActivity::class.java, bundle, false)
        }

        warrantAdapter.setOnItemClickListener(this@WarrantsCenterActivity)
        searchAdapter.setOnItemClickListener(this@WarrantsCenterActivity)

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                // Removing the pending search before every edit restarts the 300 ms window. For
                // example, typing "a" then "b" within 300 ms sends one search, for "ab".
                handler.removeCallbacks(searchRunnable)
            }

            override fun afterTextChanged(editable: Editable) {
                // Clearing the input skips the search and switches straight back to the warrant
                // list.
                if (!TextUtils.isEmpty(binding.searchInput.text.toString())) {
                    handler.postDelayed(searchRunnable, 300)
                } else {
                    binding.recyclerView.visibility = View.GONE
                    binding.refreshList.visibility = View.VISIBLE
                }
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        binding.refreshList.setOnClickListenerRv(object : WarrantsRefreshRv.OnClickListenerRv {
            override fun onRefresh() {
                fetchStockDetails()
            }

            // Filter selections cached under "warrantFilter" are synced into the popup. When that
            // cache is empty, options are requested from the server instead. The popup opens in
            // both cases, so fetched options are applied after it is already showing.
            override fun filter() {
                // 优先从 Hawk 中读取
                val filterBeanList = Hawk.get<MutableList<FilterTypeBean>>("warrantFilter", mutableListOf())

                if (filterBeanList.isNotEmpty()) {
                    filterPopup.syncSelections(filterBeanList)
                } else {
                    fetchFilterOptions()
                }

                filterPopup.showPopupWindow()
            }

            override fun onClick(v: View, position: Int) {
                // initOther runs before vTag is read, so the tag read is the state after this
                // click.
                binding.refreshList.initOther(position)

                val tag = binding.refreshList.vTag(position)
                // Maps the column position to a server sort field. For example, position 3 with
                // tag "1" sorts by volume in DESC order.
                when (position) {
                    0 -> applySort(tag, "latestPrice")
                    1 -> applySort(tag, "gain")
                    2 -> applySort(tag, "chg")
                    3 -> applySort(tag, "volume")
                    4 -> applySort(tag, "amount")
                    5 -> applySort(tag, "exercisePrice")
                    6 -> applySort(tag, "strikePrice2")
                    7 -> applySort(tag, "strikePrice1")
                    8 -> applySort(tag, "callPrice")
                    9 -> applySort(tag, "maturityDate")
                    else -> LogUtils.logWarning("未知筛选项")
                }


            }
        })
    }

    private fun searchStock(keyword: String?) {
        // With no network only a toast is shown. A blank keyword restores the warrant list instead
        // of searching.
        if (NetworkMonitor.isNetworkAvailable()) {
            if (!keyword.isNullOrBlank()) {
                lifecycleScope.launch {
                    (withContext(Dispatchers.IO) { searchStocksRequest(this@WarrantsCenterActivity, true, keyword) }).takeIf { it.code == 1 }?.let {
                        withContext(Dispatchers.Main) {
                            // Results are applied only if the input still equals the searched
                            // keyword. For example, a late response for "te" is dropped once the
                            // input reads "ten".
                            if (binding.searchInput.text.toString() == keyword) PageResultUpdater(it, this@WarrantsCenterActivity)
                        }

                    }
                }
            } else {
                binding.recyclerView.visibility = View.GONE
                binding.refreshList.visibility = View.VISIBLE
            }
        } else {
            ToastUtils.show(StockUtils.getStringRes(this, R.string.mz))
        }
    }

    /**
     * Tag "0" clears sorting, "1" sorts DESC, and any other tag, including null, sorts ASC. Each
     * case restarts from page one.
     */
    private fun applySort(tag: Any?, field: String) {
        when (tag) {
            "0" -> {
                sortField = ""
                sortOrder = ""
            }

            "1" -> {
                sortField = field
                sortOrder = "DESC"
            }

            else -> {
                sortField = field
                sortOrder = "ASC"
            }
        }
        page = 1
        fetchWarrants()
    }


    /**
     * The tag on clearIcon records the last state drawn ("1" for up, "2" for down, "0" for flat),
     * so repeated ticks with the same sign skip restyling. A flat value makes the icon INVISIBLE,
     * which keeps its space in the layout.
     */
    private fun updateChangeColor(value: Double) {
        if (value > 0) {
            if (binding.clearIcon.tag != "1") {
                binding.countText.setTextColor(StockUtils.getColorCompat(this, R.color.q9))
                binding.titleText.setTextColor(StockUtils.getColorCompat(this, R.color.q9))
                binding.cancelText.setTextColor(StockUtils.getColorCompat(this, R.color.q9))
                binding.clearIcon.tag = "1"
                binding.clearIcon.setBackgroundResource(R.drawable.Sd)
                binding.clearIcon.visibility = View.VISIBLE

            }
        } else if (value < 0) {
            if (binding.clearIcon.tag != "2") {
                binding.countText.setTextColor(StockUtils.getColorCompat(this, R.color.R8))
                binding.titleText.setTextColor(StockUtils.getColorCompat(this, R.color.R8))
                binding.cancelText.setTextColor(StockUtils.getColorCompat(this, R.color.R8))
                binding.clearIcon.tag = "2"
                binding.clearIcon.setBackgroundResource(R.drawable.Jd)
                binding.clearIcon.visibility = View.VISIBLE
            }
        } else {
            if (binding.clearIcon.tag != "0") {
                binding.countText.setTextColor(StockUtils.getColorCompat(this, R.color.Z8))
                binding.titleText.setTextColor(StockUtils.getColorCompat(this, R.color.Z8))
                binding.cancelText.setTextColor(StockUtils.getColorCompat(this, R.color.Z8))
                binding.clearIcon.tag = "0"
                binding.clearIcon.visibility = View.INVISIBLE
            }
        }
    }

    /************************* socket start *************************/
    internal fun subscribeQuote() {
        // Runs in a coroutine so it can wait between unsubscribing and subscribing. The same key
        // as the current one does nothing. A new key first drops the old subscription, waits 100
        // ms, then subscribes.
        lifecycleScope.launch {
            StockKeyBuilder.buildQuoteKey(market, securityType, symbol, 3, "Q").let {
                if (it != subscribeKey) {
                    if (subscribeKey.isNotBlank()) {
                        unsubscribeQuote()
                        delay(100)
                    }
                    subscribeKey = it
                    StockQuoteSocket.instance.subscribe("SUBSCRIBE", subscribeKey)
                }
            }
        }
    }

    /**
     * Clearing the key lets the next subscribeQuote subscribe again, even for the same instrument.
     */
    private fun unsubscribeQuote() {
        StockQuoteSocket.instance.subscribe("DELSUBSCRIBE", subscribeKey)
        subscribeKey = ""
    }

    @SuppressLint("SetTextI18n")
    internal fun bindQuote(bean: QuoteBean?) {
        // A null quote is ignored. Otherwise market and securityType are overwritten from the
        // quote, with securityType falling back to "2".
        bean?.let {
            precision = it.precision
            market = it.market ?: ""
            securityType = it.securityType ?: "2"

            binding.emptyText.text = "${it.name} ${it.symbol}"
            binding.countText.text = StockUtils.formatDecimal(it.latestPrice, it.precision)
            binding.titleText.text = "${StockUtils.plusSign(it.chg)}${StockUtils.formatDecimal(it.chg, it.precision)}"
            // gain is a fraction and is multiplied by 100 for the percent text.
            binding.cancelText.text = "${StockUtils.plusSign(it.gain)}${StockUtils.formatPrice2(it.gain * 100)}%"
            updateChangeColor(it.gain)
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionQ(event: QEvent) {
        val bean: WebSocketBean? = event.webSocketBean
        bean?.let {
            // Only ticks whose instrument equals "market|symbol", for example "HKEX|HSI", update
            // the header.
            if (it.instrument == market + "|" + symbol) {
                // Change is taken from the previous close. For example, a latest price of 11
                // against a close of 10 gives chg 1 and gain 0.1, shown as 10 percent. A zero
                // close gives a gain of 0 instead of dividing by zero.
                val chg = (bean.latestPrice) - bean.close
                val gain = if (bean.close != 0.0) chg / bean.close else 0.0
                binding.countText.text = StockUtils.formatDecimal(bean.latestPrice, precision)
                binding.titleText.text = "${StockUtils.plusSign(chg)}${StockUtils.formatDecimal(chg, precision)}"
                binding.cancelText.text = "${StockUtils.plusSign(gain)}${StockUtils.formatPrice2(gain * 100)}%"
                updateChangeColor(gain)
            }
        }
    }

    /************************* socket end *************************/

    override fun getLayoutRes(): Int {
        return layoutResId
    }

    /**
     * Seeds stockDetails from the current symbol, market and securityType before any network data
     * arrives. bindQuote does nothing if the bean's quote is null.
     */
    override fun initData() {
        val bean = StockDetailsBean("0", "0").apply {
            this.market = this@WarrantsCenterActivity.market
            this.securityType = this@WarrantsCenterActivity.securityType
            this.symbol = this@WarrantsCenterActivity.symbol
        }

        stockDetails = bean
        bindQuote(bean.quote)
        page = 1
        fetchWarrants()
    }



    override fun initView(savedInstanceState: Bundle?) {
        intentExtras.apply {
            // Missing extras fall back to HSI on HKEX with security type "2".
            symbol = getString("symbol") ?: "HSI"
            market = getString("market") ?: "HKEX"
            securityType = getString("securityType", "2")
        }

        binding.titleBar.title.setText(StockUtils.getStringRes(this, R.string.xu))
        binding.run {
            recyclerView.run {
                visibility = View.GONE
            }
            refreshList.run {
                visibility = View.VISIBLE
                setAdapter(warrantAdapter)
                // A horizontal scroll of the header is copied to every row's scroll view, so the
                // columns stay aligned.
                onHeaderScroll = { x -> warrantAdapter.updateScrollX(x); warrantAdapter.scrollViews.forEach { it.scrollTo(x, 0) } }
            }
        }
        warrantAdapter.loadMoreModule.loadMoreView = loadMoreView
        warrantAdapter.loadMoreModule.setOnLoadMoreListener {
            // Without quota for the market, loading stops once 20 or more rows are shown, and the
            // view records that count. Otherwise the next page is fetched.
            if (!StockUtils.hasQuota(market) && warrantAdapter.data.size >= 20) {
                loadMoreView.setCurrentCount(warrantAdapter.data.size)
                warrantAdapter.loadMoreModule.isEnableLoadMore = false
            } else {
                fetchWarrants()
            }
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@WarrantsCenterActivity)
            StockUtils.setupRecycler(this)
            adapter = searchAdapter
        }

        initListeners()
    }

    /**  无网络监听  */
    override fun network(state: Int) {
        // State 1 is handled as connected. It runs initData once if data was never loaded and
        // hides the offline tip.
        if (state == 1) {
            if (!isDataInitiated) {
                initData()
            }
            binding.titleBar.hideTip()
        } else {
            binding.titleBar.showTip()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Search results of types 11, 12 and 13 switch to their underlying symbol with
        // securityType "3". Other types use their own symbol and type. A null type is treated as
        // "11".
        if (adapter is SearchStockAdapter) {
            val bean = searchAdapter.data[position]
            val secType = bean.securityType ?: "11"
            market = bean.market ?: ""
            when (secType) {
                "11" -> {
                    symbol = bean.underlyingSymbol ?: ""
                    securityType = "3"
                }

                "12" -> {
                    symbol = bean.underlyingSymbol ?: ""
                    securityType = "3"
                }

                "13" -> {
                    symbol = bean.underlyingSymbol ?: ""
                    securityType = "3"
                }

                else -> {
                    symbol = bean.symbol ?: ""
                    securityType = secType
                }
            }
            // The old subscription is dropped before the details for the new underlying are
            // requested. The list then restarts from page one for that underlying.
            unsubscribeQuote()
            fetchStockDetails()
            page = 1
            fetchWarrants()
            binding.recyclerView.visibility = View.GONE
            binding.refreshList.visibility = View.VISIBLE
            // The header name is set right away from the search result, before the new quote
            // arrives.
            binding.emptyText.text = "${StockUtils.getOrDefaultText(this, bean.quote?.name)} ${bean.symbol}"
        } else if (adapter is WarrantAdapter) {
            val bean = warrantAdapter.data[position]
            // Opens details only when StockUtils.isSupported returns false for the warrant's
            // market. securityType falls back to "1".
            if (!StockUtils.isSupported(this, bean.market)) {
                val bundle = Bundle().apply {
                    putString("symbol", bean.symbol)
                    putString("market", bean.market)
                    putString("securityType", bean.securityType ?: "1")
                }
                baseStartActivity(StockDetailsActivity::class.java, bundle, false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Details are refetched on every resume, because onPause drops the quote subscription.
        fetchStockDetails()

        // 行情等级变化时重新加载
        if(lastMarketCode != UserPrefs.getMarketLevel(market)){
            page = 1
            fetchWarrants()
        }
    }

    override fun onPause() {
        super.onPause()
        unsubscribeQuote()
    }


}
