/*
 * Loads a paged list of warnings from the network, fetches quotes for their stocks into a cache,
 * and shows the rows in a RecyclerView with pull-to-refresh and load-more. Each load runs in
 * lifecycleScope: initData reads the shared page counter, fetchWarnList gets that page on the IO
 * dispatcher and reacts to error codes, updateWarns fetches the quotes, and the three-argument
 * updateWarnList fills or appends rows and advances page. onRefresh resets page to 1 before
 * loading, and load-more loads whatever page is current. Deletion goes through selectedId, which
 * is set when a row's U3 view is tapped and cleared once that row is removed.
 */
package fragment

import activity.AddWarnActivity
import adapter.WarnAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.QuoteCache
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import base.BaseFragment
import bean.HttpResult
import bean.PageMapBean
import bean.StockBaseBean
import bean.WarnListBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.RefreshListBinding9
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popWindow.DefPopWindow
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import utils.StockKeyBuilder
import utils.StockUtils
import views.DefLoadMoreView
import app.AppConstants
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import event.MineWarningListFragmentEvent
import http.ApiClients
import http.HttpErrorHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.LogUtils
import activity.LoginActivity
import bean.QuoteBean

/**
 * Shows a paged list of warnings. The no-argument constructor uses the default layout. Data first
 * loads on resume, or through network() when the connection returns; onLoadMore asks for the next
 * page.
 */
class DataFragment(private val layoutRes: Int) : BaseFragment<RefreshListBinding9>(), OnLoadMoreListener, OnRefreshListener {

    /**
     * The JvmName on these getters is needed because the JVM getters of adapter and popWindow
     * would otherwise be named getAdapter and getPopWindow, clashing with the private functions of
     * those names below; both objects are built on first access.
     */
    @get:JvmName("lazyAdapter") private val adapter: WarnAdapter by lazy { createAdapter() }
    @get:JvmName("lazyPopWindow") private val popWindow: DefPopWindow by lazy { createPopWindow() }

    /**
     * Read from the "marketType" argument in initView and sent with every warn-list request.
     */
    private var marketType: String = ""
    /**
     * Id of the row whose delete was confirmed through the popup; it is empty when no row is
     * pending.
     */
    private var selectedId: String = ""
    /**
     * Next page to request; 1 means the next load replaces the list, and it only grows after a
     * page that returned rows.
     */
    private var page: Int = 1
    /**
     * Holds the latest warn-list load, so that a new first-page load can cancel it.
     */
    private var loadJob: Job? = null

    /**
     * Uses the default layout when no layout resource is given.
     */
    constructor() : this(R.layout.x2)

    override fun getLayoutRes(): Int = layoutRes

    /**
     * Called by the adapter's load-more module, which createAdapter wires to this fragment; it
     * loads the current page value.
     */
    override fun onLoadMore() {
        initData()
    }

    override fun initView() {
        marketType = argumentBundle.getString("marketType", "")

        bindView.itemList.apply {
            layoutManager = LinearLayoutManager(this@DataFragment.context)
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // fragment's getAdapter is called with a qualified receiver.
            adapter = this@DataFragment.getAdapter()
        }
        bindView.refreshLayout.setOnRefreshListener(this)
    }

