/*
 * Shows a paged list of trade records filtered by a date range and a status, above which sits a
 * panel that switches between a calendar range picker and a three-column status grid. Every load
 * goes through initData, which builds request parameters from the page, currency, startTime,
 * endTime and status fields and awaits fetchRecords. fetchRecords calls the API on the IO
 * dispatcher, reacts to the result code with messages, login screens or events, and returns the
 * result unchanged. Back on the main thread, page 1 replaces the list and later pages append to
 * it. Refresh, a new date range and a new status each reset page to 1 before loading, while
 * load-more and reconnection load the current page.
 */
package activity

import adapter.ConfigAdapter
import adapter.TradeRecordAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppConfig
import app.AppConstants
import app.LanguageConfig
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import base.BaseActivity
import bean.ConfigItemBean
import bean.HttpResult
import bean.PageListBean
import bean.TradeRecordBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.CalendarPageBinding
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import event.ThemeSuccess
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import utils.AppLanguage
import utils.DateUtils
import utils.LogUtils
import utils.StockUtils
import views.CalendarSelectView
import views.DefLoadMoreView
import views.decoration.IPODecoration
import views.decoration.listener.PowerGroupListener
import java.util.Calendar

/**
 * Because the only constructor parameter has a default, Kotlin also emits a no-argument
 * constructor, so the system can create the activity and getLayoutRes then returns R.layout.P0.
 */
