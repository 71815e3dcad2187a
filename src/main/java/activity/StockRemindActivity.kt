/*
 * Shows a paged list of stock reminder messages with pull-to-refresh and load-more. initView reads
 * the title, image URL and type from the intent extras, then wires the toolbar, adapter and
 * listeners. Both refresh, which first resets page to 1, and load-more call initData. initData
 * sends type and page to requestReminds off the main thread, then on the main thread replaces or
 * appends the adapter's data and moves page forward. requestReminds turns thrown errors into error
 * results and reacts to each failure code by logging, showing a message, opening a login screen or
 * posting an event.
 */
package activity

import app.AppConstants
import adapter.MessageRemindAdapter2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import base.BaseActivity
import bean.HttpResult
import bean.MessageRemindBean
import bean.PageListBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.BaseBarRefreshBinding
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

class StockRemindActivity(private val layoutRes: Int = R.layout.I) : BaseActivity<BaseBarRefreshBinding>(), View.OnClickListener, OnItemChildClickListener {
    private val adapter: MessageRemindAdapter2 by lazy {
        createAdapter()
    }
    /**
     * Set in initView from the "type" extra, defaulting to "stock_news", and sent as the "type"
     * request parameter.
     */
    private var type = ""
    /**
     * Next page to request. It starts at 1, refresh sets it back to 1, and it goes up by one only
     * after a response with code 1.
     */
    private var page = 1
    /**
     * Holds the running load so that a first-page load can cancel it; a stale load could otherwise
     * append its page after a refresh.
     */
    private var loadJob: Job? = null
    override fun getLayoutRes(): Int = layoutRes

