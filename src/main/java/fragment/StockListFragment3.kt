/*
 * Loads one market's company actions page by page, then names each row from quotes. initData
 * captures page and calls getCompanyActions on server 1 through apiCall. It then awaits
 * fetchQuotes, which calls getSecurityQuotes on server 0 for the rows' keys and fills QuoteCache.
 * Only after that are the rows bound. Page 1 replaces the list and ends the pull-to-refresh, and
 * later pages append or end load-more. page is shared state: onRefresh resets it to 1, and each
 * successful non-empty page moves it on by one. loadJob lets a new page-1 load cancel the one
 * still running.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import activity.StockDetailsActivity
import adapter.ActionAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppConstants
import app.QuoteCache
import base.BaseFragment
import bean.ActionBean
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.orhanobut.hawk.Hawk
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.sylelix.mp.R
import com.sylelix.mp.databinding.RefreshRecyclerBinding
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockKeyBuilder
import utils.StockUtils
import views.DefLoadMoreView

/**
 * 公司行动列表：one market's company actions (CompanyActionActivity's pages), 20 a page, with
 * each row's name from the quotes.
 */
class StockListFragment3 @JvmOverloads constructor(private val layoutRes: Int = R.layout.refresh_recycler) :
    BaseFragment<RefreshRecyclerBinding>(), OnRefreshListener, OnItemClickListener {
    private val adapter by lazy { ActionAdapter(null) }
    /**
     * Read once in initView. A missing argument leaves it empty.
     */
    private var marketType: String = ""
    private var page: Int = 1
    /**
     * Holds the most recently launched load.
     */
    private var loadJob: Job? = null

    override fun getLayoutRes(): Int = layoutRes

    override fun initView() {
        marketType = argumentBundle.getString("marketType", "")
        bindView.listView.layoutManager = LinearLayoutManager(context)
        bindView.listView.adapter = adapter
        adapter.setOnItemClickListener(this)
        adapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        // Load-more asks for whatever page currently holds.
        adapter.loadMoreModule.setOnLoadMoreListener { initData() }
        bindView.refreshLayout.setOnRefreshListener(this)
    }

    override fun initData() {
        // The snapshot keeps the request and every branch below on one page number, even if
        // onRefresh resets the field meanwhile.
        val page = this.page
        // Only a page-1 load cancels. For example, a pull-to-refresh during a page-3 load sets
        // page to 1 and cancels that job. A load-more does not cancel an earlier job.
        if (page == 1) loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val params = JSONObject().apply {
                put("marketType", marketType)
                put("page", page)
                put("pageSize", 20)
            }
            // apiCall itself switches to Main for the branches that touch the UI.
            val result = withContext(Dispatchers.IO) {
                apiCall(mContext, true) { ApiClients.getApiForServer(mContext, 1).getCompanyActions(params) }
            }
            // On failure page is not advanced, so the same page is asked for next time.
            if (result.code != 1) {
                if (page == 1) bindView.refreshLayout.finishRefresh(false) else adapter.loadMoreModule.loadMoreFail()
                return@launch
            }
            val list = result.data?.list
            // Quotes are cached before the rows are bound, so the rows read their names from QuoteCache.
            list?.let { fetchQuotes(it) }
            if (page == 1) {
                bindView.refreshLayout.finishRefresh()
                // rootLayout is shown only when the first page is empty.
                bindView.rootLayout.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
                adapter.setNewData(list)
            } else if (list.isNullOrEmpty()) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.addData(list)
                adapter.loadMoreModule.loadMoreComplete()
            }
            // Only a non-empty page advances, so an empty page is asked for again next time.
            if (!list.isNullOrEmpty()) this@StockListFragment3.page += 1
        }
    }

    private suspend fun fetchQuotes(list: List<ActionBean>) {
        // An empty list sends no request.
        if (list.isEmpty()) return
        val params = HashMap<String, Any>()
        params["instruments"] = StockKeyBuilder.buildStockKeys(list)
        params["format"] = 1
        val result = withContext(Dispatchers.IO) {
            apiCall(mContext, true) { ApiClients.getApiForServer(mContext, 0).getSecurityQuotes(params) }
        }
        // A failed quote request leaves the cache and rows as they were, and the rows are still
        // bound afterwards.
        if (result.code == 1) {
            result.data?.list?.let { QuoteCache.putQuotes(it) }
            // Payload 200 refreshes only the name of rows already shown.
            for (i in adapter.data.indices) adapter.notifyItemChanged(i, 200)
        }
    }

    // Runs a request and handles the common error codes of its result
    private suspend fun <T> apiCall(context: Context?, showLogin: Boolean, request: suspend () -> HttpResult<T>): HttpResult<T> {
        // A thrown error is logged and converted, so it goes through the same switch as a server
        // reply.
        val result: HttpResult<T> = try {
            request()
        } catch (e: Throwable) {
            LogUtils.logError("ApiCaller", e.message)
            HttpErrorHandler.convert(context, e)
        }
        when (result.code) {
            // Code 1 returns at once.
            1 -> return result
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarning("---->数据拉取失败")
            500 -> withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
            504 -> LogUtils.logInfo("断网中，没有网络缓存")
            400 -> withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
            // 401 ignores showLogin and opens LoginActivity without a type.
            401 -> withContext(Dispatchers.Main) { openLogin(context, LoginActivity::class.java, result.code, null) }
            // showLogin gates the counter codes 402, 1110301 and 1100201, which open
            // LoginCounterActivity with type 0, 1 and 2.
            402 -> if (showLogin) withContext(Dispatchers.Main) { openLogin(context, LoginCounterActivity::class.java, result.code, 0) }
            1110301 -> if (showLogin) withContext(Dispatchers.Main) { openLogin(context, LoginCounterActivity::class.java, result.code, 1) }
            1100201 -> if (showLogin) withContext(Dispatchers.Main) { openLogin(context, LoginCounterActivity::class.java, result.code, 2) }
            // An unset networkStatus counts as 1.
            HttpErrorHandler.CODE_UNKNOWN -> if (Hawk.get("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) { StockUtils.logMessage(result.msg) }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logWarning("IO异常")
            else -> if (AppConstants.ErrorCodes.HOLDER.codes.contains(result.code)) {
                // Registered codes go only to EventBus. Other codes show msg when it is not null.
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            } else {
                result.msg?.let { withContext(Dispatchers.Main) { StockUtils.logMessage(it) } }
            }
        }
        return result
    }

    private fun openLogin(context: Context?, page: Class<*>, code: Int, type: Int?) {
        // A null context opens nothing. A null type adds no "type" extra.
        context?.startActivity(Intent(context, page).putExtras(Bundle().apply {
            putInt("code", code)
            type?.let { putInt("type", it) }
        }))
    }

    override fun network(status: Int) {
        mNetworkStatus = status
        // Loads only while shown, online and not yet loaded, using the current page.
        if (isShow && status == 1 && !isDataInitiated) {
            initData()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the fragment's own adapter, not the parameter.
        val bean = this.adapter.data[position]
        // Details open only for markets isSupported does not exclude.
        if (StockUtils.isSupported(mContext, bean.market)) return
        val bundle = Bundle()
        bundle.putString("symbol", bean.symbol)
        bundle.putString("market", bean.market)
        // A null securityType is sent as "1".
        bundle.putString("securityType", bean.securityType ?: "1")
        startActivity(StockDetailsActivity::class.java, bundle)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting page first makes initData cancel any running load and replace the list.
        page = 1
        initData()
    }
}
