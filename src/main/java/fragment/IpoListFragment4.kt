/*
 * Shows a paged list of listed IPOs in a RecyclerView, with pull-to-refresh and load-more.
 * initView wires up the adapter and listeners. A refresh resets the page to 1 and load-more calls
 * initData again; initData sends the page request through callApi on the IO dispatcher, fetches
 * quotes for the returned items through reportInstruments, and then applyPageResult binds the page
 * on the main thread. The page counter is shared state: it advances only after a non-empty page,
 * and a page-1 load cancels the running load job. callApi turns thrown errors into HttpResult
 * codes and handles failure codes by showing messages, opening login screens or posting EventBus
 * events.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import activity.StockDetailsActivity
import adapter.IpoAdapter2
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
import bean.IPOBean
import bean.PageListBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.RecyclerRefreshBinding3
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
import utils.LogUtils
import utils.StockKeyBuilder
import utils.StockUtils
import views.DefLoadMoreView

class IpoListFragment4(private val layoutRes: Int = R.layout.k2) :
    BaseFragment<RecyclerRefreshBinding3>(), OnItemClickListener {

    /**
     * Created lazily with no data; onItemClick reads it through this.adapter because that method's
     * parameter has the same name.
     */
    private val adapter by lazy { IpoAdapter2(null) }
    /**
     * Page number for the next request; starts at 1 and is incremented only in applyPageResult.
     */
    private var page = 1
    /**
     * Running load coroutine; a load for page 1 cancels the previous job, but a load-more only
     * replaces this reference.
     */
    private var loadJob: Job? = null
    /**
     * Sent as "field" and "order"; both stay empty unless set elsewhere, since this file never
     * assigns them.
     */
    private var sortField = ""
    private var sortOrder = ""
    private var marketType = ""

    override fun getLayoutRes(): Int = layoutRes

    override fun initData() {
        // The page value is copied when the load is launched, so the request and applyPageResult
        // both use it even if this.page changes meanwhile. For example, a launch at page 2 sends 2
        // and appends the result.
        val page = this.page
        if (page == 1) loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val params = JSONObject().apply {
                this["marketType"] = marketType
                this["page"] = page
                this["pageSize"] = 20
                this["order"] = sortOrder
                this["field"] = sortField
            }
            // showLogin is true, so login-related codes in callApi may open a login screen.
            val result =
                callApi(mContext, true) { ApiClients.getDefaultApi(mContext).getListedIpos(params) }
            when (result.code) {
                1 -> {
                    // 手动采集行情数据并更新行情缓存
                    result.data?.list?.let { reportInstruments(it) }
                    withContext(Dispatchers.Main) {
                        applyPageResult(result, page)
                    }
                }

                else -> {
                    withContext(Dispatchers.Main) {
                        // On failure, page is not incremented, so the next refresh or load-more
                        // asks for the same page again.
                        if (page == 1) bindView.refreshLayout.finishRefresh(false)
                        else adapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
        }
    }

    override fun initView() {
        // Falls back to "HK" when the argument is missing.
        marketType = argumentBundle.getString("marketType") ?: "HK"
        adapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        adapter.setOnItemClickListener(this)
        adapter.loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }
        bindView.itemList.layoutManager = LinearLayoutManager(mContext)
        bindView.itemList.adapter = adapter
        bindView.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
    }

    override fun network(status: Int) {
        // Reloads only when the page is visible, the new status is 1 and isDataInitiated is false.
        mNetworkStatus = status
        //当前页面可见
        if (isShow) {
            //网络恢复，并且有未成功加载的数据
            if (status == 1 && !isDataInitiated)
                initData()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The item is cast to IPOBean; an item of another type would throw here.
        this.adapter.data[i].let {
            it as IPOBean
            // The details screen opens only when isSupported returns false. A null securityType
            // defaults to "1" and a null greyFlag defaults to 3.
            if (!StockUtils.isSupported(mContext, it.market)) {
                val bundle = Bundle()
                bundle.putString("market", it.market)
                bundle.putString("symbol", it.symbol)
                bundle.putString("securityType", it.securityType ?: "1")
                bundle.putInt("greyFlag", it.greyFlag ?: 3)
                startActivity(StockDetailsActivity::class.java, bundle)
            }
        }
    }

    private fun onLoadMore() {
        // page is above 1 only after a non-empty page was applied; otherwise load-more ends at
        // once with no request.
        if (page > 1)
            initData()
        else adapter.loadMoreModule.loadMoreEnd(true)
    }

    private fun onRefresh(it: RefreshLayout) {
        // Restarting at page 1 also makes initData cancel any running load.
        page = 1
        initData()
    }

    /**
     * 在 IO 线程执行请求，并按返回码统一处理失败结果
     */
    private suspend fun <T> callApi(
        context: Context?,
        showLogin: Boolean,
        request: suspend () -> HttpResult<T>
    ): HttpResult<T> = withContext(Dispatchers.IO) {
        // Any Throwable from the request is logged and turned into an error HttpResult, so it
        // never reaches the caller as an exception.
        val result: HttpResult<T> = try {
            request()
        } catch (e: Throwable) {
            val errorResult: HttpResult<T> = HttpErrorHandler.toErrorResult(context, e)
            LogUtils.errorWithTag("ApiCaller", e.message)
            errorResult
        }
        // Success returns immediately; every other code falls through to the handling below and is
        // still returned.
        if (result.code == 1) return@withContext result
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.error("---->数据拉取失败")
            500 -> withContext(Dispatchers.Main) {
                StockUtils.showMessage("server error")
            }

            504 -> LogUtils.info("断网中，没有网络缓存")
            // Login codes differ only in the "type" extra: 1100201 sends 2, 1110301 sends 1 and
            // 402 sends 0. All three require showLogin and a non-null context. Code 401 opens
            // LoginActivity whatever showLogin is.
            1100201 -> if (showLogin) withContext(Dispatchers.Main) {
                context?.let {
                    val intent = Intent(it, LoginCounterActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    bundle.putInt("type", 2)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }

            1110301 -> if (showLogin) withContext(Dispatchers.Main) {
                context?.let {
                    val intent = Intent(it, LoginCounterActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    bundle.putInt("type", 1)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }

            400 -> withContext(Dispatchers.Main) {
                StockUtils.showMessage("param error")
            }

            401 -> withContext(Dispatchers.Main) {
                context?.let {
                    val intent = Intent(it, LoginActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }

            402 -> if (showLogin) withContext(Dispatchers.Main) {
                context?.let {
                    val intent = Intent(it, LoginCounterActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    bundle.putInt("type", 0)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }

            HttpErrorHandler.CODE_UNKNOWN -> {
                // The message is shown only when the stored networkStatus is 1; an unset value
                // reads as 1.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.showMessage(result.msg)
                    }
                }
            }

            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.info("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.error("IO异常")
            else -> {
                // Codes listed in eventCodes are posted as HttpErrorCodeEvent with no message; any
                // other code shows its message, if there is one.
                if (!AppConstants.ErrorCodes.eventCodes().contains(result.code)) {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            StockUtils.showMessage(it)
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }
        result
    }

    /**
     * 手动采集行情数据并更新行情缓存
     */
    private suspend fun reportInstruments(instruments: List<IPOBean>) {
        // An empty page sends no quote request.
        if (instruments.isEmpty()) return

        val map = hashMapOf<String, Any>()
        val keys = StockKeyBuilder.buildStockKeys(instruments)
        // Keys come from StockKeyBuilder and are sent with format 1 to the API for server index 0.
        map["instruments"] = keys
        map["format"] = 1
        val result =
            callApi(mContext, true) {
                ApiClients.getApiForServer(mContext, 0)
                    .getSecurityQuotes(map)
            }
        when (result.code) {
            1 -> {
                // 更新行情缓存
                result.data?.list?.let {
                    // The cache is updated only when the response contains a list.
                    QuoteCache.putQuotes(it)
                }

                // 通知 UI 刷新
                withContext(Dispatchers.Main) {
                    // Positions 0 to size-1 of the adapter's current data are notified with
                    // payload 200, for a partial rebind.
                    for (i in instruments.indices) {
                        adapter.notifyItemChanged(i, 200)
                    }
                }
            }
        }
    }

    private fun applyPageResult(result: HttpResult<PageListBean<IPOBean>>, page: Int) {
        // For page 1, the refresh is finished, the last item is marked with isShowBottom and the
        // empty view is toggled. A null list leaves the empty view unchanged and sets the adapter
        // to null.
        if (page == 1) {
            bindView.refreshLayout.finishRefresh()
            result.data?.list?.let {
                if (it.size > 0) {
                    it.last().isShowBottom = true
                    bindView.includedBinding.emptyView.visibility = View.GONE
                } else {
                    bindView.includedBinding.emptyView.visibility = View.VISIBLE
                }
            }
            adapter.setList(result.data?.list)
        } else {
            result.data?.list?.let {
                if (it.size > 0) {
                    val list = adapter.data
                    if (list.size > 0) {
                        // Before appending, an existing last item of type 3 has its bottom flag
                        // cleared and is rebound with payload R.id.L0.
                        if (list.last().type == 3) {
                            list.last().isShowBottom = false
                            adapter.notifyItemChanged(list.lastIndex, R.id.L0)
                        }
                    }
                    adapter.loadMoreModule.loadMoreComplete()
                    adapter.addData(it)
                } else adapter.loadMoreModule.loadMoreEnd()
            } ?: adapter.loadMoreModule.loadMoreEnd()
        }
        // Example: a first refresh returning 20 items moves page to 2, so the next load-more asks
        // for page 2. An empty first page keeps page at 1, so onLoadMore ends load-more.
        result.data?.list?.let { if (it.isNotEmpty()) this.page++ }
    }
}
