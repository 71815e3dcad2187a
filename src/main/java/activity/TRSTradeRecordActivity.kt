/*
 * Shows a paged list of trade records, filtered by market type, a date range and an order status.
 * initView wires the list, the status grid, the calendar and the filter panel, and seeds a
 * six-days-back range ending now. Refresh, a picked range or a picked status set page to 1 and
 * call initData. initData fetches on the IO dispatcher through fetchTrades and then calls
 * applyResult on the main thread. applyResult fills or extends the list and advances page.
 * fetchTrades reacts to failure codes by logging, showing messages, opening login screens or
 * posting an EventBus event.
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
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.TradeRecordBinding
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import event.ThemeSuccess
import http.ApiClients
import http.ErrorHandlers
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import popWindow.IKnowPopWindow
import utils.AppLanguage
import utils.DateUtils
import utils.LogUtils
import utils.StockUtils
import views.CalendarSelectView
import views.DefLoadMoreView
import views.decoration.IPODecoration
import views.decoration.listener.PowerGroupListener
import java.util.ArrayList
import java.util.Calendar

/**
 * layoutRes defaults to the trade_record layout and is returned from getLayoutRes, so BaseActivity
 * inflates whatever is passed here.
 */
class TRSTradeRecordActivity(
    private val layoutRes: Int = R.layout.trade_record
) : BaseActivity<TradeRecordBinding>(),
    OnItemClickListener,
    View.OnClickListener, OnLoadMoreListener {

    /**
     * Days subtracted from now to get the start of the default range; the calendar view is given
     * the same number.
     */
    private val rangeDays = 6
    /**
     * Status filter sent with every request. It starts as the first config item's value, or -1
     * when the config has no items, and a tapped status item replaces it.
     */
    private var status: Int?
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * Number of the next page to request. Refresh, a date pick and a status pick reset it to 1,
     * and applyResult raises it only after a non-empty page.
     */
    private var page = 1
    /**
     * Handle of the latest load, kept so a first-page load can cancel it.
     */
    private var loadJob: Job? = null
    /**
     * Read from the "marketType" intent extra in initView; it stays empty when the extra is
     * absent.
     */
    private var marketType = ""

    /**
     * Status options come from AppConfig, or an empty list if any link is null. The grid adapter
     * and onItemClick read and change their isSelect flags.
     */
    private val statusItems by lazy {
        AppConfig.basicData?.order?.trade?.status ?: ArrayList()
    }
    private val configAdapter by lazy {
        ConfigAdapter(statusItems)
    }

    private val recordAdapter by lazy {
        TradeRecordAdapter(null)
    }


    /**
     * Group header height is 92 mm converted to pixels. The decoration keeps a cache that
     * themeSuccess clears.
     */
    private val decoration by lazy {
        IPODecoration.Builder.init(this, DecorationGroupListener(this))
            .setGroupHeight(StockUtils.mmToPx(this, 92f))
            .build()
    }

    private val binding: TradeRecordBinding get() = bindingView
    /**
     * Building the window in apply also shows it, so the first tap on the right icon shows it once
     * from here and once from the click handler.
     */
    private val popWindow by lazy {
        IKnowPopWindow(this).apply {
            setContent(StockUtils.getStringRes(this@TRSTradeRecordActivity, R.string.trade_record_tip_title), StockUtils.getStringRes(this@TRSTradeRecordActivity, R.string.trade_record_tip_content), "")
            showPopupWindow()
        }
    }

    init {
        // Runs at construction, before initView, so statusItems, and with it AppConfig.basicData,
        // is read this early.
        status = if (statusItems.isNotEmpty()) statusItems[0].value else -1
    }

    override fun getLayoutRes(): Int = layoutRes

    /**
     * Sends page, marketType and status, plus both range ends as yyyy-MM-dd dates in the default
     * zone.
     */
    override fun initData() {
        // A first-page load drops a load still in flight, so its late answer can't land on the new list.
        if (page == 1) loadJob?.cancel()
        // lifecycleScope cancels this job when the activity is destroyed.
        loadJob = lifecycleScope.launch {
            val params = JSONObject()
            params["page"] = page
            params["marketType"] = marketType
            params["startDate"] = DateUtils.formatInDefaultZone(startTime, "yyyy-MM-dd")
            params["endDate"] = DateUtils.formatInDefaultZone(endTime, "yyyy-MM-dd")
            params["status"] = status

            // showErrors is true here, so the codes that open the counter screen may do so.
            val result = withContext(Dispatchers.IO) {
                fetchTrades(this@TRSTradeRecordActivity, true, params)
            }
            // Code 1 is success. Any other code ends the refresh or the load-more as failed, and
            // page is left as it was.
            if (result.code == 1) withContext(Dispatchers.Main) { applyResult(result) } else withContext(Dispatchers.Main) { if (page == 1) binding.refreshLayout.finishRefresh(false) else recordAdapter.loadMoreModule.loadMoreFail() }
        }
    }

    override fun initView(bundle: Bundle?) {
        // Must run before the first initData, or requests go out with an empty marketType.
        marketType = intentExtras.getString("marketType", "")
        with(binding) {
            titleBar.rightIcon.visibility = View.VISIBLE
            titleBar.rightIcon.setOnClickListener { popWindow.showPopupWindow() }
            recordList.layoutManager = LinearLayoutManager(this@TRSTradeRecordActivity)
            // Index 0 puts the group decoration first among the list's decorations.
            recordList.addItemDecoration(decoration, 0)
            recordAdapter.loadMoreModule.loadMoreView = DefLoadMoreView()
            recordAdapter.loadMoreModule.setOnLoadMoreListener(this@TRSTradeRecordActivity)
            recordAdapter.setOnItemClickListener(this@TRSTradeRecordActivity)
            recordList.adapter = recordAdapter

            // Marks the item whose value init already copied into status, so the grid matches the
            // filter in use.
            if (statusItems.isNotEmpty()) statusItems[0].isSelect = true
            statusList.layoutManager = GridLayoutManager(this@TRSTradeRecordActivity, 3)
            configAdapter.setOnItemClickListener(this@TRSTradeRecordActivity)
            statusList.adapter = configAdapter

            val calendar = Calendar.getInstance()
            endTime = calendar.timeInMillis
            // Example: endTime 1,000,000,000,000 gives startTime 1,000,000,000,000 − 6 ×
            // 86,400,000 = 999,481,600,000, six days earlier at the same time of day.
            startTime = endTime - rangeDays * 86400000L
            startDateText.text = DateUtils.formatInDefaultZone(startTime, "yyyy.MM.dd")
            endDateText.text = DateUtils.formatInDefaultZone(endTime, "yyyy.MM.dd")

            dateFilter.setOnClickListener(this@TRSTradeRecordActivity)
            statusFilter.setOnClickListener(this@TRSTradeRecordActivity)
            filterIcon.setOnClickListener(this@TRSTradeRecordActivity)

            filterPanel.setOnClickListener(this@TRSTradeRecordActivity)

            // Pulling to refresh always starts again from page 1 with the current filters.
            refreshLayout.setOnRefreshListener {
                page = 1
                initData()
            }

            // Gives the calendar the same six-day default as the fields above.
            calendarView.initRangeByDay(rangeDays)
            calendarView.setOnCallback(object : CalendarSelectView.OnCallback {
                // Hides the panel with the hide animation, stores the picked range, shows it in
                // the date labels and reloads from page 1.
                override fun selectRangeTime(startTime: Long, endTime: Long) {
                    statusList.visibility = View.GONE
                    calendarView.visibility = View.GONE
                    filterPanel.visibility = View.GONE
                    filterPanel.animation = AnimationUtils.loadAnimation(this@TRSTradeRecordActivity, R.anim.filter_hide)
                    this@TRSTradeRecordActivity.startTime = startTime
                    this@TRSTradeRecordActivity.endTime = endTime
                    startDateText.text = DateUtils.formatInDefaultZone(this@TRSTradeRecordActivity.startTime, "yyyy.MM.dd")
                    endDateText.text = DateUtils.formatInDefaultZone(this@TRSTradeRecordActivity.endTime, "yyyy.MM.dd")
                    page = 1
                    initData()
                }
            })
        }
    }

    // Only keep paging when the list already holds more than one short page of records
    override fun onLoadMore() {
        // Example: a first page of 10 records ends paging with loadMoreEnd(true) and sends no
        // request; 20 records lets initData fetch the current page number.
        if (recordAdapter.data.size > 15) {
            initData()
        } else {
            recordAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    /**
     * Status 1 hides the title bar tip and loads once if no data has been loaded yet. Any other
     * value shows the tip.
     */
    override fun network(status: Int) {
        if (status == 1) {
            if (!isDataInitiated) initData()
            binding.titleBar.hideTip()
        } else {
            binding.titleBar.showTip()
        }
    }

    /**
     * The date and status buttons share one panel. If the panel is closed, it opens on that
     * button's view. If it is open on the other view, it switches without animation. If it already
     * shows that view, it closes.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.date_filter -> {
                if (binding.filterPanel.visibility == View.GONE) {
                    binding.statusList.visibility = View.GONE
                    binding.calendarView.visibility = View.VISIBLE
                    binding.filterPanel.visibility = View.VISIBLE
                    binding.filterPanel.animation = AnimationUtils.loadAnimation(this, R.anim.filter_show)
                } else {
                    if (binding.calendarView.visibility == View.GONE) {
                        binding.statusList.visibility = View.GONE
                        binding.calendarView.visibility = View.VISIBLE
                    } else {
                        binding.statusList.visibility = View.GONE
                        binding.calendarView.visibility = View.GONE
                        binding.filterPanel.visibility = View.GONE
                        binding.filterPanel.animation = AnimationUtils.loadAnimation(this, R.anim.filter_hide)
                    }
                }
            }
            R.id.status_filter -> {
                if (binding.filterPanel.visibility == View.GONE) {
                    binding.statusList.visibility = View.VISIBLE
                    binding.calendarView.visibility = View.GONE
                    binding.filterPanel.visibility = View.VISIBLE
                    binding.filterPanel.animation = AnimationUtils.loadAnimation(this, R.anim.filter_show)
                } else {
                    if (binding.statusList.visibility == View.GONE) {
                        binding.statusList.visibility = View.VISIBLE
                        binding.calendarView.visibility = View.GONE
                    } else {
                        binding.statusList.visibility = View.GONE
                        binding.calendarView.visibility = View.GONE
                        binding.filterPanel.visibility = View.GONE
                        binding.filterPanel.animation = AnimationUtils.loadAnimation(this, R.anim.filter_hide)
                    }
                }
            }
            // Tapping the panel outside its contents closes it with the hide animation.
            R.id.filter_panel -> {
                binding.statusList.visibility = View.GONE
                binding.calendarView.visibility = View.GONE
                binding.filterPanel.visibility = View.GONE
                binding.filterPanel.animation = AnimationUtils.loadAnimation(this, R.anim.filter_hide)
            }
        }
    }

    /**
     * Every group has an empty name, and each getGroupView call inflates a new trade_record_group
     * view without a parent.
     */
    class DecorationGroupListener(private val activity: TRSTradeRecordActivity) : PowerGroupListener {
        override fun getGroupName(i: Int): String = ""
        override fun getGroupView(i: Int): View {
            return activity.layoutInflater.inflate(R.layout.trade_record_group, null, false)
        }
    }

    /**
     * Status items and trade records share this handler and are told apart by adapter type.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (adapter) {
            is ConfigAdapter -> {
                // Clears the first other item found selected and refreshes only that row.
                for (i in 0 until adapter.data.size) {
                    if (i != position) {
                        if ((adapter.data[i] as ConfigItemBean<*>).isSelect) {
                            (adapter.data[i] as ConfigItemBean<*>).isSelect = false
                            adapter.notifyItemChanged(i)
                            break
                        }
                    }
                }
                // Tapping the item already selected skips this block, so status, the label and the
                // data stay as they are.
                if (!(adapter.data[position] as ConfigItemBean<*>).isSelect) {
                    (adapter.data[position] as ConfigItemBean<*>).isSelect = true
                    adapter.notifyItemChanged(position)
                    // A null value maps to -1, the same value init uses when there are no status
                    // items.
                    status = ((adapter.data[position] as ConfigItemBean<*>).value as Int?) ?: -1
                    val item = adapter.data[position] as ConfigItemBean<*>
                    // Label in the current language, falling back to the other translations
                    val t = when (LanguageConfig.language) {
                        AppLanguage.CHINESE.resolveCode() -> listOf(item.trans?.zh_CN, item.trans?.tc, item.trans?.en)
                        AppLanguage.ENGLISH.resolveCode() -> listOf(item.trans?.en, item.trans?.tc, item.trans?.zh_CN)
                        AppLanguage.TC.resolveCode() -> listOf(item.trans?.tc, item.trans?.zh_CN, item.trans?.en)
                        else -> null
                    } ?: listOf()
                    if (t.isNotEmpty()) {
                        // Takes the first non-blank label in fallback order. Example: English with
                        // en blank and tc "A" shows "A". If every label is blank, the last entry
                        // is used, or "" if that is null. An unknown language leaves the text
                        // unchanged.
                        binding.statusFilter.text = t.find { !it.isNullOrBlank() } ?: t.last() ?: ""
                    }
                    // Reloads from page 1 with the new status and closes the panel.
                    page = 1
                    initData()
                    binding.filterPanel.visibility = View.GONE
                    binding.filterPanel.animation = AnimationUtils.loadAnimation(this, R.anim.filter_hide)
                }
                // Second pass: clears at most one more selected item other than the tapped one.
                for (i in 0 until adapter.data.size) {
                    if ((adapter.data[i] as ConfigItemBean<*>).isSelect) {
                        if (i != position) {
                            (adapter.data[i] as ConfigItemBean<*>).isSelect = false
                            adapter.notifyItemChanged(i)
                            break
                        }
                    }
                }
            }
            is TradeRecordAdapter -> {
                // The detail screen receives the tapped record under "bean" and type 1.
                val bundle = Bundle()
                bundle.putSerializable("bean", adapter.data[position] as TradeRecordBean)
                bundle.putInt("type", 1)
                baseStartActivity(TRSTradeRecordDetailsActivity::class.java, bundle, false)
            }
        }
    }

    /**
     * EventBus subscriber. A null event is ignored, and the cache is cleared on the UI thread
     * because it touches the RecyclerView.
     */
    @Subscribe
    fun themeSuccess(event: ThemeSuccess?) {
        if (event == null) return
        runOnUiThread { clearDecorationCache() }
    }

    private fun clearDecorationCache() {
        decoration.clearCache()
        // Forces the list to redraw the decorations after the cache is dropped.
        binding.recordList.invalidateItemDecorations()
    }

    /**
     * On page 1, a null list only ends the refresh and keeps the old rows. Otherwise it replaces
     * the data and rebuilds the header, adding one only when there are rows, and toggles the empty
     * view.
     */
    private fun applyResult(result: HttpResult<PageListBean<TradeRecordBean>>) {
        val list = result.data?.list
        if (page == 1) {
            binding.refreshLayout.finishRefresh()
            if (list == null) return
            recordAdapter.setNewData(list)
            recordAdapter.removeAllHeaderView()
            if (list.isNotEmpty()) {
                binding.emptyView.visibility = View.GONE
                val view = layoutInflater.inflate(R.layout.trade_record_header, FrameLayout(this), true)
                recordAdapter.addHeaderView(view)
            } else {
                binding.emptyView.visibility = View.VISIBLE
            }
        } else {
            // A null or empty later page calls loadMoreEnd, so paging stops.
            if (list != null && list.isNotEmpty()) {
                recordAdapter.loadMoreModule.loadMoreComplete()
                recordAdapter.addData(list)
            } else {
                recordAdapter.loadMoreModule.loadMoreEnd()
            }
        }
        // Example: page 2 returns 20 rows, so page becomes 3. An empty page 2 leaves page at 2.
        if (list != null && list.isNotEmpty()) page++
    }

    /**
     * Any exception from the API call is turned into an error result by ErrorResultFactory and
     * logged, so the caller always gets a result to check.
     */
    private suspend fun fetchTrades(
        context: Context,
        showErrors: Boolean,
        params: JSONObject
    ): HttpResult<PageListBean<TradeRecordBean>> {
        val result = try {
            ApiClients.getDefaultApi(this).getTrsOrderList(params)
        } catch (throwable: Throwable) {
            ErrorHandlers.ErrorResultFactory.create<PageListBean<TradeRecordBean>>(context, throwable).also {
                LogUtils.e("ApiCaller", throwable.message)
            }
        }
        // Code 1 skips all handling. Every UI action below is switched to the main thread, because
        // this runs on the IO dispatcher.
        if (result.code != 1) {
            when (result.code) {
                HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.e("---->数据拉取失败")
                504 -> LogUtils.w("断网中，没有网络缓存")
                // These two codes, and 402 below, open LoginCounterActivity only when showErrors
                // is true.
                1100201 -> if (showErrors) withContext(Dispatchers.Main) { openCounter(context, result, 2) }
                1110301 -> if (showErrors) withContext(Dispatchers.Main) { openCounter(context, result, 1) }
                500 -> withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
                400 -> withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
                // 401 opens LoginActivity with the code even when showErrors is false.
                401 -> withContext(Dispatchers.Main) {
                    val intent = Intent(context, LoginActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
                402 -> if (showErrors) withContext(Dispatchers.Main) { openCounter(context, result, 0) }
                // The message is shown only when the stored "networkStatus" is 1; a missing value
                // counts as 1.
                HttpErrorHandler.CODE_UNKNOWN -> {
                    if (Hawk.get("networkStatus", 1) == 1) withContext(Dispatchers.Main) { StockUtils.logMessage(result.msg) }
                }
                HttpErrorHandler.CODE_TIMEOUT -> LogUtils.w("网络连接超时或者网络连接不可达")
                HttpErrorHandler.CODE_IO -> LogUtils.e("IO异常")
                else -> {
                    // Codes outside the whitelist show their message if it is non-null.
                    // Whitelisted codes are posted as HttpErrorCodeEvent for subscribers to
                    // handle.
                    if (!AppConstants.ErrorCodes.HOLDER.whitelist().contains(result.code)) {
                        result.msg?.let { withContext(Dispatchers.Main) { StockUtils.logMessage(it) } }
                    } else {
                        EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                    }
                }
            }
        }
        return result
    }

    /**
     * Passes the result code and a type to LoginCounterActivity: 0 for 402, 1 for 1110301 and 2
     * for 1100201.
     */
    private fun openCounter(context: Context, result: HttpResult<*>, type: Int) {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", type)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
