/*
 * Shows a paged list of popular symbols for one market type, 20 per page, and then fetches quotes
 * for each page so its rows can be redrawn. initView reads marketType from the arguments and wires
 * up the adapter, the load-more view and the refresh listener. initData then launches each page
 * request in lifecycleScope. The page field is shared state: a pull refresh, or a changed market
 * level found in onResume, resets it to 1, and it advances only after a page comes back non-empty.
 * Every request goes through apiCall, which turns a thrown exception into an error result and maps
 * each error code to a toast, a log line, a login screen or an EventBus event.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import activity.StockDetailsActivity
import adapter.HotStockAdapter2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppConstants
import app.QuoteCache
import app.UserPrefs
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import base.BaseFragment
import bean.HotStockBean
import bean.HttpResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.RefreshRecyclerBinding
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import utils.LogUtils
import utils.StockKeyBuilder
import utils.StockUtils
import views.DefLoadMoreView

class HotStockListFragment @JvmOverloads constructor(private val layoutRes: Int = R.layout.refresh_recycler) : BaseFragment<RefreshRecyclerBinding>(),
    OnRefreshListener, OnItemClickListener, OnLoadMoreListener {
    private val adapterLazy = lazy { HotStockAdapter2(null) }
    /**
     * Built lazily because it captures marketType. Its first access is in initView, after
     * marketType has been read from the arguments.
     */
    private val loadMoreViewLazy = lazy { DefLoadMoreView(true, marketType) }

    private val loadMoreView: DefLoadMoreView
        get() = loadMoreViewLazy.value

    private val adapter: HotStockAdapter2
        get() = adapterLazy.value

    private var marketType: String = ""
    private var page: Int = 1
    private var loadJob: Job? = null

    /**
     * Holds the market level recorded by the last initData call. onResume reloads from page 1
     * whenever the current level differs, so before any load has run, any level other than -9999
     * causes a reload.
     */
    private var lastMarketType = -9999

    /**
     * Builds instrument keys from the page's beans and requests their quotes on the IO dispatcher.
     * On success it caches the quotes and notifies adapter positions 0 through list.size-1 with
     * payload 200.
     */
    private suspend fun fetchQuotes(list: List<HotStockBean>) {
        if (list.isEmpty()) return
        val params = HashMap<String, Any>()
        val keys = StockKeyBuilder.buildStockKeys(list)
        params["instruments"] = keys
        params["format"] = 1
        val result = withContext(Dispatchers.IO) {
            apiCall(mContext, true) {
                ApiClients.getApiForServer(mContext, 0).getSecurityQuotes(params)
            }
        }
        // Any failure has already been reported by apiCall, so on failure the rows are simply left
        // unchanged.
        if (result.code == 1) {
            result.data?.list?.let { QuoteCache.putQuotes(it) }
            withContext(Dispatchers.Main) {
                for (i in list.indices) {
                    adapter.notifyItemChanged(i, 200)
                }
            }
        }
    }

    // Runs a request and handles the common error codes of its result
    private suspend fun <T> apiCall(
        context: Context?,
        showLogin: Boolean,
        request: suspend () -> HttpResult<T>
    ): HttpResult<T> {
        var result: HttpResult<T>
        // Exceptions never escape this function: HttpErrorHandler converts them into a result, and
        // that result then goes through the same code mapping below.
        try {
            result = request()
        } catch (e: Throwable) {
            result = HttpErrorHandler.handleError(context, e)
            LogUtils.log("ApiCaller", e.message)
        }
        // On success the result is returned at once; every other code gets exactly one reaction
        // from the when block.
        if (result.code == 1) return result
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.error("---->数据拉取失败")
            500 -> withContext(Dispatchers.Main) { StockUtils.showToast("server error") }
            504 -> LogUtils.debug("断网中，没有网络缓存")
            // Codes 1100201, 1110301 and 402 open LoginCounterActivity with type 2, 1 and 0, but
            // only when showLogin is true. Code 401 opens LoginActivity whatever showLogin is.
            1100201 -> if (showLogin) {
                withContext(Dispatchers.Main) { openLoginCounter(context, result.code, 2) }
            }
            1110301 -> if (showLogin) {
                withContext(Dispatchers.Main) { openLoginCounter(context, result.code, 1) }
            }
            400 -> withContext(Dispatchers.Main) { StockUtils.showToast("param error") }
            401 -> withContext(Dispatchers.Main) { openLogin(context, result.code) }
            402 -> if (showLogin) {
                withContext(Dispatchers.Main) { openLoginCounter(context, result.code, 0) }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // The stored network status defaults to 1, so an unknown error shows its toast
                // unless a different status has been saved.
                val status: Int? = Hawk.get("networkStatus", 1)
                if (status == 1) {
                    withContext(Dispatchers.Main) { StockUtils.showToast(result.msg) }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.debug("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.error("IO异常")
            else -> if (!AppConstants.ErrorCodeWhitelist.codes().contains(result.code)) {
                result.msg?.let { msg ->
                    withContext(Dispatchers.Main) { StockUtils.showToast(msg) }
                }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
        }
        // The failed result is still returned, so callers can check its code and update their UI.
        return result
    }

    /**
     * Does nothing when the context is null; otherwise it passes the error code to the login
     * screen as the "code" extra.
     */
    private fun openLogin(context: Context?, code: Int) {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private fun openLoginCounter(context: Context?, code: Int, type: Int) {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", code)
            bundle.putInt("type", type)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onLoadMore() {
        // For example, without quota the first 20-row page already meets the limit. The next
        // load-more then hands that count to the view and turns load-more off instead of
        // requesting page 2.
        if (!StockUtils.hasQuota(marketType) && adapter.data.size >= 20) {
            loadMoreView.setCurrentCount(adapter.data.size)
            adapter.loadMoreModule.isEnableLoadMore = false
        } else {
            initData()
        }
    }

    override fun getLayoutRes(): Int {
        return this.layoutRes
    }

    override fun initData() {
        // Records the level this load is made for, which onResume later compares against.
        lastMarketType = UserPrefs.getMarketLevel(this.marketType)
        // Copies the page number into a local, so the coroutine works with the page it was
        // launched for even if the field is reset while it runs.
        val page = this.page
        // Only a page-1 load cancels the previous job; a later-page load just replaces the
        // reference.
        if (page == 1) loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                apiCall(mContext, true) {
                    val params = HashMap<String, Any>()
                    params["marketType"] = marketType
                    params["page"] = page
                    params["pageSize"] = 20
                    ApiClients.getDefaultApi(mContext).getPopularSymbols(params)
                }
            }
            // On failure the matching indicator is told the load failed (refresh for page 1,
            // load-more otherwise), and the list is left unchanged.
            if (result.code != 1) {
                withContext(Dispatchers.Main) {
                    if (page == 1) {
                        bindView.refreshLayout.finishRefresh(false)
                    } else {
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }
                return@launch
            }
            val list = result.data?.list
            // Quotes are awaited before the list is shown. A failed quote call does not block the
            // list, because apiCall returns a result rather than throwing.
            list?.let { fetchQuotes(it) }
            withContext(Dispatchers.Main) {
                if (page == 1) {
                    bindView.refreshLayout.finishRefresh()
                    // For page 1, the empty-state root layout is shown only when the list is null
                    // or empty.
                    bindView.rootLayout.visibility =
                        if (result.data?.list.isNullOrEmpty()) View.VISIBLE else View.GONE
                    adapter.setNewData(result.data?.list)
                } else {
                    // An empty later page marks the end of the data.
                    if (result.data?.list.isNullOrEmpty()) {
                        adapter.loadMoreModule.loadMoreEnd()
                    } else {
                        adapter.addData(result.data?.list!!)
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                }
                // For example, page 1 with 20 rows moves the field to 2, while an empty response
                // leaves it where it was.
                if (!result.data?.list.isNullOrEmpty()) {
                    this@HotStockListFragment.page += 1
                }
            }
        }
    }

    override fun initView() {
        // Defaults to an empty market type when the argument is missing.
        this.marketType = argumentBundle.getString("marketType", "")
        bindView.listView.layoutManager = LinearLayoutManager(context)
        bindView.listView.adapter = adapter
        adapter.setOnItemClickListener(this)
        adapter.loadMoreModule.loadMoreView = loadMoreView
        adapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        bindView.refreshLayout.setOnRefreshListener(this)
    }

    /**
     * Keeps the current page value, so a reload after some pages have loaded requests the next
     * page rather than page 1.
     */
    fun onReload() {
        initData()
    }

    override fun network(status: Int) {
        mNetworkStatus = status
        // Loads only when the fragment is showing, the status is 1 and data has not been initiated
        // yet.
        if (this.isShow && status == 1 && !isDataInitiated) {
            initData()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = this.adapter.data[position] as HotStockBean
        // Opens details only when StockUtils.isSupported returns false for the bean's market; a
        // missing securityType is sent as "1".
        if (StockUtils.isSupported(mContext, bean.market)) {
            return
        }
        val bundle = Bundle()
        bundle.putString("symbol", bean.symbol)
        bundle.putString("market", bean.market)
        bundle.putString("securityType", bean.securityType ?: "1")
        startActivity(StockDetailsActivity::class.java, bundle)
    }


    override fun onResume() {
        super.onResume()

        // Skips reloading when the market level still matches the one recorded by the last
        // initData call.
        if (lastMarketType == UserPrefs.getMarketLevel(marketType)) return

        page = 1

        initData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // 当刷新时，重置分页信息
        page = 1
        initData()
    }
}
