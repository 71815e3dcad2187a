/*
 * Implements a stock search screen with three lists: hot stocks, a default page of instruments and
 * live keyword results. Typing is debounced through a main-thread Handler, so a search runs 300 ms
 * after the last edit, and only answers that still match the field are shown. Network calls run on
 * Dispatchers.IO inside lifecycleScope, and their results are applied on the main thread by helper
 * actions. Tapping a row goes to handleStockSelected, which uses the launchType read from the
 * intent to return a result, open a trading or detail screen, or run an account check.
 */
package activity

import adapter.HotStockAdapter
import adapter.SearchStockAdapter
import adapter.StockSymbolAdapter
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppConfig
import app.AssetStorage
import app.QuoteCache
import app.TrsAccountStore
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import base.BaseActivity
import bean.AssetBaseBean
import bean.HotStockBean
import bean.HttpResult
import bean.PageListBean
import bean.QuoteBean
import bean.SearchStockBean
import bean.StockBaseBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.SearchActivityBinding
import event.HttpErrorCodeEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.NetworkMonitor
import utils.StockKeyBuilder
import utils.StockUtils

class SearchActivity @JvmOverloads constructor(private val layoutRes: Int = R.layout.activity_search) :
    BaseActivity<SearchActivityBinding>(), View.OnClickListener, OnItemClickListener,
    OnItemChildClickListener {

    /**
     * Reads the field when it runs, not when it is posted, so the search always uses the latest
     * text.
     */
    private val searchRunnable: Runnable = Runnable {
        val key = bindingView.searchInput.text.toString()
        search(key)
    }

    /**
     * Null until the end of initView and again after onDestroy, so a text change in either window
     * posts no search.
     */
    private var uiHandler: Handler? = null

    /**
     * Each adapter is created on first access through its delegate below.
     */
    private val stockAdapterLazy = lazy { StockSymbolAdapter(null) }
    private val hotAdapterLazy = lazy { HotStockAdapter(null) }
    private val searchAdapterLazy = lazy { SearchStockAdapter(null) }
    internal val stockAdapter: StockSymbolAdapter by stockAdapterLazy
    internal val hotAdapter: HotStockAdapter by hotAdapterLazy
    internal val searchAdapter: SearchStockAdapter by searchAdapterLazy
    /**
     * Chooses the branch in handleStockSelected; the default 0 takes the stock-detail path.
     */
    internal var launchType: Int = 0
    /**
     * A negative value sends launchType 3 through the account check instead of the
     * simulated-trading screen.
     */
    private var assetId = -1


    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * Loads hot stocks and the default instrument page at the same time; network() calls this
     * again when the connection returns if isDataInitiated is still false.
     */
    override fun initData() {
        lifecycleScope.launch {
            val response =
                withContext(Dispatchers.IO) {
                    fetchHotStocks(this@SearchActivity, true, this@SearchActivity)
                }
            // Only code 1 fills the hot list; any other code just hides the loading indicator.
            if (response.code == 1) {
                withContext(Dispatchers.Main) {
                    UpdateHotStockListAction(this@SearchActivity, response)()
                }
            } else {
                withContext(Dispatchers.Main) { hideLoading() }
            }
        }
        loadDefaultInstruments()
    }

    override fun initView(savedInstanceState: Bundle?) {

        val bundle = intentExtras
        // Both extras are read before any listener can fire, so every click handler sees the final
        // launchType and assetId.
        launchType = bundle.getInt("type", 0)
        assetId = bundle.getInt("assetId", -1)
        bindingView.back.setOnClickListener(this)
        bindingView.clear.setOnClickListener(this)
        bindingView.hotRv.layoutManager = LinearLayoutManager(this)
        StockUtils.setupRecycler(bindingView.hotRv)
        bindingView.hotRv.adapter = hotAdapter
        bindingView.stockRv.layoutManager = LinearLayoutManager(this)
        hotAdapter.setOnItemClickListener(this)
        stockAdapter.addChildClickViewIds(R.id.stock_action)
        stockAdapter.setOnItemClickListener(this)
        stockAdapter.setOnItemChildClickListener(this)
        bindingView.stockRv.adapter = stockAdapter
        bindingView.emptyView.emptyText.text = StockUtils.getStringRes(this, R.string.search_empty)

        bindingView.searchRv.layoutManager = LinearLayoutManager(this)
        searchAdapter.setOnItemClickListener(this)
        bindingView.searchRv.adapter = searchAdapter

        // Debounce example: typing "AB" quickly posts a search after "A", and the removal before
        // "B" cancels it, so one search for "AB" runs 300 ms after the last key.
        bindingView.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Cancels any pending search before each edit, so only the edit that comes last
                // stays scheduled.
                uiHandler?.removeCallbacks(searchRunnable)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Blank or whitespace-only text does not search; it restores the default content and
            // clears earlier results at once.
            override fun afterTextChanged(s: Editable) {
                if (!s.isBlank()) {
                    uiHandler?.postDelayed(searchRunnable, 300)
                    bindingView.clear.visibility = View.VISIBLE
                } else {
                    bindingView.clear.visibility = View.GONE
                    searchAdapter.setList(null)
                    bindingView.searchRv.visibility = View.GONE
                    bindingView.defaultContent.visibility = View.VISIBLE
                    bindingView.emptyView.emptyRoot.visibility = View.GONE
                }
            }
        })
        // Uses the current thread's looper when there is one, otherwise the main looper.
        uiHandler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    }

    /**
     * State 1 hides the error banner; any other state shows it.
     */
    override fun network(state: Int) {
        if (state == 1) {
            if (!isDataInitiated) {
                initData()
            }
            bindingView.networkError.visibility = View.GONE
        } else {
            bindingView.networkError.visibility = View.VISIBLE
        }
    }

    /**
     * A view with id R.id.a0 finishes the screen; R.id.R0 empties the input, which through the
     * TextWatcher hides the results, and then reloads the default instrument page.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.a0) {
            finish()
        } else if (id == R.id.R0) {
            bindingView.searchInput.setText("")
            loadDefaultInstruments()
        }
    }

    /**
     * Dropping every pending callback stops searchRunnable from touching the binding after
     * destruction.
     */
    override fun onDestroy() {
        uiHandler?.removeCallbacksAndMessages(null)
        uiHandler = null
        super.onDestroy()
    }

    /**
     * Dispatches on the adapter's type; only search rows pass a name, which handleStockSelected
     * puts into a new cached quote.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        if (adapter is SearchStockAdapter) {
            val bean = searchAdapter.data[position] as SearchStockBean
            handleStockSelected(bean, bean.name ?: "")
        } else if (adapter is HotStockAdapter) {
            val bean = hotAdapter.data[position] as HotStockBean
            handleStockSelected(bean, "")
        } else {
            val bean = stockAdapter.data[position] as StockBaseBean
            handleStockSelected(bean, "")
        }
    }

    /**
     * Runs only when StockUtils.isSupported returns false for the bean's market; otherwise it just
     * logs a warning. Every selection that gets through first reports the stock view, then
     * branches on launchType.
     */
    private fun handleStockSelected(bean: StockBaseBean, stockName: String) {
        if (!StockUtils.isSupported(this, bean.market)) {
            reportStockView(bean.securityType ?: "", bean.symbol, bean.market)
            // Type 1 returns the pick to the caller, using CommissionActivity.REQUEST_CODE_SEARCH
            // as the result code.
            if (launchType == 1) {
                val intent = Intent().apply {
                    putExtra("symbol", bean.symbol)
                    putExtra("market", bean.market)
                    putExtra("securityType", bean.securityType)
                }
                setResult(CommissionActivity.REQUEST_CODE_SEARCH, intent)
                finish()
            } else if (launchType == 10) {
                val intent = Intent().apply {
                    putExtra("market", bean.market)
                    putExtra("securityType", bean.securityType)
                    putExtra("symbol", bean.symbol)
                    putExtra("name", bean.quote?.name)
                }
                setResult(-1, intent)
                finish()
            } else if (launchType == 3) {
                if (assetId < 0) {
                    checkAccountAndOpen(
                        bean.market ?: "",
                        bean.symbol ?: "",
                        bean.securityType ?: ""
                    )
                } else {
                    val bundleData = Bundle().apply {
                        putString("symbol", bean.symbol)
                        putString("market", bean.market)
                        putString("securityType", bean.securityType ?: "")
                        putInt("type", 1)
                        putInt("from", 1)
                        putInt("assetId", assetId)
                    }
                    baseStartActivity(SimulateFirmBargainActivity::class.java, bundleData, false)
                    finish()
                }
            } else if (launchType == 4) {
                loadQuoteDetail(bean.market, bean.securityType, bean.symbol)
            } else {
                val bundleData = Bundle().apply {
                    putString("symbol", bean.symbol)
                    putString("market", bean.market)
                    putString("securityType", bean.securityType ?: "")
                }
                // With no quote attached, a quote holding only market, type, symbol and the given
                // name is cached under bean.instrument, so the detail screen has a name to show.
                if (bean.quote == null) {
                    val instrument = bean.instrument
                    val quote =
                        QuoteBean(bean.market, bean.securityType, bean.symbol).apply {
                            name = stockName
                        }
                    QuoteCache.putQuote(instrument, quote)
                }
                baseStartActivity(StockDetailsActivity::class.java, bundleData, false)
            }
        } else {
            LogUtils.warn("A股行情预览，需要开户")
        }
    }

    /**
     * Shows a progress dialog and hands the request and its result to searchRequestCoroutine.
     */
    private fun loadQuoteDetail(market: String?, securityType: String?, code: String?) {
        showProgressDialog()
        lifecycleScope.launch {
            searchRequestCoroutine(market, securityType, code, this@SearchActivity)
        }
    }

    /**
     * Fetches account data on IO, then lets handleSearchResult decide on the main thread using the
     * chosen market, code and type.
     */
    private fun checkAccountAndOpen(market: String, code: String, securityType: String) {
        showProgressDialog()
        lifecycleScope.launch {
            val hc =
                withContext(Dispatchers.IO) {
                    apiCallCoroutine(
                        this@SearchActivity, false,
                        this@SearchActivity
                    )
                }
            withContext(Dispatchers.Main) {
                handleSearchResult(this@SearchActivity, hc, market, code, securityType)
            }
        }
    }

    /**
     * Posting to a view runs the check after the pending UI work, so the banner matches
     * NetworkMonitor each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        bindingView.networkError.post { updateEmptyState() }
    }

    /**
     * Checks the cached asset data in a fixed order and posts at most one HttpErrorCodeEvent,
     * stopping at the first gate that fails; FirmBargainTRSActivity opens only if every gate
     * passes.
     */
    internal fun openFirmBargain(market: String?, securityType: String?, code: String?) {
        // With no cached asset base it returns at once, with no event and no navigation.
        val baseBean: AssetBaseBean = AssetStorage.getAssetBase() ?: return

        // A stock that is already held skips every check.
        if (!baseBean.existsPosition) {
            LogUtils.debug(
                "===========>市场:" + market + ",代码:" + code + " 的股票无持仓，需要验证风险测评&投资者资质"
            )
            // Event 999 carries the stock in its tag, so a subscriber can resume with it.
            if (!baseBean.existsInvestmentScope) {
                val event = HttpErrorCodeEvent(999).apply {
                    tag = Bundle().apply {
                        putString("market", market)
                        putString("securityType", securityType)
                        putString("symbol", code)
                    }
                }
                EventBus.getDefault().post(event)
                return
            }
            // Risk status values other than 0 and 2, with no assessment in progress, fall through
            // to the PI checks.
            if (baseBean.riskAssessmentStatus != 1) {
                if (baseBean.riskAssessmentInProgress) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(1111403))
                    return
                } else if (baseBean.riskAssessmentStatus == 0) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(1111401))
                    return
                } else if (baseBean.riskAssessmentStatus == 2) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(1111404))
                    return
                }
            }
            // riskLevel is compared only when piStatus is 1. For example, scope present, risk
            // status 1, piStatus 1 and riskLevel 3 posts 1111402 and returns.
            if (baseBean.piStatus != 1) {
                if (baseBean.piAuthenticationInProgress) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(1111502))
                    return
                } else if (baseBean.piStatus == 0) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(1111501))
                    return
                } else if (baseBean.piStatus == 2) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(1111503))
                    return
                }
            } else if (baseBean.riskLevel < 5) {
                EventBus.getDefault().post(HttpErrorCodeEvent(1111402))
                return
            }
        } else {
            LogUtils.debug(
                "===========>市场:" + market + ",代码:" + code + " 的股票有持仓，不需要验证风险测评&投资者资质"
            )
        }

        // This bundle has no assetId, unlike the simulated-trading bundle in handleStockSelected.
        val bundle = Bundle().apply {
            putString("market", market)
            putString("securityType", securityType)
            putString("symbol", code)
            putInt("type", 1)
            putInt("from", 1)
        }
        baseStartActivity(FirmBargainTRSActivity::class.java, bundle, false)
    }

    /**
     * Runs ApiCallCoroutine for the id on IO, then passes its result and the id to
     * removeStockCoroutine on the main thread.
     */
    internal fun fetchStockInfo(code: String?) {
        lifecycleScope.launch {
            val hc =
                withContext(Dispatchers.IO) {
                    ApiCallCoroutine(
                        this@SearchActivity, true, code,
                        this@SearchActivity
                    ).run()
                }
            withContext(Dispatchers.Main) {
                removeStockCoroutine(hc, code, this@SearchActivity)
            }
        }
    }

    /**
     * Only stockAdapter registers child clicks (the R.id.stock_action view), so the position
     * always indexes its data.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = stockAdapter.data[position] as StockBaseBean
        fetchStockInfo(bean.id)
    }

    /**
     * An empty list does nothing, so earlier rows stay; otherwise LoadSearchResults runs in a new
     * coroutine with the source tag.
     */
    internal fun loadSearchResults(list: List<StockBaseBean>, source: Int) {
        if (list.isNotEmpty()) {
            lifecycleScope.launch {
                LoadSearchResults(list, this@SearchActivity, source)()
            }
        }
    }

    /**
     * Always asks for page 1 with 20 rows.
     */
    internal fun loadDefaultInstruments() {
        lifecycleScope.launch {
            val map = HashMap<String, Any?>().apply {
                put("page", 1)
                put("pageSize", 20)
            }
            // Types 10 and 4 filter by the TRS market; other types use the configured default list
            // or, if that is missing, every enabled market.
            if (launchType == 10 || launchType == 4) {
                map["marketType"] = TrsAccountStore.getTrsMarket()
            } else {
                val config = AppConfig.getMarketData()
                val defaultList = config?.market?.defaultSearchSecurityList
                if (defaultList != null) {
                    map["instruments"] = StockKeyBuilder.marketPrefixes(defaultList)
                } else {
                    map["instruments"] = StockKeyBuilder.enabledMarketList()
                }
            }
            val hc =
                withContext(Dispatchers.IO) {
                    FetchPageListAction(
                        this@SearchActivity, true,
                        this@SearchActivity, map
                    )()
                }
            // With code 1 a non-null list goes to loadSearchResults with source 1, and
            // ShowListResults then gets the whole response; other codes leave the screen
            // unchanged.
            if (hc.code == 1) {
                val info = hc.data
                val list = info?.list
                if (list != null) {
                    loadSearchResults(list, 1)
                }
                withContext(Dispatchers.Main) {
                    ShowListResults(this@SearchActivity, hc)()
                }
            }
        }
    }

    /**
     * Blank keys reset the results right away without a request, matching the blank-text branch of
     * the TextWatcher.
     */
    private fun search(key: String?) {
        if (key.isNullOrBlank()) {
            searchAdapter.setList(null)
            bindingView.searchRv.visibility = View.GONE
            bindingView.defaultContent.visibility = View.VISIBLE
            bindingView.emptyView.emptyRoot.visibility = View.GONE
            return
        }
        lifecycleScope.launch {
            val hc =
                withContext(Dispatchers.IO) {
                    searchRequest(
                        this@SearchActivity, true,
                        this@SearchActivity, key
                    )
                }
            // Responses with other codes leave the current results unchanged, and so does the
            // late answer for a keyword the field no longer holds.
            if (hc.code == 1) {
                withContext(Dispatchers.Main) {
                    if (bindingView.searchInput.text.toString() == key) showSearchResults(hc, this@SearchActivity, key)
                }
            }
        }
    }

    /**
     * Shows or hides the banner from NetworkMonitor's current flag, with no request made.
     */
    private fun updateEmptyState() {
        val available = NetworkMonitor.isNetworkAvailable
        if (available) {
            bindingView.networkError.visibility = View.GONE
        } else {
            bindingView.networkError.visibility = View.VISIBLE
        }
    }

    /** The answer of reportStockView's search-history save; a failure only goes to the log. */
    internal fun showStockResult(result: HttpResult<*>) {
        if (result.code != 1) LogUtils.log("search history not saved: ${result.msg}")
    }

    /**
     * Fire-and-forget: selection goes on without waiting for fetchStock.
     */
    private fun reportStockView(securityType: String?, symbol: String?, market: String?) {
        lifecycleScope.launch {
            fetchStock(symbol, market, securityType, this@SearchActivity)
        }
    }
}
