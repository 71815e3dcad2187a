/*
 * Shows a paged list of IPO entries for one market type and starts the detail, prospectus and
 * subscription screens from it. Loads run in lifecycle coroutines through callApi, which makes
 * each request on the IO dispatcher, turns thrown errors into a result and reacts to error codes
 * with messages or login screens. The fields page, loadJob and isDataInitiated are shared by the
 * load path, pull-to-refresh, load-more, EventBus handlers, network callbacks and onResume. Any
 * path that sets page back to 1 makes the next load replace the list instead of appending to it.
 */
package fragment

import activity.IPORecordListActivity
import activity.IPOSubscribeActivity
import activity.LoginActivity
import activity.LoginCounterActivity
import activity.StockDetailsActivity
import activity.WebViewActivity
import adapter.IpoAdapter3
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppConstants
import app.IpoCache
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import base.BaseFragment
import bean.HttpResult
import bean.IPOBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.SimpleRefreshListBinding
import com.orhanobut.hawk.Hawk
import event.ChangeOrderEvent
import event.HttpErrorCodeEvent
import event.IPOSubSuccessEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import popWindow.DefPopWindow
import utils.LogUtils
import utils.StockUtils
import views.DefLoadMoreView

/**
 * The layout defaults to R.layout.l2 but can be swapped through the constructor; getLayoutRes
 * returns whichever was passed.
 */