    override fun initData() {
        // The page is copied before launching so that the request and updateWarnList see the same
        // number even if page changes while the request is in flight.
        val page = this.page
        // A refresh cancels the previous load so that a late response cannot write stale rows over
        // the new first page; load-more calls do not cancel.
        if (page == 1) loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val paramMap = JSONObject().apply {
                put("page", page)
                put("marketType", marketType)
            }
            val fd = withContext(Dispatchers.IO) {
                fetchWarnList(mContext, true, this@DataFragment, paramMap)
            }
            // On success, quotes are fetched and cached before the rows are bound; on failure, the
            // refresh or load-more indicator is stopped in its failed state, depending on whether
            // this was the first page.
            if (fd.code == 1) {
                fd.data?.list?.let {
                    updateWarns(it)
                }
                withContext(Dispatchers.Main) {
                    updateWarnList(this@DataFragment, fd, page)
                }
            } else {
                if (page == 1) {
                    bindView.refreshLayout.finishRefresh(false)
                } else {
                    getAdapter().loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    /**
     * Loads only when the fragment is showing, the status is 1 and data has not been loaded yet;
     * otherwise it just records the status.
     */
    override fun network(networkStatus: Int) {
        mNetworkStatus = networkStatus
        if (isShow && networkStatus == 1) {
            if (!isDataInitiated) {
                initData()
            }
        }
    }

    /**
     * Resetting page to 1 makes initData cancel any running load and replace the list instead of
     * appending.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        initData()
    }

    /** A warning set or edited on AddWarnActivity: the list loads again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun warningChanged(event: MineWarningListFragmentEvent?) {
        // Reuses the pull-to-refresh path, so the list restarts from page 1.
        onRefresh(bindView.refreshLayout)
    }

    /**
     * The delete request is sent with selectedId; on success, the first row with that id is
     * removed and selectedId is cleared. If no row matches, selectedId keeps its value.
     */
    private fun deleteWarn() {
        showProgressDialog()
        lifecycleScope.launch {
            val paramMap = JSONObject().apply {
                put("id", selectedId)
            }
            val mutableLiveData = withContext(Dispatchers.IO) {
                ApiCallerCoroutine(mContext, true, this@DataFragment, paramMap)
            }
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
                if (mutableLiveData.code == 1) {
                    val index = getAdapter().data.indexOfFirst {
                        selectedId == it.id
                    }
                    if (index > -1) {
                        selectedId = ""
                        getAdapter().removeAt(index)
                    }
                }
            }
        }
    }

    // Loads the quotes of the given stocks into the quote cache before they are shown
    private suspend fun updateWarns(list: List<StockBaseBean>) {
        // An empty page sends no quote request.
        if (list.isEmpty()) return
        val instruments = StockKeyBuilder.buildStockKeys(list)
        val paramMap = HashMap<String, Any>().apply {
            put("instruments", instruments)
            // The keys come from StockKeyBuilder and are sent together with a format flag of 1.
            put("format", 1)
        }
        val mutableLiveData = withContext(Dispatchers.IO) {
            fetchPage(mContext, true, this@DataFragment, paramMap)
        }
        if (mutableLiveData.code == 1) {
            val pageMapBean = mutableLiveData.data
            pageMapBean?.list?.let {
                QuoteCache.putQuotes(it)
            }
            withContext(Dispatchers.Main) {
                // Redraws every row once the cache is filled; nothing happens on a failed quote
                // request, because fetchPage has already reported the error.
                getAdapter().notifyDataSetChanged()
            }
        }
    }

    private fun updateWarnList(result: HttpResult<WarnListBean>) {
        bindView.refreshLayout.finishRefresh(true)
        val list = result.data?.list ?: return
        if (page == 1) {
            getAdapter().data.clear()
        }
        getAdapter().data.addAll(list)
        getAdapter().notifyDataSetChanged()
        page++
    }

    /**
     * Confirmation popup for deleting a warning: the t1 view only closes it, while the M2 view
     * closes it and then calls deleteWarn.
     */
    private fun createPopWindow(): DefPopWindow {
        val window = DefPopWindow(mContext)
        window.setTitle(StockUtils.getStringRes(mContext, R.string.mi), R.id.Vi)
        window.getContentView().findViewById<View>(R.id.t1).setOnClickListener {
            onCancelClick(window, it)
        }
        window.getContentView().findViewById<View>(R.id.M2).setOnClickListener {
            onConfirmClick(window, it)
        }
        return window
    }

    private fun onCancelClick(window: DefPopWindow, view: View) {
        window.dismiss()
    }

    private fun onConfirmClick(window: DefPopWindow, view: View) {
        window.dismiss()
        deleteWarn()
    }

    /**
     * Builds the list adapter with a load-more footer that calls back into onLoadMore. B4 and U3
     * are registered as child click views so that taps on them reach onItemChildClick instead of
     * the row click.
     */
    private fun createAdapter(): WarnAdapter {
        val warnAdapter = WarnAdapter(null).apply {
            loadMoreModule.loadMoreView = DefLoadMoreView()
            loadMoreModule.setOnLoadMoreListener(this@DataFragment)
            addChildClickViewIds(R.id.B4, R.id.U3)
            setOnItemClickListener { baseQuickAdapter, view, position ->
                onSelectItem(this, baseQuickAdapter, view, position)
            }
            setOnItemChildClickListener { baseQuickAdapter, view, position ->
                onItemChildClick(this, baseQuickAdapter, view, position)
            }
        }
        return warnAdapter
    }

    /**
     * Tapping a row flips its selection flag and rebinds only that position, using R.id.p5 as the
     * payload.
     */
    private fun onSelectItem(warnAdapter: WarnAdapter, baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val warnBean = warnAdapter.data[position]
        warnBean.setSelect(!warnBean.isSelect)
        warnAdapter.notifyItemChanged(position, R.id.p5)
    }

    /**
     * B4 opens AddWarnActivity for the row's stock with type 1; a missing securityType is sent as
     * "1" and a missing greyFlag as 3. U3 stores the row id, or an empty id when it is null, then
     * asks for confirmation through the popup.
     */
    private fun onItemChildClick(warnAdapter: WarnAdapter, baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val warnBean = warnAdapter.data[position]
        when (view.id) {
            R.id.B4 -> {
                val bundle = Bundle().apply {
                    putInt("type", 1)
                    putString("symbol", warnBean.symbol)
                    putString("market", warnBean.market)
                    putString("securityType", warnBean.securityType ?: "1")
                    putInt("greyFlag", warnBean.greyFlag ?: 3)
                }
                startActivity(AddWarnActivity::class.java, bundle)
            }
            R.id.U3 -> {
                selectedId = warnBean.id ?: ""
                getPopWindow().showPopupWindow()
            }
        }
    }

    private fun getPopWindow(): DefPopWindow {
        return popWindow
    }

    private fun getAdapter(): WarnAdapter {
        return adapter
    }

    /**
     * Errors from the call are turned into an HttpResult by HttpErrorHandler, so the caller always
     * gets a result whose code it can check. Codes other than 1 are then dispatched: 401 opens
     * login; 1100201, 1110301 and 402 open LoginCounterActivity with types 2, 1 and 0, but only
     * when showError is true; 400 and 500 show fixed messages; other codes are posted as an event
     * when whitelisted, or else have their message shown.
     */
    private suspend fun fetchWarnList(context: Context?, showError: Boolean, fragment: DataFragment, paramMap: JSONObject): HttpResult<WarnListBean> {
        val result = try {
            ApiClients.getDefaultApi(fragment.mContext).getWarnList(paramMap)
        } catch (e: Throwable) {
            HttpErrorHandler.ErrorResultFactory.create<WarnListBean>(context, e)
                .also { LogUtils.logError("ApiCaller", e.message) }
        }
        if (result.code != 1) {
            val errorCode = result.code
            when (errorCode) {
                HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarn("---->数据拉取失败")
                HttpErrorHandler.CODE_IO -> LogUtils.logWarn("IO异常")
                504 -> LogUtils.logInfo("断网中，没有网络缓存")
                401 -> {
                    // UI work, such as starting activities and showing messages, switches to Main
                    // because this function is called from the IO dispatcher.
                    withContext(Dispatchers.Main) { openLoginAction(context, result) }
                }
                1100201 -> if (showError) {
                    withContext(Dispatchers.Main) {
                        showOtherDeviceLoginDilaog(context, errorCode, 2)
                    }
                }
                1110301 -> if (showError) {
                    withContext(Dispatchers.Main) {
                        showOtherDeviceLoginDilaog(context, errorCode, 1)
                    }
                }
                HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
                402 -> if (showError) {
                    withContext(Dispatchers.Main) {
                        showOtherDeviceLoginDilaog(context, errorCode, 0)
                    }
                }
                500 -> withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
                400 -> withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
                // An unknown error message is shown only while the stored "networkStatus" is 1;
                // the value counts as 1 when it is absent.
                HttpErrorHandler.CODE_UNKNOWN -> if (Hawk.get("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
                else -> if (AppConstants.ErrorCodeWhitelist.codes()
                        .contains(errorCode)
                ) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(errorCode))
                } else {
                    val msg = result.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(msg)
                        }
                    }
                }
            }
        }
        return result
    }

