/*
 * Shows a paged list of notices for one security and opens a tapped notice in a web page screen.
 * initView reads symbol, market and security type from the argument bundle and sets the adapter's
 * load-more listener to call initData. initData sends those fields plus the current page to
 * getNoticeList on the IO dispatcher, then on the main thread either replaces or appends rows and
 * advances page. refresh and network start again from the first page or the first load, and the
 * host context must implement SwitchCallback.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import activity.WebViewActivity

import adapter.NoticeAdapter

import android.content.Context
import android.content.Intent
import android.os.BaseBundle
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.AppConstants

import com.chad.library.adapter.base.listener.OnItemClickListener
import base.BaseFragment

import bean.HttpResult
import bean.NoticeBean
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
import utils.StockKeyBuilder
import utils.StockUtils

import views.DefLoadMoreView

/**
 * 公告
 */
class NoticeFragment(private val layoutRes: Int = R.layout.fragment_notice) : BaseFragment<EmptyStateBaseBinding>(), OnItemClickListener {
    /**
     * Returns the layout passed to the constructor, fragment_notice by default.
     */
    override fun getLayoutRes(): Int = layoutRes

    // 适配器
    private val adapter: NoticeAdapter by lazy {
        // Starts with no data; rows arrive later through setList or addData in initData.
        NoticeAdapter(null)
    }

    /**
     * 股票代码
     */
    private var symbol: String = ""

    /**
     * 股票市场
     */
    private var market: String = ""

    /**
     * 证券类型
     */
    private var securityType: String = ""

    /**
     * 当前页码
     */
    private var page = 1
    /**
     * Holds the latest load; only a page-1 load cancels it, so a refresh drops an unfinished
     * request, while load-more requests never cancel one another.
     */
    private var loadJob: Job? = null

    // 宿主上下文的弱引用
    private val contextRef by lazy { WeakReference(mContext) }

    /**
     * SwitchCallback
     */
    val callback by lazy { contextRef.get() as SwitchCallback }

