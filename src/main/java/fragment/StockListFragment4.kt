/*
 * Shows a five-row list of market-plate quotes for one tab of a stock pager, sorted by gain or by
 * latest price. initView reads the tab position and exchange type from the arguments and wires up
 * the list and the sort headers. onResume, network changes and sort clicks then call loadQuotes,
 * which builds the request from that state and the current sort field and order. The request goes
 * through fetchQuotes on the IO dispatcher; on success the quotes are cached and shown. Tapping a
 * row opens the details screen for that quote.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import activity.StockDetailsActivity
import adapter.QuoteAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppConstants
import app.QuoteCache
import com.chad.library.adapter.base.listener.OnItemClickListener
import base.BaseFragment
import bean.HttpResult
import bean.PageListBean
import bean.QuoteBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.StockListBinding
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

class StockListFragment4(
    private val layoutRes: Int = R.layout.r2
) : BaseFragment<StockListBinding>(), View.OnClickListener, OnItemClickListener {

    /**
     * Both are set once in initView from the arguments bundle. When a key is absent they stay 0,
     * which selects tab 0 and the non-CN (HK) route in loadQuotes.
     */
    private var tabPosition = 0
    private var exchangeType = 0

    /**
     * Created on first access with no data, so initView, loadQuotes and onItemClick all share this
     * one instance.
     */
    private val quoteAdapter: QuoteAdapter by lazy {
        createQuoteAdapter()
    }
    private fun createQuoteAdapter() = QuoteAdapter(null)

    override fun getLayoutRes(): Int {
        return layoutRes
    }


    /**
     * An exception from the API call never escapes: any Throwable becomes an error result from
     * HttpErrorHandler, so callers only branch on the code. Every branch returns the result it
     * received and only adds side effects. loadQuotes runs this on Dispatchers.IO, so each branch
     * that shows a message or starts an activity first switches to Dispatchers.Main. The API is
     * built from mContext, while messages and intents use the context parameter.
     */
    private suspend fun fetchQuotes(
        context: Context?,
        showRedirect: Boolean,
        params: JSONObject
    ): HttpResult<PageListBean<QuoteBean>> {
        val res = try {
            ApiClients.getApiForServer(mContext, 0).getMarketPlateQuotes(params)
        } catch (e: Throwable) {
            val errorResult = HttpErrorHandler.ErrorResultFactory.createErrorResult(context, e)
            LogUtils.logError("ApiCaller", e.message)
            errorResult
        }
        // Any code other than 1 is reported to the user or leads to a login screen
        return when (res.code) {
            1 -> res
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logWarn("---->数据拉取失败")
                res
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
                res
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
                res
            }
            504 -> {
                LogUtils.logInfo("断网中，没有网络缓存")
                res
            }
            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.logInfo("网络连接超时或者网络连接不可达")
                res
            }
            HttpErrorHandler.CODE_IO -> {
                LogUtils.logWarn("IO异常")
                res
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // A missing stored value counts as 1, so the server message is shown only when the
                // stored status is 1; any other stored status keeps this error silent.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(res.msg)
                    }
                }
                res
            }
            // The three redirect codes open the same counter login screen and differ only in the
            // type extra: 1110301 sends 1, 1100201 sends 2 and 402 sends 0. All three are skipped
            // when showRedirect is false or the context is null.
            1110301 -> {
                if (showRedirect) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", res.code)
                            bundle.putInt("type", 1)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }
                res
            }
            1100201 -> {
                if (showRedirect) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", res.code)
                            bundle.putInt("type", 2)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }
                res
            }
            402 -> {
                if (showRedirect) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", res.code)
                            bundle.putInt("type", 0)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }
                res
            }
            // Unlike the redirect codes above, 401 ignores showRedirect. It opens the plain login
            // screen whenever a context exists and passes only the code.
            401 -> {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", res.code)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
                res
            }
            else -> {
                // Whitelisted codes go to EventBus subscribers as an HttpErrorCodeEvent and show
                // no message. Any other code shows the server message unless that message is null.
                if (AppConstants.ErrorCodeWhitelist.codes().contains(res.code)) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(res.code))
                    res
                } else {
                    val msg = res.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(msg)
                        }
                    }
                    res
                }
            }
        }
    }

    /**
     * Returns at once while the fragment is not shown. Each call launches its own coroutine on the
     * lifecycle scope, so overlapping calls each apply their own result when they finish.
     */
    fun loadQuotes() {
        if (!isShow) return
        lifecycleScope.launch {
            val params = JSONObject().apply {
                // exchangeType 1 (the A-share pager) means marketType CN, any other value (the HK
                // pager) HK; tab 0 selects the Shanghai route's plate (SSE_PLATE or HKSH_PLATE),
                // any other tab the Shenzhen route's (SZSE_PLATE or HKSZ_PLATE).
                if (tabPosition == 0) {
                    if (exchangeType == 1) {
                        put("plate", "SSE_PLATE")
                        put("marketType", "CN")
                    } else {
                        put("plate", "HKSH_PLATE")
                        put("marketType", "HK")
                    }
                } else {
                    if (exchangeType == 1) {
                        put("plate", "SZSE_PLATE")
                        put("marketType", "CN")
                    } else {
                        put("plate", "HKSZ_PLATE")
                        put("marketType", "HK")
                    }
                }
                // The sort field and order come from the onClick state. With the defaults, the
                // request asks for field gain, order DESC and pageSize 5.
                put("securityType", 1)
                put("field", sortField)
                put("order", sortOrder)
                put("pageSize", 5)
            }
            // Passing true lets the redirect codes in fetchQuotes open the login screens.
            val result = withContext(Dispatchers.IO) {
                fetchQuotes(mContext, true, params)
            }
            // On success, the cache receives a map keyed as below, where a repeated key keeps the
            // last quote. The empty view shows when the list is null or empty, and the adapter's
            // rows are replaced with the new list.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    // Cache quotes keyed by "market|symbol"
                    result.data?.list?.associateByTo(LinkedHashMap()) { "${it.market}|${it.symbol}" }
                        ?.let { QuoteCache.instance.putQuotes(it) }
                    bindView.emptyView.visibility = if (result.data?.list.isNullOrEmpty()) View.VISIBLE else View.GONE
                    quoteAdapter.setList(result.data?.list)
                }
            } else {
                // On failure the previous rows stay in the adapter, and the empty view appears
                // only if there were none.
                withContext(Dispatchers.Main) {
                    bindView.emptyView.visibility = if (quoteAdapter.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Reads position and type from the argument bundle before any load can build its parameters.
     * Both sort headers route to onClick, and row taps route to onItemClick.
     */
    override fun initView() {
        val bundle = argumentBundle
        tabPosition = bundle.getInt("position")
        exchangeType = bundle.getInt("type")

        bindView.rv.layoutManager = LinearLayoutManager(mContext)
        bindView.rv.adapter = quoteAdapter
        StockUtils.setupRecycler(bindView.rv)
        bindView.priceSort.setOnClickListener(this)
        bindView.gainSort.setOnClickListener(this)

        quoteAdapter.setOnItemClickListener(this)
    }

    override fun initData() {

    }

    /**
     * Records the status and loads only when the fragment is shown, the status is 1 and
     * isDataInitiated is false; otherwise the status is just stored.
     */
    override fun network(networkStatus: Int) {
        mNetworkStatus = networkStatus
        if (isShow && networkStatus == 1 && !isDataInitiated) {
            loadQuotes()
        }
    }

    /**
     * Defaults give a descending gain sort. loadQuotes reads these at each call, so a change takes
     * effect on the next load.
     */
    private var sortField = "gain"
    private var sortOrder = "DESC"

    /**
     * Each branch resets the other column's icon, sets its own field, flips its order and then
     * reloads.
     */
    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            R.id.cp -> {
                bindView.priceSortIcon.background = StockUtils.getDrawable2(context, R.drawable.Lc)
                // The tag drives the toggle. A null or "0" tag gives DESC and sets "1"; a "1" tag
                // gives ASC and sets "0". So clicks go DESC, ASC, DESC. The other column's tag is
                // not reset, so returning to a column continues its own toggle.
                if (bindView.gainSort.tag == "1") {
                    sortField = "gain"
                    sortOrder = "ASC"
                    bindView.gainSort.tag = "0"
                    bindView.gainSortIcon.background = StockUtils.getDrawable2(context, R.drawable.Ne)
                } else {
                    sortField = "gain"
                    sortOrder = "DESC"
                    bindView.gainSort.tag = "1"
                    bindView.gainSortIcon.background = StockUtils.getDrawable2(context, R.drawable.Jf)
                }
                loadQuotes()
            }
            // Same toggle as above, applied to latestPrice with the priceSort tag and icon.
            R.id.D8 -> {
                bindView.gainSortIcon.background = StockUtils.getDrawable2(context, R.drawable.Lc)
                if (bindView.priceSort.tag == "1") {
                    sortField = "latestPrice"
                    sortOrder = "ASC"
                    bindView.priceSort.tag = "0"
                    bindView.priceSortIcon.background = StockUtils.getDrawable2(context, R.drawable.Ne)
                } else {
                    sortField = "latestPrice"
                    sortOrder = "DESC"
                    bindView.priceSort.tag = "1"
                    bindView.priceSortIcon.background = StockUtils.getDrawable2(context, R.drawable.Jf)
                }
                loadQuotes()
            }
        }
    }

    /**
     * The tapped position must hold an item, or the non-null assertion throws. When
     * StockUtils.isSupported returns true for the quote's market, nothing opens.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val quoteBean = quoteAdapter.getItem(position)
        if (StockUtils.isSupported(mContext, quoteBean!!.market)) {
            return
        }
        val bundle = Bundle()
        bundle.putString("symbol", quoteBean.symbol)
        bundle.putString("market", quoteBean.market)
        // A quote with no security type is sent as "1", the same value loadQuotes requests.
        bundle.putString("securityType", quoteBean.securityType ?: "1")
        startActivity(StockDetailsActivity::class.java, bundle)
    }

    /**
     * Reloads each time the fragment resumes; the isShow check in loadQuotes still applies.
     */
    override fun onResume() {
        super.onResume()
        loadQuotes()
    }
}
