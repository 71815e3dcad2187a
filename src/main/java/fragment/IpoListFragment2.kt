/*
 * Shows a paged list of IPO entries fetched from the default API, with pull-to-refresh and
 * load-more. initView wires up the list, the adapter and the refresh and load-more listeners.
 * initData fetches the current page on the IO dispatcher and turns non-success codes into logs,
 * messages or login screens. Back on the main thread it either replaces or appends to the
 * adapter's data. The page field is shared by the listeners and every fetch: refresh and network
 * recovery reset it to 1, and a successful non-empty page advances it.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import activity.StockDetailsActivity
import adapter.IpoAdapter4
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import base.BaseFragment
import bean.HttpResult
import bean.IPOBean
import bean.PageListBean
import app.AppConstants
import app.IpoCache
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.RefreshListBinding12
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils
import views.DefLoadMoreView

/**
 * layoutRes is what getLayoutRes hands to BaseFragment; it defaults to R.layout.m2.
 */
class IpoListFragment2(private val layoutRes: Int = R.layout.m2): BaseFragment<RefreshListBinding12>(), OnItemClickListener {

    private val adapter : IpoAdapter4 by lazy { IpoAdapter4(null) }

    /**
     * Next page to request; it starts at 1, is reset to 1 by refresh and network recovery, and is
     * incremented only after a successful response with a non-empty list.
     */
    private var page = 1
    /**
     * Latest fetch coroutine; it is cancelled only when a new page-1 request starts, so a refresh
     * replaces a pending load while load-more requests are never cancelled.
     */
    private var loadJob: Job? = null

    /**
     * Sent as the marketType request parameter; it is read from the arguments in initView and is
     * empty if absent.
     */
    private var marketType = ""

    override fun getLayoutRes(): Int {
        return layoutRes
    }