    // Opens the login counter screen with the error code and the kind of conflict
    private fun showOtherDeviceLoginDilaog(context: Context?, code: Int, type: Int) {
        // Does nothing when there is no context; "code" carries the server error code and "type"
        // carries the 0, 1 or 2 chosen by the caller.
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", code)
            bundle.putInt("type", type)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Requests quotes from the API returned by getApiForServer with argument 0, handling error
     * codes much like fetchWarnList. A 401 opens login even when handleAuthErrors is false,
     * whereas 1100201, 1110301 and 402 are handled only when it is true.
     */
    private suspend fun fetchPage(
        context: Context?,
        handleAuthErrors: Boolean,
        warnListFragment: DataFragment,
        hashMap: HashMap<String, Any>
    ): HttpResult<PageMapBean<Map<String, QuoteBean>>>{
        var result: HttpResult<PageMapBean<Map<String, QuoteBean>>>
        try {
            result = ApiClients.getApiForServer(
                warnListFragment.mContext,
                0
            ).getSecurityQuotes(hashMap)
        } catch (throwable: Throwable) {
            result = HttpErrorHandler.ErrorResultFactory.convert(context, throwable)
            LogUtils.logError("ApiCaller", throwable.message)
        }
        if (result.code == 1) return result
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarn("---->数据拉取失败")
            504 -> LogUtils.logInfo("断网中，没有网络缓存")
            1100201 -> if (handleAuthErrors) withContext(Dispatchers.Main) {
                loginCounterType2Launcher(context, result)
            }
            1110301 -> if (handleAuthErrors) withContext(Dispatchers.Main) {
                loginCounterType1Launcher(context, result)
            }
            402 ->{
                if (handleAuthErrors) withContext(Dispatchers.Main) {
                    showOtherDeviceLoginDilaog(context, result.code, 0)
                }
            }
            401 -> withContext(Dispatchers.Main) {
                loginActivityLauncher(context, result)
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // only shown while the cached network status is valid
                if (Hawk.get(
                        "networkStatus",
                        1
                    ) == 1
                ) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logWarn("IO异常")
            else ->{
                if (AppConstants.ErrorCodeWhitelist.codes()
                        .contains(result.code)
                ) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                } else {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(
                                it
                            )
                        }
                    }
                }
            }
        }
        return result

    }

    private fun notifyItemsChanged(list: List<StockBaseBean?>, warnListFragment: DataFragment) {
        for (i in list.indices) {
            warnListFragment.adapter.notifyItemChanged(i, 200)
        }
    }

    /**
     * On page 1 this stops the refresh, shows the empty text only for an empty list and replaces
     * the data. On later pages it appends the rows and ends load-more when a page comes back
     * empty. For example, if page 1 returns 20 rows, page becomes 2; if page 2 then returns none,
     * loadMoreEnd is called and page stays at 2.
     */
    private fun updateWarnList(warnListFragment: DataFragment, result: HttpResult<WarnListBean>, page: Int) {
        if (page == 1) {
            warnListFragment.bindView.refreshLayout.finishRefresh()
            result.data?.list?.let { list ->
                if (!list.isEmpty()) {
                    warnListFragment.bindView.emptyText.visibility = View.GONE
                } else {
                    warnListFragment.bindView.emptyText.visibility = View.VISIBLE
                }
            }
            // Carries selection over a refresh by instrument. If an old row with instrument X was
            // selected, the new row for X starts selected; an instrument that is not in the map
            // compares null with true, so its row starts unselected.
            result.data?.list?.let { list ->
                if (!list.isEmpty() && warnListFragment.adapter.data.isNotEmpty()) {
                    val map = HashMap<String, Boolean>()
                    for (i in warnListFragment.adapter.data.indices) {
                        map[warnListFragment.adapter.data[i].instrument] =
                            warnListFragment.adapter.data[i].isSelect
                    }
                    for (i in list.indices) {
                        list[i].isSelect = true == map[list[i].instrument]
                    }
                }
            }
            warnListFragment.adapter.setNewInstance(result.data?.list)
        } else{
            val list = result.data?.list
            if (list != null && !list.isEmpty()) {
               warnListFragment.adapter.addData(list)
               warnListFragment.adapter.loadMoreModule.loadMoreComplete()
            } else {
                warnListFragment.adapter.loadMoreModule.loadMoreEnd()
            }
        }

        if (result.data?.list?.isNotEmpty() == true) {
            val currentPage = warnListFragment.page
            warnListFragment.page = currentPage+1
        }
    }

    /**
     * Does nothing without a context; otherwise it starts LoginActivity with the error code as the
     * "code" extra.
     */
    private fun openLoginAction(context: Context?, result: HttpResult<*>) {
        context?.run {
            val intent = Intent(this, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }
}