    override fun initData() {

        // Copies the field so the request and the branches below use the page from launch time,
        // even after the page += 1 step changes the field. For example, after a refresh page is 1,
        // and a non-empty reply makes the next load-more send 2.
        val page = this.page
        if (page == 1) loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val params = JSONObject().apply {
                put("symbol", symbol)
                put("market", market)
                put("securityType", securityType)
                put("page", page)
                put("channel", StockKeyBuilder.instance.newsChannel())
            }
            // isForward is true, so the login codes handled in getNoticeList open a login screen.
            val result = withContext(Dispatchers.IO) { getNoticeList(mContext, true, params) }
            // A code of 1 is treated as success; any other code, including errors turned into
            // results, goes to the failure branch.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    // callback casts the host context from the weak reference on first use, so a
                    // host that does not implement SwitchCallback, or a cleared reference, throws
                    // here.
                    callback.onLoadStateChanged(true)
                    // First page: an empty or null list shows the empty view, and setList replaces
                    // any rows already shown.
                    if (page == 1) {
                        if (result.data?.list.isNullOrEmpty().not()) {
                            bindView.emptyLayout.emptyView.visibility = View.GONE
                            bindView.recyclerView.visibility = View.VISIBLE
                        } else {
                            bindView.emptyLayout.emptyView.visibility = View.VISIBLE
                            bindView.recyclerView.visibility = View.GONE
                        }
                        adapter.setList(result.data?.list)
                    } else {
                        // Later pages: rows are appended and loading is marked complete; an empty
                        // page marks the end so no more load-more calls happen.
                        if (result.data?.list.isNullOrEmpty().not()) {
                            adapter.loadMoreModule.loadMoreComplete()
                            adapter.addData(result.data?.list ?: ArrayList())
                        } else {
                            adapter.loadMoreModule.loadMoreEnd()
                        }
                    }
                    // The page advances only when rows arrived, so an empty or failed page is
                    // requested again with the same number.
                    if (result.data?.list.isNullOrEmpty().not()) {
                        this@NoticeFragment.page += 1
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    // On failure the first page reports false to the host, while later pages mark
                    // load-more as failed so it can be retried.
                    if (page == 1) {
                        callback.onLoadStateChanged(false)
                    } else {
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
        }
    }

    override fun initView() {
        // symbol and market fall back to an empty string; securityType falls back to "1" only when
        // the key is absent.
        val bundle: BaseBundle = argumentBundle
        symbol = bundle.getString("symbol") ?: ""
        market = bundle.getString("market") ?: ""
        securityType = bundle.getString("securityType", "1")

        bindView.recyclerView.layoutManager = LinearLayoutManager(context)
        bindView.recyclerView.adapter = adapter

        adapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        // Each load-more request uses the page left by the last successful load.
        adapter.loadMoreModule.setOnLoadMoreListener {
            initData()
        }

        adapter.setOnItemClickListener(this)
    }

    /**
     * 刷新
     */
    fun refresh() {
        // Ignored while the fragment is not shown, and page stays as it was.
        if (!isShow) {
            return
        }
        page = 1
        initData()
    }

    /**
     * 网络通知
     */
    override fun network(status: Int) {
        // The status is saved even when no load starts; a load starts only for status 1 while
        // shown and isDataInitiated is false.
        this.mNetworkStatus = status
        if (isShow && status == 1 && !isDataInitiated) {
            initData()
        }
    }

    /**
     * 列表点击事件
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this@NoticeFragment.adapter.getItem(position)
        // Uses ossFile unless it is null or blank, and falls back to sourceFile otherwise.
        val url = if (item.ossFile.isNullOrBlank()) item.sourceFile else item.ossFile
        val bundle = Bundle()
        bundle.putString("title", item.noticeTitle)
        bundle.putString("url", url)
        startActivity(WebViewActivity::class.java, bundle)
    }

    /**
     * 加载状态回调
     */
    interface SwitchCallback {
        /**
         * 数据加载状态发生变化时回调
         * @param success true 成功, false 失败
         */
        fun onLoadStateChanged(success: Boolean)
    }

    /**
     * 获取公告列表
     */
    private suspend fun getNoticeList(context: Context?, isForward: Boolean, params: JSONObject): HttpResult<PageListBean<NoticeBean>> {
        // Any Throwable, including one thrown while creating the service, is turned into a result
        // by HttpErrorHandler.create, so the caller gets a result with a code instead of an
        // exception.
        var result: HttpResult<PageListBean<NoticeBean>>
        try {
            val service = ApiClients.getApiForServer(mContext, 1)
            result = service.getNoticeList(params)
        } catch (e: Throwable) {
            result = HttpErrorHandler.create(context, e)
            LogUtils.e("ApiCaller", e.message)
        }
        // Every branch only logs, shows a message, opens a screen or posts an event, and the same
        // result is returned at the end.
        if (result.code != 1) {
            when (result.code) {
                HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.i("---->数据拉取失败")
                400 -> withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
                // Opens LoginActivity with the code in its extras; nothing happens when context is
                // null.
                401 -> withContext(Dispatchers.Main) {
                    context?.let {
                        val intent = Intent(it, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        intent.putExtras(bundle)
                        it.startActivity(intent)
                    }
                }
                // Codes 402, 1100201 and 1110301 open LoginCounterActivity only when isForward is
                // true, with type 0, 2 and 1.
                402 -> if (isForward) {
                    withContext(Dispatchers.Main) {
                        context?.let {
                            val intent = Intent(it, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 0)
                            intent.putExtras(bundle)
                            it.startActivity(intent)
                        }
                    }
                }
                1100201 -> if (isForward) {
                    withContext(Dispatchers.Main) {
                        context?.let {
                            val intent = Intent(it, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 2)
                            intent.putExtras(bundle)
                            it.startActivity(intent)
                        }
                    }
                }
                1110301 -> if (isForward) {
                    withContext(Dispatchers.Main) {
                        context?.let {
                            val intent = Intent(it, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 1)
                            intent.putExtras(bundle)
                            it.startActivity(intent)
                        }
                    }
                }
                500 -> withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
                504 -> LogUtils.w("断网中，没有网络缓存")
                HttpErrorHandler.CODE_UNKNOWN -> {
                    // The message is shown only while the networkStatus stored in Hawk is 1; when
                    // it was never stored, 1 is used.
                    if (Hawk.get<Int>("networkStatus", 1) == 1) {
                        withContext(Dispatchers.Main) { StockUtils.logMessage(result.msg) }
                    }
                }
                HttpErrorHandler.CODE_TIMEOUT -> LogUtils.w("网络连接超时或者网络连接不可达")
                HttpErrorHandler.CODE_IO -> LogUtils.i("IO异常")
                else -> {
                    // A code outside the whitelist shows its message when msg is not null. A
                    // whitelisted code is posted as an HttpErrorCodeEvent from the current
                    // coroutine thread, so another handler deals with it.
                    if (!AppConstants.ErrorCodes.HOLDER.whitelist().contains(result.code)) {
                        result.msg?.let { withContext(Dispatchers.Main) { StockUtils.logMessage(it) } }
                    } else {
                        // 白名单错误码，通过事件分发
                        EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                    }
                }
            }
        }
        // The result is returned unchanged so initData can pick its branch from result.code.
        return result
    }


}