    override fun initData() {

        // The page is copied so the coroutine keeps the value it had at launch. For example, if
        // page is 3 when called, the request, the append branch and the loadMoreFail check all see
        // 3, even if a refresh sets the field to 1 in the meantime.
        val page = this.page
        if (page == 1) loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val params = JSONObject()
            params["page"] = page
            params["marketType"] = marketType

            // mContext is captured once for error handling and for starting activities; the
            // context?. calls skip navigation when it is null.
            val context = mContext
            val result : HttpResult<PageListBean<IPOBean>> = withContext(Dispatchers.IO) {
                // A failed request is turned into an error result instead of throwing
                val response : HttpResult<PageListBean<IPOBean>> = try {
                    ApiClients.getDefaultApi(mContext).getWaitListedIpos(params)
                } catch (e: Throwable) {
                    HttpErrorHandler.handleException(context, e).also {
                        LogUtils.logWithTag("ApiCaller", e.message)
                    }
                }
                // Code 1 marks success and skips all error handling.
                if(response.code==1){
                    return@withContext response
                }
                // Non-success codes: log, show a message or send the user to a login screen
                when(response.code){
                    HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.error("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                    500 -> withContext(Dispatchers.Main){
                        StockUtils.showMessage("server error")
                    }
                    504 -> LogUtils.warn("\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                    // These codes open LoginCounterActivity carrying the response code and a type:
                    // 2 here, 1 for 1110301 and 0 for 402.
                    1100201 -> withContext(Dispatchers.Main){
                        context?.startActivity(Intent(context, LoginCounterActivity::class.java).apply {
                            putExtras(Bundle().apply {
                                putInt("code", response.code)
                                putInt("type", 2)
                            })
                        })
                    }
                    1110301 -> withContext(Dispatchers.Main){
                        context?.startActivity(Intent(context, LoginCounterActivity::class.java).apply {
                            putExtras(Bundle().apply {
                                putInt("code", response.code)
                                putInt("type", 1)
                            })
                        })
                    }
                    400 -> withContext(Dispatchers.Main){
                        StockUtils.showMessage("param error")
                    }
                    // 401 opens LoginActivity with only the code in its extras.
                    401 -> withContext(Dispatchers.Main){
                        context?.startActivity(Intent(context, LoginActivity::class.java).apply {
                            putExtras(Bundle().apply {
                                putInt("code", response.code)
                            })
                        })
                    }
                    402 -> withContext(Dispatchers.Main){
                        context?.startActivity(Intent(context, LoginCounterActivity::class.java).apply {
                            putExtras(Bundle().apply {
                                putInt("code", response.code)
                                putInt("type", 0)
                            })
                        })
                    }
                    HttpErrorHandler.CODE_UNKNOWN -> {
                        // The message for unknown errors is shown only when the stored
                        // networkStatus is 1, which is also the default when nothing is stored.
                        val networkStatus = Hawk.get("networkStatus", 1)
                        if(networkStatus==1){
                            withContext(Dispatchers.Main){
                                StockUtils.showMessage(response.msg)
                            }
                        }
                    }
                    HttpErrorHandler.CODE_TIMEOUT -> LogUtils.warn("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                    HttpErrorHandler.CODE_IO -> LogUtils.error("IO\u5f02\u5e38")
                    else -> {
                        // Codes not on the whitelist show the server message if there is one;
                        // whitelisted codes are instead posted on EventBus as an
                        // HttpErrorCodeEvent.
                        if(!AppConstants.ErrorCodeWhitelist.codes().contains(response.code)){
                            response.msg?.let { msg ->
                                withContext(Dispatchers.Main){
                                    StockUtils.showMessage(msg)
                                }
                            }
                        }else{
                            EventBus.getDefault().post(HttpErrorCodeEvent(response.code))
                        }
                    }
                }
                // Failed responses are still returned, so the caller's else branch ends the
                // refresh and marks load-more as failed.
                response
            }
            if(result.code==1){

                // The list is cached before the UI is updated, and it may be null.
                IpoCache.cacheIpoList(result.data?.list)
                withContext(Dispatchers.Main){
                    if(page==1){
                        bindView.refreshLayout.finishRefresh(true)

                        // The empty view shows only when the list is non-null and empty; a null
                        // list hides it, and setList then receives null.
                        if(result.data?.list?.size==0){
                            bindView.headerBar.emptyView.visibility= View.VISIBLE
                        }else{
                            bindView.headerBar.emptyView.visibility= View.GONE
                        }
                        adapter.setList(result.data?.list)
                    }else{
                        // An empty later page ends load-more instead of appending.
                        if(result.data?.list?.size==0) adapter.loadMoreModule.loadMoreEnd(false)
                        else{
                            result.data?.list?.let { adapter.addData(it) }
                            adapter.loadMoreModule.loadMoreComplete()
                        }
                    }
                    // The field, not the local copy, is advanced. For example, a non-empty page 1
                    // makes the next load-more request page 2, while an empty or null list leaves
                    // it unchanged so the same page is requested again.
                    result.data?.list.let {
                        if(!it.isNullOrEmpty()){
                            this@IpoListFragment2.page++
                        }
                    }

                }
            }else{
                // On any failure the refresh indicator is finished as failed, and for pages above
                // 1 load-more is marked failed too.
                withContext(Dispatchers.Main){
                    bindView.refreshLayout.finishRefresh(false)
                    if(page>1) adapter.loadMoreModule.loadMoreFail()
                }
            }

        }
    }

    override fun initView() {
        // Must run before any fetch so the request carries the market type.
        marketType = argumentBundle.getString("marketType","")
        bindView.run {
            contentList.layoutManager = LinearLayoutManager(mContext)
            contentList.adapter = adapter
            adapter.setOnItemClickListener(this@IpoListFragment2)
            adapter.loadMoreModule.run {
                loadMoreView = DefLoadMoreView()
                enableLoadMoreEndClick = false
                // Load-more fetches only once page has moved past 1, that is, after a first
                // non-empty page; otherwise it just re-enables load-more.
                setOnLoadMoreListener {
                    if(page>1){
                        initData()
                    }else{
                        adapter.loadMoreModule.isEnableLoadMore = true
                    }
                }
            }
        }
        // Refresh restarts at page 1, which also cancels any fetch still pending.
        bindView.refreshLayout.setOnRefreshListener {
            page = 1
            initData()
        }


    }

    override fun network(networkState: Int) {
        // Refetches from page 1 only when the fragment is shown, networkState is 1 and
        // isDataInitiated is false.
        if(isShow&&networkState==1&&!isDataInitiated){
            page = 1
            initData()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes this fragment's adapter rather than the adapter parameter.
        val itemData = this@IpoListFragment2.adapter.data[position]
        // Details open only when isSupported returns false for the item's market; securityType
        // defaults to "1" and greyFlag to 0 when they are null.
        if(!StockUtils.isSupported(mContext, itemData.market)){
            val bundle = Bundle()
            bundle.putString("symbol",itemData.symbol)
            bundle.putString("market",itemData.market)
            bundle.putString("securityType",itemData.securityType?:"1")
            bundle.putInt("greyFlag",itemData.greyFlag ?: 0)
            startActivity(StockDetailsActivity::class.java,bundle)
        }
    }
}