class TradeRecordActivity(private val layoutRes: Int = R.layout.P0) : BaseActivity<CalendarPageBinding>(),
    OnItemClickListener, View.OnClickListener, OnLoadMoreListener {

    /**
     * Both bounds are epoch milliseconds and stay 0 until initView sets a default range; the
     * calendar callback later replaces them.
     */
    private var endTime: Long = 0
    private var startTime: Long = 0
    /**
     * Resolved on first access, which happens while the status field below is being initialized,
     * so the list is read when the activity is constructed.
     */
    private val statusList: MutableList<ConfigItemBean<Int>> by lazy { requireStatusList() }
    private val filterAdapter: ConfigAdapter by lazy { requireConfigAdapter() }
    private val recordAdapter: TradeRecordAdapter by lazy { requireRecordAdapter() }
    private val itemDecoration: IPODecoration by lazy { requireIpoDecoration() }
    /**
     * Number of the next page to request; page 1 means the response replaces the whole list
     * instead of appending to it.
     */
    private var page = 1
    private var loadJob: Job? = null
    /**
     * Starts as the first status item's value, falls back to 0 when that value is null, and is -1
     * when the list is empty; initView marks the same first item as selected so the grid and this
     * value agree.
     */
    private var status = if (statusList.isNotEmpty()) statusList[0].value ?: 0 else -1
    /**
     * Filled from the "currency" intent extra in initView and sent unchanged with every request.
     */
    private var currency = ""

    override fun getLayoutRes(): Int = layoutRes

    override fun initData() {
        // The request parameters are read once, when the coroutine starts. Changing page, status
        // or the date range later does not affect a request that is already in flight. A first-page
        // load drops a load still in flight, so its late answer can't land on the new list.
        if (page == 1) loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val list = HashMap<String, Any>()
            list["page"] = this@TradeRecordActivity.page
            list["currency"] = this@TradeRecordActivity.currency
            list["startDate"] = DateUtils.formatInDefaultZone(startTime, "yyyy-MM-dd")
            list["endDate"] = DateUtils.formatInDefaultZone(endTime, "yyyy-MM-dd")
            list["status"] = this@TradeRecordActivity.status

            // showError is true here, so the 402, 1110301 and 1100201 codes open the counter login
            // from this screen.
            val result = fetchRecords(list, true)
            // Code 1 is the only success case; every other code, including exceptions turned into
            // error results, takes the failure branch below.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    if (page == 1) {
                        bindingView.refreshLayout.finishRefresh()
                        // 列表为空时显示 endLayout，否则隐藏它并添加底部布局
                        result.data?.list?.let { lists ->
                            recordAdapter.setList(lists)
                            // Removing the footer before possibly adding it again keeps repeated
                            // refreshes from stacking several footers under the list.
                            recordAdapter.removeAllFooterView()
                            if(lists.isEmpty()){
                                bindingView.endLayout.visibility = View.VISIBLE
                            }else{
                                bindingView.endLayout.visibility = View.GONE
                                // With a root given and attachToRoot true, inflate returns the
                                // root itself, so the footer added is the new FrameLayout wrapping
                                // the S2 layout.
                                recordAdapter.addFooterView(layoutInflater.inflate(R.layout.S2, FrameLayout(this@TradeRecordActivity),true))
                            }
                        }

                    } else {
                        // A null or empty later page ends load-more, while a non-empty one is
                        // appended and lets load-more trigger again.
                        val pageList = result.data?.list
                        if (pageList != null) {
                            if (pageList.size > 0) {
                                recordAdapter.loadMoreModule.loadMoreComplete()
                                recordAdapter.addData(pageList)
                            } else {
                                recordAdapter.loadMoreModule.loadMoreEnd()
                            }
                        } else {
                            recordAdapter.loadMoreModule.loadMoreEnd()
                        }
                    }
                    // page advances only after a non-empty list. For example, a full page 1 moves
                    // page to 2, but an empty page 2 leaves it at 2, so the next load-more asks
                    // for page 2 again; a null data object changes nothing.
                    result.data?.let {
                        if (it.list.isNullOrEmpty()) return@withContext
                        page++
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    // Failures stop the refresh spinner as unsuccessful even when the request was
                    // a load-more.
                    bindingView.refreshLayout.finishRefresh(false)
                    // Only requests past the first page put the load-more footer into its failed
                    // state.
                    if (page > 1) recordAdapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    /**
     * API exceptions are caught and turned into an error result by HttpErrorHandler. The when
     * block below only produces side effects, and the same result object is returned to initData.
     */
    private suspend fun fetchRecords(
        params: HashMap<String, Any>,
        showError: Boolean
    ): HttpResult<PageListBean<TradeRecordBean>> {
        return withContext(Dispatchers.IO) {
            val result: HttpResult<PageListBean<TradeRecordBean>> = try {
                ApiClients.getDefaultApi(this@TradeRecordActivity).getTradeRecords(params)
            } catch (throwable: Throwable){
                HttpErrorHandler.ErrorResultFactory.fromThrowable(this@TradeRecordActivity, throwable).also {
                    LogUtils.logErrorWithTag("ApiCaller", throwable.message)
                }
            }
            when (result.code) {
                400 -> {
                    // This block runs on the IO dispatcher, so every toast-style message switches
                    // to Main first.
                    withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
                }

                500 -> {
                    withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
                }

                // 401 always opens the login screen. The 402, 1110301 and 1100201 branches open the
                // counter login only when showError is true, passing type 0, 1 and 2 respectively.
                401 -> {
                    withContext(Dispatchers.Main) { openLoginUnauthorized(this@TradeRecordActivity, result) }
                }

                402 -> {
                    if (showError) withContext(Dispatchers.Main) {
                        openLoginCounter(this@TradeRecordActivity, result, 0)
                    }
                }

                1110301 -> {
                    if (showError) withContext(Dispatchers.Main) {
                        openLoginCounter(this@TradeRecordActivity, result, 1)
                    }
                }

                1100201 -> {
                    if (showError) withContext(Dispatchers.Main) {
                        openLoginCounter(this@TradeRecordActivity, result, 2)
                    }
                }

                HttpErrorHandler.CODE_IO -> {
                    LogUtils.logError("IO异常")
                }

                HttpErrorHandler.CODE_TIMEOUT -> {
                    LogUtils.logWarning("网络连接超时或者网络连接不可达")
                }

                HttpErrorHandler.CODE_UNKNOWN -> {
                    // Reads the stored network status with a default of 1, so the message shows
                    // when nothing is stored or the stored value is 1, and stays silent otherwise.
                    val networkStatus: Int? = Hawk.get<Int>("networkStatus", 1)
                    if (networkStatus == 1) withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }

                504 -> {
                    LogUtils.logWarning("断网中，没有网络缓存")
                }

                HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->数据拉取失败")
                1 -> Unit
                else -> {
                    // Codes listed in the HOLDER set are broadcast as an HttpErrorCodeEvent for
                    // other subscribers to handle. Any other code shows the server message, but
                    // only when it is not null.
                    if (AppConstants.ErrorCodes.HOLDER.codes().contains(result.code)) {
                        EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                    } else {
                        result.msg?.let { msg ->
                           withContext(Dispatchers.Main){
                               StockUtils.logMessage(msg)
                           }
                        }
                    }
                }
            }
            result
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The extra defaults to an empty string when absent.
        currency = intentExtras.getString("currency", "")
        bindingView.listView.layoutManager = LinearLayoutManager(this)
        // Index 0 places this decoration before any others on the list.
        bindingView.listView.addItemDecoration(itemDecoration, 0)
        recordAdapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        // The activity is the load-more listener, so scrolling to the end calls onLoadMore.
        recordAdapter.loadMoreModule.setOnLoadMoreListener(this)
        recordAdapter.setOnItemClickListener(this)
        bindingView.listView.adapter = recordAdapter
        if (statusList.isNotEmpty()) {
            statusList[0].isSelect = true
        }
        val detailListView = bindingView.detailList
        detailListView.layoutManager = GridLayoutManager(this, 3)
        // The status grid and the record list both report clicks to this activity; onItemClick
        // tells them apart by adapter type.
        filterAdapter.setOnItemClickListener(this)
        detailListView.adapter = filterAdapter

        val calendar = Calendar.getInstance()
        endTime = calendar.timeInMillis
        // The default range ends now and starts exactly one day earlier. For example, an end of
        // 1,000,000,000 ms gives a start of 1,000,000,000 − 86,400,000 = 913,600,000 ms.
        startTime = endTime - 24 * 60 * 60 * 1000
        // The labels use dotted dates, while the request in initData formats the same millis with
        // dashes.
        bindingView.amountText.text = DateUtils.formatInDefaultZone(startTime, "yyyy.MM.dd")
        bindingView.dateText.text = DateUtils.formatInDefaultZone(endTime, "yyyy.MM.dd")

        bindingView.startLayout.setOnClickListener(this)
        bindingView.statusText.setOnClickListener(this)
        bindingView.iconImage.setOnClickListener(this)
        bindingView.footerLayout.setOnClickListener(this)
        // Resetting page to 1 also makes initData cancel any load still in flight before starting
        // the new one.
        bindingView.refreshLayout.setOnRefreshListener { refresh ->
            page = 1
            initData()
        }
        bindingView.calendarView.initRangeByDay(1)
        bindingView.calendarView.setOnCallback(object : CalendarSelectView.OnCallback {
            // A chosen range closes the whole panel with the closing animation, stores both
            // bounds, refreshes the labels and reloads from page 1 with the current status.
            override fun selectRangeTime(startTime: Long, endTime: Long) {
                bindingView.detailList.visibility = View.GONE
                bindingView.calendarView.visibility = View.GONE
                bindingView.footerLayout.visibility = View.GONE
                bindingView.footerLayout.animation = AnimationUtils.loadAnimation(this@TradeRecordActivity, R.anim.a)
                this@TradeRecordActivity.startTime = startTime
                this@TradeRecordActivity.endTime = endTime
                bindingView.amountText.text = DateUtils.formatInDefaultZone(this@TradeRecordActivity.startTime, "yyyy.MM.dd")
                bindingView.dateText.text = DateUtils.formatInDefaultZone(this@TradeRecordActivity.endTime, "yyyy.MM.dd")
                page = 1
                initData()
            }
        })
    }

    /**
     * Load-more only fetches when more than 15 rows are shown; with 15 or fewer, for example 12,
     * it ends load-more at once without a request.
     */
    override fun onLoadMore() {
        if (recordAdapter.data.size > 15) {
            initData()
        } else {
            recordAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    /**
     * Status 1 hides the title bar tip and loads only if isDataInitiated is false; any other value
     * shows the tip and keeps the current list.
     */
    override fun network(status: Int) {
        if (status == 1) {
            if (!isDataInitiated) {
                initData()
            }
            bindingView.titleBar.hideTip()
        } else {
            bindingView.titleBar.showTip()
        }
    }

    /**
     * The panel has three states: closed, open on the calendar, and open on the status grid. r1
     * opens it on the calendar, switches from the grid to the calendar without animation, or
     * closes it when the calendar is already showing. Dh does the same for the grid, and Dg always
     * closes it. Opening uses animation b and closing uses animation a.
     */
    override fun onClick(v: View) {
        val txt2 = R.anim.b
        val id = v.id
        if (id == R.id.r1) {
            if (bindingView.footerLayout.visibility == View.GONE) {
                bindingView.detailList.visibility = View.GONE
                bindingView.calendarView.visibility = View.VISIBLE
                bindingView.footerLayout.visibility = View.VISIBLE
                bindingView.footerLayout.animation = AnimationUtils.loadAnimation(this, txt2)
            } else {
                if (bindingView.calendarView.visibility == View.GONE) {
                    bindingView.detailList.visibility = View.GONE
                    bindingView.calendarView.visibility = View.VISIBLE
                } else {
                    bindingView.detailList.visibility = View.GONE
                    bindingView.calendarView.visibility = View.GONE
                    bindingView.footerLayout.visibility = View.GONE
                    bindingView.footerLayout.animation = AnimationUtils.loadAnimation(this, R.anim.a)
                }
            }
        } else if (id == R.id.Dh) {
            if (bindingView.footerLayout.visibility == View.GONE) {
                bindingView.detailList.visibility = View.VISIBLE
                bindingView.calendarView.visibility = View.GONE
                bindingView.footerLayout.visibility = View.VISIBLE
                bindingView.footerLayout.animation = AnimationUtils.loadAnimation(this, txt2)
            } else {
                if (bindingView.detailList.visibility == View.GONE) {
                    bindingView.detailList.visibility = View.VISIBLE
                    bindingView.calendarView.visibility = View.GONE
                } else {
                    bindingView.detailList.visibility = View.GONE
                    bindingView.calendarView.visibility = View.GONE
                    bindingView.footerLayout.visibility = View.GONE
                    bindingView.footerLayout.animation = AnimationUtils.loadAnimation(this, R.anim.a)
                }
            }
        } else if (id == R.id.Dg) {
            bindingView.detailList.visibility = View.GONE
            bindingView.calendarView.visibility = View.GONE
            bindingView.footerLayout.visibility = View.GONE
            bindingView.footerLayout.animation = AnimationUtils.loadAnimation(this, R.anim.a)
        }
    }

    /**
     * For the status grid, the first loop clears at most one other selected item. The tapped item
     * is handled only if it was not already selected, so tapping the current status neither
     * reloads nor closes the panel.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is ConfigAdapter) {
            for (i in 0 until adapter.data.size) {
                if (i != position && adapter.data[i].isSelect) {
                    adapter.data[i].isSelect = false
                    adapter.notifyItemChanged(i)
                    break
                }
            }

            if (!adapter.data[position].isSelect) {
                adapter.data[position].isSelect = true
                adapter.notifyItemChanged(position)

                // 取出选中项的状态值
                if (adapter.data[position].value != null) {
                    // The value goes through its string form and is parsed back into an Int before
                    // becoming the request status.
                    status = adapter.data[position].value.toString().toInt()
                }


                // Each language tries its own translation first and then the other two in a fixed
                // order, treating blank strings as missing except the last one. For example, in
                // English with en blank and tc set, the label shows tc. A language matching no
                // branch leaves the label unchanged.
                when (LanguageConfig.language) {
                    AppLanguage.CHINESE.code -> {
                        //中文
                        bindingView.statusText.text = adapter.data[position].trans?.zh_CN.takeIf {
                            !it.isNullOrBlank()
                        } ?: (adapter.data[position].trans?.tc.takeIf {
                            !it.isNullOrBlank()
                        }  ?: (adapter.data[position].trans?.en ?: ""))
                    }

                    AppLanguage.ENGLISH.code -> {
                        //英文
                        bindingView.statusText.text = adapter.data[position].trans?.en.takeIf {
                            !it.isNullOrBlank()
                        } ?: (adapter.data[position].trans?.tc.takeIf {
                            !it.isNullOrBlank()
                        }  ?: (adapter.data[position].trans?.zh_CN ?: ""))
                    }

                    AppLanguage.TC.code -> {
                        //繁体
                        bindingView.statusText.text = adapter.data[position].trans?.tc.takeIf {
                            !it.isNullOrBlank()
                        } ?: (adapter.data[position].trans?.zh_CN.takeIf {
                            !it.isNullOrBlank()
                        }  ?: (adapter.data[position].trans?.en ?: ""))
                    }

                }
                // A new status reloads from page 1 and keeps the current date range.
                page = 1
                initData()

                bindingView.footerLayout.visibility = View.GONE
                bindingView.footerLayout.animation = AnimationUtils.loadAnimation(this, R.anim.a)
            }

            for (i in 0 until adapter.data.size) {
                if (adapter.data[i].isSelect && i != position) {
                    adapter.data[i].isSelect = false
                    adapter.notifyItemChanged(i)
                    break
                }
            }
        } else if (adapter is TradeRecordAdapter) {
            // Opens the details screen with the tapped record as a serializable "bean" extra and
            // type 1; the activity that opens it stays on the stack.
            val tradeRecordBean = adapter.data[position] as TradeRecordBean
            val bundle = Bundle()
            bundle.putSerializable("bean", tradeRecordBean)
            bundle.putInt("type", 1)
            baseStartActivity(TradeRecordDetailsActivity::class.java, bundle, false)
        }
    }

    @Subscribe
    fun themeSuccess(themeSuccess: ThemeSuccess?) {
        if (themeSuccess != null) {
            runOnUiThread { clearDecorationCache(this) }
        }
    }

    /**
     * Any null step in the configuration chain yields a new empty list, so the grid shows nothing
     * and status starts at -1.
     */
    private fun requireStatusList(): MutableList<ConfigItemBean<Int>> =
        AppConfig.basicData?.order?.trade?.status ?: mutableListOf()

    /**
     * The adapter starts without data; initData fills it through setList and addData.
     */
    private fun requireRecordAdapter(): TradeRecordAdapter = TradeRecordAdapter(null)

    /**
     * The status grid is built from statusList, the list whose first item initView marks as
     * selected.
     */
    private fun requireConfigAdapter(): ConfigAdapter = ConfigAdapter(statusList)

    /**
     * Every position gets an empty group name and a fresh view inflated from d3, and the header
     * height is 92 converted by mmToPx.
     */
    private fun requireIpoDecoration(): IPODecoration {
        return IPODecoration
            .Builder
            .init(
                this,
                object : PowerGroupListener {
                    override fun getGroupName(position: Int): String = ""
                    override fun getGroupView(position: Int): View =
                        layoutInflater.inflate(R.layout.d3, null, false)
                },
            )
            .setGroupHeight(StockUtils.mmToPx(this, 92f))
            .build()
    }

    /**
     * Clearing the cache alone does not redraw anything, so the list's decorations are invalidated
     * as well to make the RecyclerView lay them out again.
     */
    private fun clearDecorationCache(activity: TradeRecordActivity) {
        activity.itemDecoration.clearCache()
        activity.bindingView.listView.invalidateItemDecorations()
    }

    // 打开登录页，附带错误码
    private fun openLoginUnauthorized(context: Context?, result: HttpResult<*>) {
        // A null context does nothing; otherwise the error code travels to the login screen as the
        // "code" extra.
        context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }

    // 打开登录校验页，附带错误码和类型
    private fun openLoginCounter(context: Context?, result: HttpResult<*>, type: Int) {
        // Same as openLoginUnauthorized, but the counter login screen also receives the type that
        // fetchRecords passes, 0, 1 or 2.
        context?.let {
            val intent = Intent(it, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", type)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
