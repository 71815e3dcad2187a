/*
 * Shows a paged, sortable and filterable table of warrants for one underlying symbol and market,
 * loaded from a warrant-list request. initView reads the symbol, market and security type from the
 * arguments. Header taps and the filter popup change the shared sort and filter fields, reset page
 * to 1 and call initData, which builds a JSON request from those fields and then either replaces
 * the rows or appends them. Load-more requests, onResume and network changes all reload through
 * the same initData path. Failed requests go through handleFailure, which logs, shows a message,
 * opens a login screen or posts an event, depending on the result code.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import activity.StockDetailsActivity
import adapter.WarrantAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.AppConstants
import app.AppDefaults
import base.BaseFragment
import bean.FilterBean
import bean.FilterListBean
import bean.FilterTypeBean
import bean.HttpResult
import bean.PageListBean
import bean.StockBaseBean
import bean.WarrantBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.databinding.WarrantsListBinding
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import popWindow.FilterPopupWindow
import utils.LogUtils
import utils.StockUtils
import views.DefLoadMoreView
import views.WarrantsRv

/**
 * 权证表格
 */
class WarrantsFragment(
    private val layoutResId: Int = com.sylelix.mp.R.layout.warrants_list,
) : BaseFragment<WarrantsListBinding>() {

    private var filterField = ""  //排序字段
    private var filterOrder = ""  //排序规则
    private var underlyingSymbol = ""  //标的品种
    private var market = ""  //市场
    private var securityType = ""  //证券类型
    /**
     * Next page to request, starting at 1. initData copies it when it starts, and it only goes up
     * after a successful non-empty response, so a failed or empty load asks for the same page next
     * time.
     */
    private var page = 1
    /**
     * A first-page load cancels this job before starting, so an older response cannot overwrite
     * newer rows. A later-page load replaces the reference without cancelling the previous job.
     */
    private var loadJob: Job? = null
    override fun getLayoutRes(): Int = layoutResId

    /**
     * Built on first use, which happens in initView after market has been read from the arguments,
     * so it receives that market value.
     */
    private val loadMoreView by lazy { DefLoadMoreView(true, market) }

    //表格列表
    private val adapter: WarrantAdapter by lazy {
        // Starts with no data; rows come only from initData, through setNewData or addData.
        WarrantAdapter(null)
    }

    /**
     * Read from the host activity's intent extra "type", default 1. When it is 2, the host
     * activity finishes after opening a details screen.
     */
    private var openType = 1  //是否行情跳转
    private var isSpecialMarket = false //是否为有配额的市场

    //加载结果回调
    interface SwitchCallback {
        /**
         * Receives true when a first-page load succeeds and false when it fails; later pages never
         * call it.
         */
        fun onLoadStateChanged(state: Boolean)
    }

    private val contextRef: WeakReference<Context> by lazy { WeakReference(mContext) }
    /**
     * Casts the hosting context on first use, so the context that hosts this fragment must
     * implement SwitchCallback.
     */
    val switchCallback: SwitchCallback by lazy { contextRef.get() as SwitchCallback }

    /**
     * Overwritten at the start of every initData; onResume compares it with the current market
     * level to decide whether to reload.
     */
    private var lastTradingState = -9999 //市场状态

    /**
     * 筛选集合
     */
    private val filterTypes: MutableList<FilterTypeBean> by lazy {
        // Preloaded with saved filters only when the warrant filter switch is on. Otherwise it
        // starts empty, and requests carry no filter fields until the popup is confirmed.
        if (AppDefaults.isWarrantFilterOn()) AppDefaults.getWarrantFilters() else mutableListOf()
    }

    private var lastFilterTime = 0L

    /**
     * 筛选弹窗
     */
    private val filterPopup: FilterPopupWindow by lazy {
        FilterPopupWindow(mContext, object : FilterPopupWindow.FilterCallback {
            override fun onFilterConfirmed(args: MutableList<FilterTypeBean>) {
                lastFilterTime = System.currentTimeMillis()
                filterTypes.clear()
                filterTypes.addAll(args)
                // Counts every entry in each group's args, selected or not, and a group with null
                // args adds 0. For example, groups with 3 and 2 entries show 5.
                var size = 0 //筛选数量
                for (i in args.indices) {
                    size += args[i].args?.size ?: 0
                }
                bindView.warrantsList.setFilterSize(size)

                // Runs on the fragment's lifecycle scope, so the reload after the 300 ms pause is
                // dropped if that scope ends first.
                lifecycleScope.launch {
                    delay(300)
                    page = 1
                    initData()
                }
            }

        })
    }

    override fun initView() {
        underlyingSymbol = argumentBundle.getString("symbol") ?: ""
        market = argumentBundle.getString("market") ?: ""
        // The two-argument getString gives "1" when the key is absent or its value is null.
        securityType = argumentBundle.getString("securityType", "1")
        openType = activity?.intent?.getIntExtra("type", 1) ?: 1
        isSpecialMarket = StockUtils.hasQuota(market)

        //表格点击事件
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val model = adapter.getItem(position) as WarrantBean
            //市场无权限，可查看二级行情
            if (!StockUtils.isSupported(mContext, model.market)) {
                // A tap opens the details screen only when StockUtils.isSupported returns false
                // for the row's market; for supported markets the tap does nothing here. A missing
                // security type is sent as "1".
                val bundle = Bundle().apply {
                    putString("symbol", model.symbol)
                    putString("market", model.market)
                    putString("securityType", model.securityType ?: "1")
                    putInt("type", 2) //行情表格进入二级行情
                }
                startActivity(StockDetailsActivity::class.java, bundle)
                // When this screen was itself opened with type 2, the host activity closes after
                // launching details.
                if (openType == 2) activity?.finish()
            }
        }

        bindView.warrantsList.setAdapter(adapter)
        // The adapter records x for rows bound later, and each row view already held in
        // scrollViews is scrolled now, so the rows stay aligned with the header.
        bindView.warrantsList.onHeaderScroll = { x -> adapter.updateScrollX(x); adapter.scrollViews.forEach { it.scrollTo(x, 0) } }
        bindView.warrantsList.setOnClickListenerRv(object : WarrantsRv.OnClickListenerRv {
            //筛选
            override fun filter() {
                // Saved filters fill the popup at once. Otherwise the options are fetched, and
                // the popup shows before they arrive, so it is filled in later.
                val list = Hawk.get("warrantFilter", ArrayList<FilterTypeBean>())
                if (list.size > 0) {
                    filterPopup.syncSelections(list)
                } else loadFilterList()

                filterPopup.showPopupWindow()
            }

            override fun onClick(v: View, tag: Int) {
                bindView.warrantsList.initOther(tag)
                val sort = bindView.warrantsList.vTag(tag)
                // Tags 0 to 9 map to the server's sort field names. Any other tag only logs a
                // warning and leaves the sort and the data unchanged.
                when (tag) {
                    //最新
                    0 -> applyFilterSort(sort, "latestPrice")
                    //涨跌幅
                    1 -> applyFilterSort(sort, "gain")
                    //涨跌
                    2 -> applyFilterSort(sort, "chg")
                    //成交量
                    3 -> applyFilterSort(sort, "volume")
                    //成交额
                    4 -> applyFilterSort(sort, "amount")
                    //行使价
                    5 -> applyFilterSort(sort, "exercisePrice")
                    //换股价
                    6 -> applyFilterSort(sort, "strikePrice2")
                    //行使比例
                    7 -> applyFilterSort(sort, "strikePrice1")
                    //收回价
                    8 -> applyFilterSort(sort, "callPrice")
                    //到期日
                    9 -> applyFilterSort(sort, "maturityDate")

                    else -> LogUtils.w("未知筛选项")
                }
            }
        })

        adapter.loadMoreModule.loadMoreView = loadMoreView
        adapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
    }

    /**
     * sort is compared with the strings "0" and "1", so any other value, including null or a
     * non-string, gives ascending. For example, tapping tag 1 with sort "1" sends field "gain"
     * with order "DESC". Every call restarts from page 1.
     */
    private fun applyFilterSort(sort: Any?, field: String) {
        //"0"取消排序，"1"降序，其他升序
        if (sort == "0") {
            filterField = ""
            filterOrder = ""
        } else if (sort == "1") {
            filterField = field
            filterOrder = "DESC"
        } else {
            filterField = field
            filterOrder = "ASC"
        }
        page = 1
        initData()
    }

    override fun initData() {
        // Stored before the request so that onResume can detect a change in market state since
        // this load.
        lastTradingState = AppDefaults.getMarketLevel(market) //保存市场交易状态

        // Local copy, so the coroutine uses the page number from launch time even if the field
        // changes before the response arrives.
        val page = this.page
        if (page == 1) loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val map = JSONObject()
            // The security types sent here are fixed and do not come from the securityType field.
            map.put("securityTypes", "11,12,13")
            map.put("underlyingSymbol", underlyingSymbol)
            if (filterField.isNotBlank()) map.put("field", filterField) //排序字段
            if (filterOrder.isNotBlank()) map.put("order", filterOrder) //排序规则

            //权证筛选字段
            for (i in filterTypes.indices) {
                // Each filter group adds a key named by its type, holding its selected ids joined
                // by commas. A group with nothing selected sends an empty string, and a repeated
                // type overwrites the earlier one.
                map[filterTypes[i].type] = joinSelectedIds(filterTypes[i].args)
            }

            map.put("page", page)
            map.put("pageSize", 20)
            // fetchWarrantList turns thrown errors into an error result, so this call returns a
            // result instead of throwing.
            val result = withContext(Dispatchers.IO) {
                fetchWarrantList(mContext, map, true)
            }

            // Only code 1 counts as success. The first page replaces all rows and updates the
            // empty state; a later page either appends rows or, when empty, ends load-more.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    val list = result.data?.list
                    if (page == 1) {
                        switchCallback.onLoadStateChanged(true)
                        bindView.warrantsList.isEmpty(list?.size ?: 0)
                        bindView.warrantsList.onSuccess()
                        adapter.setNewData(list)
                    } else {
                        if (list.isNullOrEmpty()) {
                            adapter.loadMoreModule.loadMoreEnd()
                        } else {
                            adapter.addData(list)
                            adapter.loadMoreModule.loadMoreComplete()
                        }
                    }

                    // For example, if page 1 returns 20 rows the field becomes 2, and the next
                    // loadMore asks for page 2.
                    if (!list.isNullOrEmpty()) this@WarrantsFragment.page++
                }
            } else {
                // On failure the page is unchanged. The first page reports false to the host, and
                // a later page marks load-more as failed so it can be retried.
                withContext(Dispatchers.Main) {
                    if (page == 1) {
                        bindView.warrantsList.onSuccess()
                        switchCallback.onLoadStateChanged(false)
                    } else {
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
        }
    }

    /**
     * Markets with a quota always request the next page. Other markets request more only while
     * fewer than 20 rows are loaded: with 12 rows initData runs, but with 20 the count goes to the
     * view and load-more ends.
     */
    private fun loadMore() {
        //无配额市场已满一页时不再加载更多
        if (StockUtils.hasQuota(market) || adapter.data.size < 20) {
            initData()
        } else {
            loadMoreView.setCurrentCount(adapter.data.size)
            adapter.loadMoreModule.loadMoreEnd(false)
        }
    }

    /**
     * Fills the popup only on success. On failure handleFailure has already run and the popup
     * keeps whatever it showed.
     */
    private fun loadFilterList() {
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                fetchWarrantFilters(mContext, true)
            }

            if (result.code != 1) return@launch
            withContext(Dispatchers.Main) {
                result.data?.filter?.let { filterPopup.syncSelections(it) }
            }
        }
    }

    /**
     * Any throwable from the request is turned into a result by HttpErrorHandler. Any code other
     * than 1 goes through handleFailure before returning, so callers only need to check the code.
     */
    private suspend fun fetchWarrantFilters(
        context: Context?,
        handleErrorUiEvent: Boolean,
    ): HttpResult<FilterListBean> {
        val result = try {
            ApiClients.getApiForServer(mContext, 0).getWarrantFilters()
        } catch (throwable: Throwable) {
            HttpErrorHandler.fromThrowable(context, throwable).also {
                LogUtils.e("ApiCaller", throwable.message)
            }
        }

        if (result.code != 1) {
            handleFailure(context, result, handleErrorUiEvent)
        }

        return result
    }

    /**
     * For example, ids 3, 5 and 7 with 3 and 7 selected give "3,7". A null list or no selection
     * gives "".
     */
    private fun joinSelectedIds(list: List<FilterBean>?): String {
        if (list == null) return ""
        val builder = StringBuilder()
        for (i in list.indices) {
            if (list[i].isSelect) {
                if (builder.isNotEmpty()) builder.append(",")
                builder.append(list[i].id)
            }
        }
        return builder.toString()
    }

    /**
     * Same pattern as fetchWarrantFilters: exceptions become results, and a code other than 1 is
     * handled before the result is returned.
     */
    private suspend fun fetchWarrantList(
        context: Context?,
        map: JSONObject,
        handleErrorUiEvent: Boolean,
    ): HttpResult<PageListBean<WarrantBean>> {
        val result = try {
            ApiClients.getApiForServer(mContext, 0).getWarrantList(map)
        } catch (throwable: Throwable) {
            HttpErrorHandler.fromThrowable(context, throwable).also {
                LogUtils.e("ApiCaller", throwable.message)
            }
        }

        if (result.code != 1) {
            handleFailure(context, result, handleErrorUiEvent)
        }

        return result
    }

    /**
     * UI work switches to the main thread, and screens open only when context is non-null. Code
     * 401 opens the login screen even when handleErrorUiEvent is false. The three codes that open
     * LoginCounterActivity do so only when it is true, each with its own type (2, 1 or 0).
     */
    private suspend fun handleFailure(
        context: Context?,
        result: HttpResult<*>,
        handleErrorUiEvent: Boolean = true,
    ) {
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.e("---->数据拉取失败")
            }

            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
            }

            504 -> {
                LogUtils.w("断网中，没有网络缓存")
            }

            1100201 -> {
                if (handleErrorUiEvent) {
                    withContext(Dispatchers.Main) {
                        context?.let {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle().apply {
                                putInt("code", result.code)
                                putInt("type", 2)
                            }
                            intent.putExtras(bundle)
                            it.startActivity(intent)
                        }
                    }
                }
            }

            1110301 -> {
                if (handleErrorUiEvent) {
                    withContext(Dispatchers.Main) {
                        context?.let {
                            val i = Intent(context, LoginCounterActivity::class.java)
                            val bundle2 = Bundle().apply {
                                putInt("code", result.code)
                                putInt("type", 1)
                            }
                            i.putExtras(bundle2)
                            it.startActivity(i)
                        }
                    }
                }
            }

            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
            }

            401 -> {
                // 跳转登录页
                withContext(Dispatchers.Main) {
                    context?.let {
                        val i = Intent(context, LoginActivity::class.java)
                        val bundle = Bundle().apply {
                            putInt("code", result.code)
                        }
                        i.putExtras(bundle)
                        it.startActivity(i)
                    }
                }
            }

            402 -> {
                if (handleErrorUiEvent) {
                    withContext(Dispatchers.Main) {
                        context?.let {
                            val i = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle().apply {
                                putInt("code", result.code)
                                putInt("type", 0)
                            }
                            i.putExtras(bundle)
                            it.startActivity(i)
                        }
                    }
                }

            }

            HttpErrorHandler.CODE_UNKNOWN -> {
                // The message shows only when the stored network status is 1, and a missing value
                // also counts as 1.
                val state = Hawk.get("networkStatus", 1)
                if (state == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }

            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.w("网络连接超时或者网络连接不可达")

            }

            HttpErrorHandler.CODE_IO -> {
                LogUtils.e("IO异常")
            }

            else -> {
                // Codes in the whitelist are posted as an event for another part of the app to
                // handle; any other code shows its message when msg is non-null.
                if (AppConstants.ErrorCodes.HOLDER.whitelist.contains(result.code)) {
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
    }

    /*** 公共 ***/

    fun setUnderlying(info: StockBaseBean?) {
        // A null argument leaves all fields as they are. Otherwise only the symbol and security
        // type change, market stays the same, and no reload starts here, so the caller has to
        // trigger one, for example with reloadIfShown.
        if (info == null) return
        underlyingSymbol = info.symbol ?: ""
        securityType = info.securityType ?: "1"

    }

    override fun network(state: Int) {
        mNetworkStatus = state
        // A load starts only when all three hold: the network state is 1, the page is showing, and
        // data has not yet been loaded.
        if (isShow && state == 1) { //有网，且页面在此展示，且数据未初始化 才有效
            if (!isDataInitiated) {
                initData()
            }
        }
    }

    /**
     * 页面展示时重新拉取第一页数据
     */
    fun reloadIfShown() {
        if (isShow) {
            page = 1
            initData()
        }
    }

    /**
     * 页面未销毁时，从其他页面返回此页面时，判断市场状态是否变化，有变化需重新拉取数据
     */
    override fun onResume() {
        super.onResume()
        // Because initData refreshes lastTradingState on every load, this compares with the level
        // at the most recent request, not the level at the last resume.
        if (lastTradingState != AppDefaults.getMarketLevel(market)) {
            page = 1
            initData()
        }
    }

}