class IpoListFragment(private val layoutRes: Int = R.layout.l2) : BaseFragment<SimpleRefreshListBinding>(), OnItemChildClickListener ,
    OnItemClickListener {
    override fun getLayoutRes(): Int = layoutRes
    /**
     * Created with no data; initData fills it with setList for the first page and addData for
     * later pages.
     */
    private val adapter: IpoAdapter3 by lazy { IpoAdapter3(null) }
    private val popWindow: DefPopWindow by lazy { DefPopWindow(mContext) }
    /**
     * Read from the fragment arguments in initView and sent as the "type" request field; it is
     * empty when the argument is absent.
     */
    private var marketType = ""
    /**
     * Next page to request. It grows only after a non-empty page arrives, so a first page of 10
     * items moves it from 1 to 2.
     */
    private var page: Int = 1
    /**
     * Most recent load; a first-page load cancels it so an older load-more cannot append rows
     * after a refresh.
     */
    private var loadJob: Job? = null

    /**
     * Does not load by itself: resetting page and clearing isDataInitiated lets the next network
     * callback pass its guard and reload.
     */
    @Subscribe
    fun changeOrder(changeOrderEvent: ChangeOrderEvent?) {
        changeOrderEvent?.let {
            page = 1
            isDataInitiated = false
        }
    }

    /**
     * A successful subscription reloads the list from the first page right away.
     */
    @Subscribe
    fun event(ipoEvent: IPOSubSuccessEvent?) {
        ipoEvent?.let {
            page = 1
            initData()
        }
    }

    override fun initData() {
        // Local copy, so the coroutine uses the page number from launch time even if this.page
        // changes while the request is running.
        val page = this.page
        if (page == 1) loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val map = JSONObject()
            map["page"] = page
            map["pageSize"] = 10
            map["type"] = marketType

            // validate = true lets callApi open the counter-login screen for codes 402, 1100201
            // and 1110301.
            val bean = callApi(true) { ApiClients.getApiService(mContext).getIpoList(map) }
            if (bean.code == 1) {
                val list = bean.data?.list
                // Cached before the UI update, even when the list is null or empty.
                IpoCache.cacheIpoList(list)
                withContext(Dispatchers.Main) {
                    if (page == 1) {
                        bindView.refreshLayout.finishRefresh(true)
                        // The empty view shows only for a non-null empty list; a null list gives
                        // size null, which is not 0, so it stays hidden.
                        bindView.rootLayout.visibility = if (bean.data?.list?.size == 0) View.VISIBLE else View.GONE
                        adapter.setList(bean.data?.list)
                    } else {
                        val list = bean.data?.list
                        if (!list.isNullOrEmpty()) {
                            adapter.loadMoreModule.loadMoreComplete()
                            adapter.addData(list)
                        } else {
                            // An empty or null later page ends load-more; false keeps the
                            // end-of-list footer visible instead of hiding it.
                            adapter.loadMoreModule.loadMoreEnd(false)
                        }
                    }

                    // Runs on the main thread after the rows are bound. Example: page 1 returns 10
                    // items, so page becomes 2; if page 3 comes back empty, page stays 3.
                    if (!list.isNullOrEmpty()) {
                        this@IpoListFragment.page++
                    }
                }
            } else {
                // On failure page is left unchanged, so a retry asks for the same page again.
                withContext(Dispatchers.Main) {
                    if (page == 1) {
                        bindView.refreshLayout.finishRefresh(false)
                    } else {
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
        }
    }

    override fun initView() {
        marketType =  argumentBundle.getString("marketType") ?: ""

        adapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        // Load-more starts switched off here, even though its listener is registered below.
        adapter.loadMoreModule.isEnableLoadMore = false

        bindView.itemList.layoutManager = LinearLayoutManager(mContext)
        adapter.addChildClickViewIds(R.id.Qh)
        adapter.setOnItemChildClickListener(this)
        adapter.setOnItemClickListener(this)
        // page > 1 means a non-empty first page has already arrived; otherwise the module is ended
        // with its footer hidden.
        adapter.loadMoreModule.setOnLoadMoreListener {
            if (page > 1) {
                initData()
            } else {
                adapter.loadMoreModule.loadMoreEnd(true)
            }
        }

        // The refresh layout's own load-more is turned off because paging is driven by the
        // adapter's load-more module.
        bindView.refreshLayout.setEnableLoadMore(false)
        bindView.refreshLayout.setOnRefreshListener {
            page = 1
            initData()
        }
        bindView.itemList.adapter = adapter
    }

    override fun network(state: Int) {
        // Loads only while the fragment is shown, state equals 1 and no data has been initiated
        // yet.
        if (!isShow || state != 1 || isDataInitiated) return

        page = 1
        initData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.data[position]
        // Opens details only when isSupported returns false for the item's market. A missing
        // securityType is sent as "1" and a missing greyFlag as 0.
        if (!StockUtils.isSupported(mContext, item.market)) {
            val bundle = Bundle()
            bundle.putString("symbol", item.symbol)
            bundle.putString("market", item.market)
            bundle.putString("securityType", item.securityType ?: "1")
            bundle.putInt("greyFlag", item.greyFlag ?: 0)
            startActivity(StockDetailsActivity::class.java, bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        // After the first load, returning to the fragment reloads page 1, but only when either
        // account check is true.
        if (isDataInitiated) {
            if (isSwiftAccount() || isSwiftSecurityAccount()) {
                page = 1
                initData()
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.data[position]
        when (view.id) {
            R.id.Qh -> {
                if (!StockUtils.isSupported(mContext, item.market)) {
                    subscribeIpo(item)
                }
            }

            R.id.Ap -> {
                // A null or blank link shows a toast instead of opening the web view.
                if (item.prospectusLink.isNullOrBlank()) {
                    LogUtils.showToast("没有招股书")
                } else {
                    val bundle = Bundle()
                    bundle.putString("title", StockUtils.getStringRes(mContext, R.string.yA))
                    bundle.putString("url", item.prospectusLink)
                    startActivity(WebViewActivity::class.java, bundle)
                }
            }
        }
    }

    /**
     * Shows a progress dialog that is dismissed on the main thread once the account check returns.
     * With validate = false, callApi does not redirect, so this method opens the counter-login
     * screen for 402 itself. Code 1 opens the record list for an entry that is already subscribed,
     * or otherwise the subscribe form with the bean serialized into it. Any other code only
     * dismisses the dialog.
     */
    private fun subscribeIpo(bean: IPOBean) {
        showProgressDialog()
        lifecycleScope.launch {
            val bindSecurityBean = callApi(validate = false) { ApiClients.getApiService(mContext).validateAssetAccount() }
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
                when (bindSecurityBean.code) {
                    1 -> {
                        if (bean.isSubscribe) {
                            startActivity(IPORecordListActivity::class.java)
                        } else {
                            val bundle = Bundle()
                            bundle.putSerializable("bean", bean)
                            startActivity(IPOSubscribeActivity::class.java, bundle)
                        }
                    }

                    402 -> {
                        startActivity(LoginCounterActivity::class.java)
                    }
                }
            }
        }
    }

    // Runs the request on the IO dispatcher and reacts to the common error codes of the result.
    private suspend inline fun <T> callApi(
        validate: Boolean,
        crossinline request: suspend () -> HttpResult<T>
    ): HttpResult<T> {
        // mContext is read once before switching threads; the null checks below guard every
        // activity launch.
        val context = mContext
        return withContext(Dispatchers.IO) {
            val result: HttpResult<T> = try {
                request()
            } catch (e: Throwable) {
                // Cancellation is rethrown so a cancelled load stops, instead of becoming an error
                // result that would update the UI.
                if (e is CancellationException) throw e
                // The handler turns the throwable into an HttpResult, whose code then goes through
                // the same when block as server codes.
                HttpErrorHandler.handle(context, e).also { LogUtils.error("ApiCaller", e.message) }
            }
            // Success returns early and skips all error handling.
            if (result.code == 1) {
                return@withContext result
            }
            when (result.code) {
                HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.debug("---->数据拉取失败")
                500 -> withContext(Dispatchers.Main) { StockUtils.showMessage("server error") }
                504 -> LogUtils.showToast("断网中，没有网络缓存")
                // These three codes redirect only when validate is set; the "type" extra is 2, 1
                // or 0 depending on the code.
                1100201 -> if (validate) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 2)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }
                1110301 -> if (validate) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 1)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }
                400 -> withContext(Dispatchers.Main) { StockUtils.showMessage("param error") }
                // 401 opens the login screen whatever validate is.
                401 -> withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
                402 -> if (validate) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 0)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }
                // Shown only when the Hawk value "networkStatus", which defaults to 1, equals 1.
                HttpErrorHandler.CODE_UNKNOWN -> if (Hawk.get("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) { StockUtils.showMessage(result.msg) }
                }
                HttpErrorHandler.CODE_TIMEOUT -> LogUtils.showToast("网络连接超时或者网络连接不可达")
                HttpErrorHandler.CODE_IO -> LogUtils.debug("IO异常")
                else -> if (!AppConstants.ErrorCodeWhitelist.codes().contains(result.code)) {
                    result.msg?.let { msg ->
                        withContext(Dispatchers.Main) { StockUtils.showMessage(msg) }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
            // Failed results are returned as well, so callers can branch on code for things like
            // finishRefresh(false) or loadMoreFail.
            result
        }
    }

}
