/*
 * Shows a paged news list for one security, fetched from a remote service into a RecyclerView with
 * load-more. initView reads symbol and market from the argument bundle and sets up the adapter,
 * its item clicks and its load-more listener; refresh, network changes and load-more all go
 * through initData. initData launches a coroutine in lifecycleScope, runs the request and the
 * error-code handling on the IO dispatcher, then updates the list and the host callback on Main.
 * The page counter and the stored "refreshTime2" timestamp are shared between calls, and the
 * hosting context must implement SwitchCallback.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import activity.WebViewActivity
import adapter.NewsTimeAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppConfig
import com.chad.library.adapter.base.listener.OnItemClickListener
import base.BaseFragment
import bean.HttpResult
import bean.NewsBean
import bean.PageListBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.EmptyStateBaseBinding
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.NetworkMonitor
import utils.StockKeyBuilder
import utils.ToastUtils
import views.DefLoadMoreView

/**
 * 资讯列表
 * symbol:		证券代码，默认为空
 * market:		证券市场代码，默认为空
 * securityType:	标的类型，默认 "1"
 */
class SecurityNewsFragment( private val  layoutRes:Int =R.layout.empty_state_base) : BaseFragment<EmptyStateBaseBinding>(), OnItemClickListener {

    /**
     * Next page to request: starts at 1, is reset by refresh, and advances only after a successful
     * response with a non-empty list.
     */
    private var page = 1
    /**
     * Latest request job, kept so that a page-1 reload can cancel a request still running;
     * load-more requests never cancel it.
     */
    private var loadJob: Job? = null
    private var symbol :String= ""
    private var market :String= ""
    private var securityType :String= ""
    private val adapter by lazy { NewsTimeAdapter(null) }
    /**
     * Lets the host know the outcome: true after every successful response, false only when a
     * page-1 request fails.
     */
    interface SwitchCallback {
        fun onLoadStateChanged(isLoading: Boolean)
    }
    private val weakContext by lazy { WeakReference(mContext) }
    /**
     * Lazily casts the weakly held context on first use and then caches it; throws if that context
     * is null or does not implement SwitchCallback.
     */
    val switchCallback: SwitchCallback by lazy { weakContext.get() as SwitchCallback }
    override fun getLayoutRes() = layoutRes
    /**
     * Does nothing while the fragment is not shown; otherwise restarts from the first page.
     */
    fun refresh() {
        if (isShow) {
            page = 1
            initData()
        }
    }
    override fun initData() {
        // The timestamp is stored in seconds and only when page 1 loads with a network, so every
        // later page sends the same endTime and stays within the same snapshot; when offline, the
        // previously stored value is reused.
        if (page == 1 &&  NetworkMonitor.isNetworkAvailable) {
            Hawk.put("refreshTime2", System.currentTimeMillis() / 1000)
        }
        // Snapshots the field so the coroutine keeps the page it was launched for, even if the
        // field changes before it finishes.
        val page = this.page
        if (page == 1) loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            var params = JSONObject()
            params["instrument"] = StockKeyBuilder.pairKey(market, symbol)
            params["page"] = page
            params["pageSize"] = 20
            params["types"] = "1,2,3,4,5,6,7,8,9,10,12,13,14"
            params["endTime"] = Hawk.get("refreshTime2", 0L)
            params["channel"] = StockKeyBuilder.newsChannel()
            // Captured before switching threads, so the error handling and navigation below use
            // the context that was current at launch.
            val callContext = mContext
            val redirectToLogin = true
            val result = withContext(Dispatchers.IO) {
                // Exceptions are turned into an HttpResult by handleException, so the code check
                // below always receives a response.
                val response: HttpResult<PageListBean<NewsBean>> = try {
                    ApiClients.getService(mContext, 1).getNewsList(
                       params
                    )
                } catch (e: Throwable) {
                    HttpErrorHandler.handleException(callContext, e).also {
                        LogUtils.e("ApiCaller", e.message)
                    }
                }
                // 非成功码：按错误码提示、记录或跳转登录
                if (response.code != 1) {
                    // This block runs on IO, so toasts and activity starts switch to Main first.
                    when (response.code) {
                        HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.w("---->数据拉取失败")
                        500 -> withContext(Dispatchers.Main) {
                            ToastUtils.show("server error")
                        }
                        504 -> LogUtils.d("断网中，没有网络缓存")
                        // redirectToLogin is always true here; 1100201, 1110301 and 402 open
                        // LoginCounterActivity with type 2, 1 and 0, while 401 opens LoginActivity
                        // without a type.
                        1100201 -> if (redirectToLogin) {
                            withContext(Dispatchers.Main) {
                                callContext?.let {
                                    val intent = Intent(it, LoginCounterActivity::class.java)
                                    val bundle = Bundle()
                                    bundle.putInt("code", response.code)
                                    bundle.putInt("type", 2)
                                    intent.putExtras(bundle)
                                    it.startActivity(intent)
                                }
                            }
                        }
                        1110301 -> if (redirectToLogin) {
                            withContext(Dispatchers.Main) {
                                callContext?.let {
                                    val intent = Intent(it, LoginCounterActivity::class.java)
                                    val bundle = Bundle()
                                    bundle.putInt("code", response.code)
                                    bundle.putInt("type", 1)
                                    intent.putExtras(bundle)
                                    it.startActivity(intent)
                                }
                            }
                        }
                        400 -> withContext(Dispatchers.Main) {
                            ToastUtils.show("param error")
                        }
                        401 -> withContext(Dispatchers.Main) {
                            callContext?.let {
                                val intent = Intent(it, LoginActivity::class.java)
                                val bundle = Bundle()
                                bundle.putInt("code", response.code)
                                intent.putExtras(bundle)
                                it.startActivity(intent)
                            }
                        }
                        402 -> if (redirectToLogin) {
                            withContext(Dispatchers.Main) {
                                callContext?.let {
                                    val intent = Intent(it, LoginCounterActivity::class.java)
                                    val bundle = Bundle()
                                    bundle.putInt("code", response.code)
                                    bundle.putInt("type", 0)
                                    intent.putExtras(bundle)
                                    it.startActivity(intent)
                                }
                            }
                        }
                        // The message is shown only when the stored networkStatus is 1, which is
                        // also the default when nothing is stored.
                        HttpErrorHandler.CODE_UNKNOWN -> if (Hawk.get("networkStatus", 1) == 1) {
                            withContext(Dispatchers.Main) {
                                ToastUtils.show(response.msg)
                            }
                        }
                        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.d("网络连接超时或者网络连接不可达")
                        HttpErrorHandler.CODE_IO -> LogUtils.w("IO异常")
                        else -> if (!AppConfig.ErrorCodeRegistry.eventCodes().contains(response.code)) {
                            response.msg?.let { msg ->
                                withContext(Dispatchers.Main) {
                                    ToastUtils.show(msg)
                                }
                            }
                        } else {
                            EventBus.getDefault().post(HttpErrorCodeEvent(response.code))
                        }
                    }
                }
                // The response is returned whether or not it failed, so the branch below decides
                // how the UI reacts.
                response
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    switchCallback.onLoadStateChanged(true)
                    // The first page replaces the list and shows the empty view when the list is
                    // null or empty.
                    if (page == 1) {
                        if (result.data?.list.isNullOrEmpty()) {
                            bindView.emptyLayout.emptyView.visibility = View.VISIBLE
                        } else {
                            bindView.emptyLayout.emptyView.visibility = View.GONE
                        }
                        adapter.setList(result.data?.list)
                    } else {
                        // For later pages, a non-empty list is appended and load-more is marked
                        // complete; an empty list or null data marks the end of the list.
                        result.data?.let { data ->
                            if (! data.list.isNullOrEmpty()) {
                                adapter.loadMoreModule.loadMoreComplete()
                                adapter.addData(data.list ?:   arrayListOf<NewsBean>())
                            } else {
                                adapter.loadMoreModule.loadMoreEnd()
                            }
                        } ?: adapter.loadMoreModule.loadMoreEnd()
                    }
                    // Advances the field, not the local copy. For example, if page 1 returns 20
                    // items, page becomes 2 and the next load-more requests page 2; an empty page
                    // leaves page unchanged.
                    result.data?.let { data ->
                        if (!data.list.isNullOrEmpty()) {
                            this@SecurityNewsFragment.page++
                        }
                    }
                }

            } else {
                // On failure, page stays unchanged, so a retry requests the same page; a page-1
                // failure goes to the host, and a later failure shows the load-more failure state.
                withContext(Dispatchers.Main) {
                    if (page == 1) {
                        switchCallback.onLoadStateChanged(false)
                    } else {
                        adapter.loadMoreModule.loadMoreFail()
                    }

                }
            }

        }
    }

    override fun initView() {
        val bundle = argumentBundle
        symbol = bundle.getString("symbol") ?: ""
        market = bundle.getString("market")?: ""
        // Falls back to "1" only when the key is absent, while symbol and market fall back to an
        // empty string, including when their value is null.
        securityType = bundle.getString("securityType", "1")
        bindView.recyclerView.layoutManager = LinearLayoutManager(context)
        bindView.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)
        adapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        // Load-more reuses initData with the current page; after a successful first page this is
        // above 1, so the running job is not cancelled.
        adapter.loadMoreModule.setOnLoadMoreListener {
            initData()
        }

    }

    /**
     * Stores the status and loads only when the fragment is shown, the status is 1, and data has
     * not been loaded yet.
     */
    override fun network(networkStatus: Int) {
        mNetworkStatus = networkStatus
        if (isShow && networkStatus == 1 && !isDataInitiated) {
            initData()
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Reads the item from this fragment's own adapter rather than the adapter passed in as a
        // parameter.
        val item = this.adapter.getItem(position)
        val bundle = Bundle()
        bundle.putString("url", item.url)
        bundle.putString("key", "shareNews")
        bundle.putString("id", item.id)
        bundle.putString("market", item.articleMarket)
        // A null title is sent as an empty string, and key is always "shareNews".
        bundle.putString("content", item.articleTitle ?: "")
        startActivity(WebViewActivity::class.java,  bundle)
    }
}