    override fun initData() {
        // The page is copied when the call starts. The request and the choice between replacing
        // and appending then use the same value, even if a refresh resets the field while the
        // request is in flight.
        val page = this.page
        // Only first-page loads cancel the earlier job. A load-more starting while another load is
        // running does not cancel it.
        if (page == 1) loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val params = JSONObject()
            params["type"] = type
            params["page"] = page
            // showMsg is true here, so codes 402, 1110301 and 1100201 can open the login counter
            // screen.
            val response = withContext(Dispatchers.IO) { requestReminds(true, this@StockRemindActivity, params) }
            if (response.code == 1) {
                withContext(Dispatchers.Main) {
                    if (page == 1) {
                        bindingView.refreshLayout.finishRefresh()
                        // A null list leaves the empty view as it was. An empty list shows it and a
                        // non-empty list hides it.
                        response.data?.list?.let { list ->
                            if (list.size > 0) {
                                bindingView.emptyView.emptyRoot.visibility = View.GONE
                            } else {
                                bindingView.emptyView.emptyRoot.visibility = View.VISIBLE
                            }
                        }
                        // setList receives the list even when it is null. The empty-view toggle
                        // above runs only for a non-null list.
                        adapter.setList(response.data?.list)
                    } else {
                        // On later pages, a non-empty list is appended and load-more stays open.
                        // An empty or null list ends load-more.
                        response.data?.list?.let { list ->
                            if (list.size > 0) {
                                adapter.loadMoreModule.loadMoreComplete()
                                adapter.addData(list)
                            } else {
                                adapter.loadMoreModule.loadMoreEnd()
                            }
                        } ?: adapter.loadMoreModule.loadMoreEnd()
                    }
                    // Runs only on success and on the main thread, so a failed load retries the
                    // same page. For example, after page 1 loads, page becomes 2 and the next
                    // load-more requests page 2.
                    this@StockRemindActivity.page++
                }
            } else {
                withContext(Dispatchers.Main) {
                    if (page == 1) {
                        // Marks the refresh as failed. page is not changed, so the next refresh
                        // asks for page 1 again.
                        bindingView.refreshLayout.finishRefresh(false)
                    } else {
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
        }
    }

    override fun initView(bundle: Bundle?) {
        val bund: Bundle = intentExtras
        val title = bund.getString("title", "")
        val url = bund.getString("url", "")
        type = bund.getString("type", "stock_news")
        // TextUtils.isEmpty is true for both null and "", so either falls back to the string
        // resource.
        val titl = if (TextUtils.isEmpty(title)) StockUtils.getStringRes(this,R.string.e8) else title
        bindingView.toolbar.title.text = titl
        bindingView.toolbar.rightTitle.text = getString(R.string.message_my_alerts)
        bindingView.toolbar.rightTitle.setOnClickListener(this)
        // The id is set to R.id.kf so that onClick can recognise taps on this view.
        bindingView.toolbar.rightTitle.id = R.id.kf
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.imageUrl = url
        adapter.addChildClickViewIds(R.id.Ob)
        adapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        // Load-more fetches only once a first page has succeeded (page > 1). Before that it just
        // ends the load-more state, passing true to loadMoreEnd.
        adapter.loadMoreModule.setOnLoadMoreListener {
            if (page > 1) {
                initData()
            } else {
                adapter.loadMoreModule.loadMoreEnd(true)
            }
        }
        bindingView.recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener(this)
        bindingView.refreshLayout.setOnRefreshListener { refreshLayout ->
            page = 1
            initData()
        }
    }

    /**
     * 监听网络状况
     */
    override fun network(status: Int) {
        // With status 1, the list is loaded if no data has been initiated yet, and the toolbar tip
        // is hidden. Any other status shows the tip.
        if (status == 1) {
            if (!isDataInitiated) {
                initData()
            }
            bindingView.toolbar.hideTip()
        } else {
            bindingView.toolbar.showTip()
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.kf) {
            baseStartActivity(MineWarningActivity::class.java, true)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*,*>, view: View, i: Int) {
        val item = this.adapter.data[i]
    }

    companion object {
        /**
         * The adapter starts with null data; setList fills it after the first page arrives.
         */
        private fun createAdapter(): MessageRemindAdapter2 = MessageRemindAdapter2(null)

        private suspend fun requestReminds(showMsg: Boolean,
                                           context: Context?,
                                           params: JSONObject): HttpResult<PageListBean<MessageRemindBean>> {
            // Any Throwable from the call becomes an error result from ErrorResultFactory,
            // including the NullPointerException thrown by context!! when context is null. The
            // function therefore returns a result instead of throwing.
            val response: HttpResult<PageListBean<MessageRemindBean>> = try {
                ApiClients.getDefaultApi(context!!).getPagedMessageList(params)
            } catch (e: Throwable) {
                val errorResult = HttpErrorHandler.ErrorResultFactory.create(context, e)
                LogUtils.logError("ApiCaller", e.message)
                errorResult
            }
            // Only code 1 returns early. Every other branch runs its side effect and then falls
            // through to return the same response, so the caller still has to check the code.
            when (response.code) {
                1 -> return response
                HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->数据拉取失败")
                504 ->
                    //断网中，没有网络缓存
                    LogUtils.logWarning("断网中，没有网络缓存")
                400 ->
                    //参数错误
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage("param error")
                    }
                401 ->
                    //无权限
                    withContext(Dispatchers.Main) {
                        OpenLoginCoroutine(context, response)(this)
                    }
                500 ->
                    //服务器内部错误
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage("server error")
                    }
                402 ->
                    if (showMsg) withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", response.code)
                            bundle.putInt("type", 0)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                1110301 ->
                    if (showMsg) withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", response.code)
                            bundle.putInt("type", 1)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                1100201 ->
                    if (showMsg) withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", response.code)
                            bundle.putInt("type", 2)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                HttpErrorHandler.CODE_UNKNOWN ->
                    // the server message is only shown while the network status is 1
                    if (Hawk.get<Int>("networkStatus", 1) == 1)
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(response.msg)
                        }
                HttpErrorHandler.CODE_TIMEOUT ->                 //网络超时
                    LogUtils.logWarning("网络连接超时或者网络连接不可达")
                HttpErrorHandler.CODE_IO ->                 //io异常
                    LogUtils.logError("IO异常")
                else -> if (!AppConstants.ErrorCodeWhitelist.whitelist().contains(response.code)) {
                    val data = response.msg
                    if (data != null) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(data)
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(response.code))
                }
            }
            return response
        }
    }
}
