/*
 * Shows one page of stock quotes for a market and plate chosen by the fragment arguments, sorted
 * by gain or latest price. Loads are started on resume, on network status change and on sort
 * clicks. Each load builds request parameters, fetches on the IO dispatcher and then updates the
 * list and quote cache on the main thread. Any load still running is cancelled first, so only the
 * newest result reaches the list. Failed responses are routed by code to a log line, a message, a
 * login screen or an event-bus post.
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

class StockListFragment2 @JvmOverloads constructor(
    private val layoutRes: Int = R.layout.r2
) : BaseFragment<StockListBinding>(), View.OnClickListener, OnItemClickListener {
    /**
     * Selects the plate sent with the request: 0 asks for both plates of the market, 1 and 2 for
     * one each.
     */
    private var stockType = 0
    private val adapter by lazy { QuoteAdapter(null) }
    /**
     * Sort field and order sent with every load; they start as gain DESC and only the sort clicks
     * change them.
     */
    private var sortField = "gain"
    private var sortOrder = "DESC"
    private var marketType = ""
    /**
     * Kept so a new load can cancel the one still in flight.
     */
    private var loadJob: Job? = null

    override fun getLayoutRes(): Int = layoutRes

    /**
     * The arguments must be read here, before any load, because loadQuotes sends stockType and
     * marketType as they stand then.
     */
    override fun initView() {
        val args = argumentBundle
        stockType = args.getInt("type", 0)
        marketType = args.getString("marketType", "")
        bindView.rv.layoutManager = LinearLayoutManager(mContext)
        bindView.rv.adapter = adapter
        StockUtils.setupRecycler(bindView.rv)
        bindView.priceSort.setOnClickListener(this)
        bindView.gainSort.setOnClickListener(this)
        adapter.setOnItemClickListener(this)
    }

    override fun initData() {}

    /**
     * Loads only if the fragment is shown, the status is 1 and data was not already initiated;
     * otherwise it just records the status.
     */
    override fun network(status: Int) {
        mNetworkStatus = status
        if (isShow && status == 1 && !isDataInitiated) {
            loadQuotes()
        }
    }

    /**
     * Returns the server result in every case; a thrown error is turned into an error result by
     * HttpErrorHandler, so callers only check code. Code 1 means success and returns before any
     * handling. Runs on the IO dispatcher when called from loadQuotes, so each branch that shows a
     * message or starts an activity switches to Main first.
     */
    private suspend fun fetchQuotePage(context: Context?, showError: Boolean, params: JSONObject): HttpResult<PageListBean<QuoteBean>> {
        var result = try {
            ApiClients.getApiForServer(mContext, 0).getMarketPlateQuotes(params)
        } catch (throwable: Throwable) {
            HttpErrorHandler.toErrorResult(context, throwable).also {
                LogUtils.logWithTag("ApiCaller", throwable.message)
            }
        }
        if (result.code == 1) {
            return result
        }
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logError("---->数据拉取失败")
            }

            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
            }

            504 -> {
                LogUtils.logWarning("断网中，没有网络缓存")
            }

            HttpErrorHandler.CODE_UNKNOWN -> {
                // The server message is shown only while the stored network status is 1
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus != null && networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }

            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.logWarning("网络连接超时或者网络连接不可达")
            }

            HttpErrorHandler.CODE_IO -> {
                LogUtils.logError("IO异常")
            }

            // With a null context no login screen opens, but the result is still returned to the
            // caller.
            401 -> {
                withContext(Dispatchers.Main) {
                    context?.let { ctx ->
                        val intent = Intent(ctx, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        intent.putExtras(bundle)
                        ctx.startActivity(intent)
                    }
                }

            }

            // These three codes open the same activity and differ only in the type extra, 2, 1 and
            // 0, and only when showError is true.
            1100201 -> {
                if (showError) {
                    withContext(Dispatchers.Main) {
                        context?.let { ctx ->
                            val intent = Intent(ctx, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 2)
                            intent.putExtras(bundle)
                            ctx.startActivity(intent)
                        }
                    }

                }
            }

            1110301 -> {
                if (showError) {
                    withContext(Dispatchers.Main) {
                        context?.let { ctx ->
                            val intent = Intent(ctx, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 1)
                            intent.putExtras(bundle)
                            ctx.startActivity(intent)
                        }
                    }

                }
            }

            402 -> {
                if (showError) {
                    withContext(Dispatchers.Main) {
                        context?.let { ctx ->
                            val intent = Intent(ctx, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 0)
                            intent.putExtras(bundle)
                            ctx.startActivity(intent)
                        }
                    }

                }
            }

            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
            }

            else -> {
                if (AppConstants.ErrorCodes.HOLDER.codes().contains(result.code)) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                } else {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(it)
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * Caches each quote under "market|symbol", for example market HK and symbol 00700 give
     * "HK|00700". A later duplicate key overwrites the earlier quote in the map.
     */
    private fun applyQuoteResult(result: HttpResult<PageListBean<QuoteBean>>) {
        result.data?.getList()?.let { quotes ->
            val quoteMap = LinkedHashMap<String, QuoteBean>()
            for (quote in quotes) {
                quoteMap["${quote.market}|${quote.symbol}"] = quote
            }
            QuoteCache.instance.putQuotes(quoteMap)
        }

        // A null data, null list or empty list all count as no data and show the empty view.
        val hasData = result.data?.getList()?.isNotEmpty() ?: false
        bindView.emptyView.setVisibility(if (hasData) View.GONE else View.VISIBLE)
        adapter.setList(result.data?.getList())
    }

    /**
     * Used on failure: rows already in the adapter stay, and the empty view shows only if there
     * are none.
     */
    private fun showEmptyState() {
        bindView.emptyView.setVisibility(if (adapter.data.isEmpty()) View.VISIBLE else View.GONE)
    }

    /**
     * Does nothing while the fragment is not shown. Launched in lifecycleScope, so the request is
     * cancelled along with the fragment lifecycle.
     */
    fun loadQuotes() {
        if (isShow){
            loadJob?.cancel()
            loadJob = lifecycleScope.launch {
                val paramMap = JSONObject()
                paramMap.put("marketType", marketType)
                paramMap.put("securityType", 1)
                // Type 0 requests both plates of the market, 1 and 2 a single plate
                when (stockType) {
                    // An unmatched market type, or a stockType other than 0, 1 or 2, sends no
                    // plate at all. For example stockType 2 with "HK" sends "CREATE_PLATE".
                    0 -> when (marketType) {
                        "US" -> paramMap.put("plate", "US_CHINA,US_STAR")
                        "HK" -> paramMap.put("plate", "MAIN_PLATE,CREATE_PLATE")
                        "CN" -> paramMap.put("plate", "SZSE_PLATE,SSE_PLATE")
                    }
                    else -> when (marketType) {
                        "US" -> when (stockType) {
                            1 -> paramMap.put("plate", "US_CHINA")
                            2 -> paramMap.put("plate", "US_STAR")
                        }
                        "HK" -> when (stockType) {
                            1 -> paramMap.put("plate", "MAIN_PLATE")
                            2 -> paramMap.put("plate", "CREATE_PLATE")
                        }
                        "CN" -> when (stockType) {
                            1 -> paramMap.put("plate", "SSE_PLATE")
                            2 -> paramMap.put("plate", "SZSE_PLATE")
                        }
                    }
                }
                paramMap.put("field", sortField)
                paramMap.put("order", sortOrder)
                paramMap.put("pageSize", 10)


                // Captured on the main thread before switching to IO, so the whole fetch uses the
                // same context.
                val context: Context? = mContext
                val result = withContext(Dispatchers.IO) {
                    fetchQuotePage(context, true, paramMap)
                }
                // Only code 1 replaces the list; any other code leaves it unchanged.
                if (result.code == 1) {
                    applyQuoteResult(result)
                } else {
                    showEmptyState()
                }
            }
        }


    }

    /**
     * Each sort view's tag records its last order: "1" after DESC was applied, "0" after ASC or
     * after the other view is clicked. A click sends ASC when the tag is "1" and DESC otherwise,
     * so starting with no tag the clicks go DESC, ASC, DESC.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Resets the tag and icon of priceSort, then toggles the gain order.
            R.id.cp -> {
                bindView.priceSort.tag = "0"
                bindView.priceSortIcon.background = StockUtils.getDrawable2(context,R.drawable.Lc)
                if (bindView.gainSort.tag =="1"){
                    sortField = "gain"
                    sortOrder = "ASC"
                    bindView.gainSort.tag = "0"
                    bindView.gainSortIcon.background = StockUtils.getDrawable2(context,R.drawable.Ne)
                }else{
                    sortField = "gain"
                    sortOrder = "DESC"
                    bindView.gainSort.tag = "1"
                    bindView.gainSortIcon.background = StockUtils.getDrawable2(context,R.drawable.Jf)
                }

                loadQuotes()
            }
            // Resets the tag and icon of gainSort, then toggles the latestPrice order.
            R.id.D8 -> {
                bindView.gainSort.tag = "0"
                bindView.gainSortIcon.background = StockUtils.getDrawable2(context,R.drawable.Lc)
                if (bindView.priceSort.tag == "1"){
                    sortField = "latestPrice"
                    sortOrder = "ASC"
                    bindView.priceSort.tag = "0"
                    bindView.priceSortIcon.background = StockUtils.getDrawable2(context,R.drawable.Ne)
                }else{
                    sortField = "latestPrice"
                    sortOrder = "DESC"
                    bindView.priceSort.tag = "1"
                    bindView.priceSortIcon.background = StockUtils.getDrawable2(context,R.drawable.Jf)
                }
                loadQuotes()
            }
        }
    }

    /**
     * Reads the row from this fragment's adapter, not from the adapter parameter. Opens details
     * only when isSupported returns false.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val stockIdBean = this.adapter.getItem(position) as QuoteBean
        if (!StockUtils.isSupported(mContext, stockIdBean.getMarket())) {
            val bundle = Bundle()
            bundle.putString("symbol", stockIdBean.getSymbol())
            bundle.putString("market", stockIdBean.getMarket())
            // A null security type is sent as "1", the same value the list request uses.
            bundle.putString("securityType", if (stockIdBean.getSecurityType() == null) "1" else stockIdBean.getSecurityType())
            startActivity(StockDetailsActivity::class.java, bundle)
        }
    }

    /**
     * Reloads every time the fragment resumes, replacing any load still running.
     */
    override fun onResume() {
        super.onResume()
        loadQuotes()
    }
}
