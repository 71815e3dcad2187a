/*
 * Shows a paged list of capital-flow records that can be filtered by a date range and by one type
 * value, and reloads the list whenever the range, the type, the pull-to-refresh or the network
 * state changes. The view setup wires the list, the filter grid, the calendar and the click
 * handlers, and sets the starting range. initData reads the shared pageIndex, startTime, endTime
 * and fromType, fetches one page on the IO dispatcher through fetchCapitalFlow, and applies the
 * result on the main thread. Every filter change resets pageIndex to 1 before calling initData, so
 * page 1 replaces the list while later pages append to it.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import base.BaseActivity
import bean.ConfigItemBean
import bean.HttpResult
import bean.PageListBean
import bean.TRSCapitalFlowBean
import bean.TradeRecordBean
import bean.Trans
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.CalendarListBinding
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import adapter.CapitalFlowAdapter
import adapter.ConfigAdapter
import adapter.TradeRecordAdapter
import app.AppConstants
import app.LanguageConfig
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import utils.AppLanguage
import utils.DateUtils
import utils.LogUtils
import utils.getStringRes
import utils.showToast
import views.CalendarSelectView
import views.DefLoadMoreView
import java.util.Calendar

/**
 * The layout resource can be passed in, defaulting to R.layout.R0, and getLayoutRes returns it;
 * the activity itself is the listener for item clicks, view clicks and load-more.
 */
class TRSCapitalFlowActivity(private val layoutRes: Int = R.layout.R0) : BaseActivity<CalendarListBinding>(), OnItemClickListener, View.OnClickListener,
    OnLoadMoreListener {
    /**
     * Next page to request; it starts at 1, is reset to 1 by every filter change or refresh, and
     * only moves forward after a page returns a non-empty list.
     */
    private var pageIndex = 1
    /**
     * Holds the latest load coroutine so that a page-1 reload can cancel a request that is still
     * running.
     */
    private var loadJob: Job? = null
    /**
     * Range bounds in epoch milliseconds; they are set during view setup and replaced by the
     * calendar callback, and each request sends them as yyyy-MM-dd.
     */
    private var startTime = 0L
    private var endTime = 0L
    /**
     * Worked example: 6 days times 86,400,000 ms gives 518,400,000 ms back from now, so the first
     * range covers today and the six days before it.
     */
    private val defaultRangeDays = 6
    /**
     * Type sent as fromType in every request; -1 matches the value of the preselected first filter
     * item.
     */
    private var fromType = -1
    /**
     * Filter options pairing a translated label with a type value from -1 to 11; the same list
     * instance is given to both the filter grid adapter and the record list adapter.
     */
    private val configItems: MutableList<ConfigItemBean<Int>> by lazy {
        arrayListOf(
            ConfigItemBean(Trans(getStringRes(R.string.Oh)), -1).apply {
                // The item whose value is -1 starts out selected, which matches the starting
                // fromType, so the grid and the first request agree.
                isSelect = true
            },
            ConfigItemBean(Trans(getStringRes(R.string.Um)), 1),
            ConfigItemBean(Trans(getStringRes(R.string.Ha)), 2),
            ConfigItemBean(Trans(getStringRes(R.string.Kr)), 3),
            ConfigItemBean(Trans(getStringRes(R.string.og)), 4),
            ConfigItemBean(Trans(getStringRes(R.string.ef)), 5),
            ConfigItemBean(Trans(getStringRes(R.string.ng)), 6),
            ConfigItemBean(Trans(getStringRes(R.string.iB)), 7),
            ConfigItemBean(Trans(getStringRes(R.string.X2)), 8),
            ConfigItemBean(Trans(getStringRes(R.string.Pe)), 9),
            ConfigItemBean(Trans(getStringRes(R.string.V5)), 10),
            ConfigItemBean(Trans(getStringRes(R.string.Re)), 11),
        )
    }
    private val filterAdapter: ConfigAdapter by lazy {
        ConfigAdapter(configItems)
    }

    /**
     * Created with no starting data and with the shared filter list, so the two adapters see the
     * same objects and the same selection flags.
     */
    private val listAdapter: CapitalFlowAdapter by lazy {
        CapitalFlowAdapter(null, configItems)
    }
    /**
     * inflate with attachToRoot set to true returns the new FrameLayout root, so this field holds
     * a wrapper around R.layout.W2 and not the layout's own root view; initData adds it as the
     * list header.
     */
    private val footerView: View by lazy { layoutInflater.inflate(R.layout.W2, FrameLayout(this), true) }
    /**
     * Built the same way from R.layout.S2; initData adds it as the list footer.
     */
    private val headerView: View by lazy { layoutInflater.inflate(R.layout.S2, FrameLayout(this), true) }

    override fun getLayoutRes(): Int = layoutRes

    /**
     * Loads the page held in pageIndex; callers set pageIndex to 1 first for a full reload, while
     * load-more calls it as it is to fetch the next page.
     */
    override fun initData() {
        // The page number is copied before launching, so a later change to pageIndex does not
        // change which page this coroutine requests or how it applies the result.
        val page = pageIndex
        if (page == 1) {
            // Only a reload cancels the previous job, so a range or type change drops an older
            // request before it can write stale rows; a load-more request does not cancel
            // anything.
            loadJob?.cancel()
        }
        loadJob = lifecycleScope.launch {
            val params = JSONObject().apply {
                put("page", page)
                put("startDate", DateUtils.formatInDefaultZone(startTime, "yyyy-MM-dd"))
                put("endDate", DateUtils.formatInDefaultZone(endTime, "yyyy-MM-dd"))
                put("fromType", fromType)
            }
            // The request runs on the IO dispatcher, and fetchCapitalFlow switches back to Main on
            // its own for any toast or activity start.
            val result = withContext(Dispatchers.IO) {
                fetchCapitalFlow(this@TRSCapitalFlowActivity, true, params)
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    if (page == 1) {
                        bindingView.refreshLayout.finishRefresh()
                        // When the data or its list is null, the refresh indicator still stops but
                        // the list content, header and footer are left unchanged.
                        result.data?.list?.let { list ->
                            listAdapter.setList(list)
                            // The header and footer are removed before they are added back, so
                            // repeated reloads never add them twice; an empty result leaves both
                            // removed.
                            listAdapter.removeHeaderView(footerView)
                            listAdapter.removeFooterView(headerView)
                            if (list.isNotEmpty()) {
                                // A non-empty page hides secondSection and an empty page shows it,
                                // so secondSection is visible only when the first page has no
                                // rows.
                                bindingView.secondSection.visibility = View.GONE
                                listAdapter.addHeaderView(footerView)
                                listAdapter.addFooterView(headerView)
                            } else {
                                bindingView.secondSection.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        result.data?.list?.let {
                            if (it.isNotEmpty()) {
                                listAdapter.loadMoreModule.loadMoreComplete()
                                listAdapter.addData(it)
                            } else {
                                listAdapter.loadMoreModule.loadMoreEnd()
                            }
                        } ?: listAdapter.loadMoreModule.loadMoreEnd()
                    }
                    // The page advances only on rows; for example, a first page with 20 rows sets
                    // pageIndex to 2, and the next load-more requests page 2.
                    result.data?.list?.let {
                        if (it.isNotEmpty()) {
                            pageIndex++
                        }
                    }
                }
            } else if (page == 1) {
                withContext(Dispatchers.Main) {
                    // A failed reload stops the refresh indicator with a failure state and keeps
                    // the current rows.
                    bindingView.refreshLayout.finishRefresh(false)
                }
            } else {
                withContext(Dispatchers.Main) {
                    // A failed later page marks load-more as failed without changing pageIndex, so
                    // a retry asks for the same page again.
                    listAdapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.firstList.layoutManager = LinearLayoutManager(this)

        // The load-more module calls onLoadMore on this activity, which reuses initData with the
        // current pageIndex.
        listAdapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        listAdapter.loadMoreModule.setOnLoadMoreListener(this)
        listAdapter.setOnItemClickListener(this)
        bindingView.firstList.adapter = listAdapter

        // The filter options are laid out three per row, and their taps reach the same onItemClick
        // as record taps.
        bindingView.secondList.layoutManager = GridLayoutManager(this, 3)
        filterAdapter.setOnItemClickListener(this)
        bindingView.secondList.adapter = filterAdapter

        endTime = Calendar.getInstance().timeInMillis
        // The end is the current time and the start is exactly six 24-hour days earlier, and both
        // dates are shown before any request is made.
        startTime = endTime - defaultRangeDays * 24 * 60 * 60 * 1000L
        bindingView.secondDateText.text = DateUtils.formatInDefaultZone(startTime, "yyyy.MM.dd")
        bindingView.firstDateText.text = DateUtils.formatInDefaultZone(endTime, "yyyy.MM.dd")

        // All four views report to onClick, which chooses its branch by view id.
        bindingView.firstSection.setOnClickListener(this)
        bindingView.summaryText.setOnClickListener(this)
        bindingView.iconImage.setOnClickListener(this)
        bindingView.divider.setOnClickListener(this)

        bindingView.refreshLayout.setOnRefreshListener(::onRefreshListener)
        // The calendar starts on the same six-day range that the start and end times were set to.
        bindingView.calendarView.initRangeByDay(defaultRangeDays)
        bindingView.calendarView.setOnCallback(object : CalendarSelectView.OnCallback {
            // A picked range closes the whole filter panel, stores and shows the new bounds, and
            // reloads from page 1.
            override fun selectRangeTime(start: Long, end: Long) {
                bindingView.secondList.visibility = View.GONE
                bindingView.calendarView.visibility = View.GONE
                bindingView.thirdSection.visibility = View.GONE
                bindingView.divider.visibility = View.GONE
                startTime = start
                endTime = end
                bindingView.secondDateText.text = DateUtils.formatInDefaultZone(startTime, "yyyy.MM.dd")
                bindingView.firstDateText.text = DateUtils.formatInDefaultZone(endTime, "yyyy.MM.dd")
                pageIndex = 1
                initData()
            }
        })

    }

    // Requests the list; failed results are turned into login redirects, toasts, events or log output.
    private suspend fun fetchCapitalFlow(
        context: Context?,
        showDialog: Boolean,
        params: JSONObject
    ): HttpResult<PageListBean<TRSCapitalFlowBean>> {
        // Any thrown error, including network and parsing failures, is turned into an HttpResult
        // by HttpErrorHandler, so this function never throws and the caller always receives a
        // code.
        val result: HttpResult<PageListBean<TRSCapitalFlowBean>> = try {
            ApiClients.getDefaultApi(this).getTrsCapitalFlowList(params)
        } catch (e: Throwable) {
            val errorResult: HttpResult<PageListBean<TRSCapitalFlowBean>> = HttpErrorHandler.handleException(context, e)
            LogUtils.logTagged("ApiCaller", e.message)
            errorResult
        }
        // Code 1 is the only success value; it returns before any error handling.
        if (result.code == 1) {
            return result
        }
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
            // The function runs on the IO dispatcher, so each toast or activity start first
            // switches to Main.
            500 -> withContext(Dispatchers.Main) {
                showToast("server error")
            }
            504 -> LogUtils.logInfo("\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
            // This code and the next two open LoginCounterActivity only when showDialog is true,
            // passing the result code and a type of 2, 1 or 0 in that order.
            1100201 -> if (showDialog) {
                withContext(Dispatchers.Main) {
                    context?.let { ctx ->
                        ctx.startActivity(Intent(ctx, LoginCounterActivity::class.java).apply {
                            putExtras(Bundle().apply {
                                putInt("code", result.code)
                                putInt("type", 2)
                            })
                        })
                    }
                }
            }
            1110301 -> if (showDialog) {
                withContext(Dispatchers.Main) {
                    context?.let { ctx ->
                        ctx.startActivity(Intent(ctx, LoginCounterActivity::class.java).apply {
                            putExtras(Bundle().apply {
                                putInt("code", result.code)
                                putInt("type", 1)
                            })
                        })
                    }
                }
            }
            400 -> withContext(Dispatchers.Main) {
                showToast("param error")
            }
            // Unlike the LoginCounterActivity cases, this one opens LoginActivity whether or not
            // showDialog is set, and passes only the code.
            401 -> withContext(Dispatchers.Main) {
                context?.let { ctx ->
                    ctx.startActivity(Intent(ctx, LoginActivity::class.java).apply {
                        putExtras(Bundle().apply {
                            putInt("code", result.code)
                        })
                    })
                }
            }
            402 -> if (showDialog) {
                withContext(Dispatchers.Main) {
                    context?.let { ctx ->
                        ctx.startActivity(Intent(ctx, LoginCounterActivity::class.java).apply {
                            putExtras(Bundle().apply {
                                putInt("code", result.code)
                                putInt("type", 0)
                            })
                        })
                    }
                }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // The message is shown only when the stored networkStatus is 1, and 1 is also used
                // when nothing is stored.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        showToast(result.msg)
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
            HttpErrorHandler.CODE_IO -> LogUtils.logError("IO\u5f02\u5e38")
            else -> {
                // Codes in the event-code set are posted on EventBus for other listeners and get
                // no toast here; any other code shows its message only if the message is non-null.
                if (!AppConstants.ErrorCodes.eventCodes().contains(result.code)) {
                    result.msg?.let { msg ->
                        withContext(Dispatchers.Main) {
                            showToast(msg)
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }
        // Failure results are returned after handling, so initData can stop the refresh or fail
        // load-more by looking at the code.
        return result
    }

    /**
     * Called by the adapter's load-more module; pageIndex already points to the next page because
     * it advanced after the last non-empty page.
     */
    override fun onLoadMore() {
        initData()
    }

    /**
     * netState 1 hides the offline tip and loads data only when the base class reports it has not
     * been loaded yet; any other value shows the tip.
     */
    override fun network(netState: Int) {
        if (netState == 1) {
            if (!isDataInitiated) {
                initData()
            }
            bindingView.baseBar.hideTip()
        } else {
            bindingView.baseBar.showTip()
        }
    }

    /**
     * Pull-to-refresh always restarts from page 1 with the current range and type.
     */
    private fun onRefreshListener(refreshLayout: RefreshLayout) {
        pageIndex = 1
        initData()
    }

    /**
     * The calendar and the filter grid share thirdSection as their panel, and the divider is shown
     * and hidden together with that panel.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Three states: a closed panel opens showing the calendar, an open panel showing the
            // grid switches to the calendar, and an open panel already showing the calendar
            // closes.
            R.id.r1 -> {
                if (bindingView.thirdSection.visibility == View.GONE) {
                    bindingView.secondList.visibility = View.GONE
                    bindingView.calendarView.visibility = View.VISIBLE
                    bindingView.thirdSection.visibility = View.VISIBLE
                    bindingView.divider.visibility = View.VISIBLE
                    bindingView.divider.animation = AnimationUtils.loadAnimation(this, R.anim.b)
                } else if (bindingView.calendarView.visibility == View.GONE) {
                    bindingView.secondList.visibility = View.GONE
                    bindingView.calendarView.visibility = View.VISIBLE
                } else {
                    bindingView.secondList.visibility = View.GONE
                    bindingView.calendarView.visibility = View.GONE
                    bindingView.thirdSection.visibility = View.GONE
                    bindingView.divider.visibility = View.GONE
                }
            }

            // Mirror of the branch above for the filter grid: it opens the panel with the grid,
            // switches from the calendar to the grid, or closes the panel.
            R.id.Dh -> {
                if (bindingView.thirdSection.visibility == View.GONE) {
                    bindingView.secondList.visibility = View.VISIBLE
                    bindingView.calendarView.visibility = View.GONE
                    bindingView.thirdSection.visibility = View.VISIBLE
                    bindingView.divider.visibility = View.VISIBLE
                    bindingView.divider.animation = AnimationUtils.loadAnimation(this, R.anim.b)
                } else if (bindingView.secondList.visibility == View.GONE) {
                    bindingView.secondList.visibility = View.VISIBLE
                    bindingView.calendarView.visibility = View.GONE
                } else {
                    bindingView.secondList.visibility = View.GONE
                    bindingView.calendarView.visibility = View.GONE
                    bindingView.thirdSection.visibility = View.GONE
                    bindingView.divider.visibility = View.GONE
                }
            }

            // Closes the panel and both of its contents, whichever one was showing.
            R.id.Ja -> {
                bindingView.secondList.visibility = View.GONE
                bindingView.calendarView.visibility = View.GONE
                bindingView.thirdSection.visibility = View.GONE
                bindingView.divider.visibility = View.GONE
            }
        }
    }

    /**
     * Filter taps change the selection, the label and fromType, then reload; record taps open a
     * detail screen.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (adapter) {
            is ConfigAdapter -> {
                // The loop clears only the first other item that is selected and then stops, so it
                // depends on at most one item being selected at a time.
                for (i in 0 until adapter.data.size) {
                    if (i != position && adapter.data[i].isSelect) {
                        adapter.data[i].isSelect = false
                        adapter.notifyItemChanged(i)
                        break
                    }
                }
                // Tapping the item that is already selected changes nothing and starts no reload,
                // though the previous selection loop has still run.
                if (!adapter.data[position].isSelect) {
                    adapter.data[position].isSelect = true
                    adapter.notifyItemChanged(position)
                    // A null value falls back to -1, the same value as the preselected item.
                    fromType = adapter.data[position].value ?: -1
                    val lang = LanguageConfig.language
                    // Each language tries its own translation first and then the other two, ending
                    // in an empty string; for example, with English active and en blank, tc is
                    // used, then zh_CN. If the language matches none of the three, the label keeps
                    // its old text but the reload still happens.
                    if (lang == AppLanguage.CHINESE.resolveCode()) {
                        val text = adapter.data[position].trans?.zh_CN.let {
                            if (it.isNullOrBlank()) {
                                adapter.data[position].trans?.tc.let { tc ->
                                    if (tc.isNullOrBlank()) {
                                        adapter.data[position].trans?.en ?: ""
                                    } else {
                                        tc
                                    }
                                }
                            } else {
                                it
                            }
                        }
                        bindingView.summaryText.text = text
                    } else if (lang == AppLanguage.ENGLISH.resolveCode()) {
                        val text = adapter.data[position].trans?.en.let {
                            if (it.isNullOrBlank()) {
                                adapter.data[position].trans?.tc.let { tc ->
                                    if (tc.isNullOrBlank()) {
                                        adapter.data[position].trans?.zh_CN ?: ""
                                    } else {
                                        tc
                                    }
                                }
                            } else {
                                it
                            }
                        }
                        bindingView.summaryText.text = text
                    } else if (lang == AppLanguage.TC.resolveCode()) {
                        val text = adapter.data[position].trans?.tc.let {
                            if (it.isNullOrBlank()) {
                                adapter.data[position].trans?.zh_CN.let { cn ->
                                    if (cn.isNullOrBlank()) {
                                        adapter.data[position].trans?.en ?: ""
                                    } else {
                                        cn
                                    }
                                }
                            } else {
                                it
                            }
                        }
                        bindingView.summaryText.text = text
                    }
                    // A new type restarts paging from page 1, and that reload also cancels any
                    // request still running.
                    pageIndex = 1
                    initData()
                    bindingView.thirdSection.visibility = View.GONE
                    bindingView.divider.visibility = View.GONE
                    // The panel and divider are hidden first, and the animation is then attached
                    // to the hidden panel.
                    bindingView.thirdSection.animation = AnimationUtils.loadAnimation(this, R.anim.a)
                }

            }
            is TradeRecordAdapter -> {
                // The tapped row is cast to TradeRecordBean and passed as the serializable "bean"
                // extra with a type of 1.
                val item = adapter.data[position] as TradeRecordBean
                Bundle().apply {
                    putSerializable("bean", item)
                    putInt("type", 1)
                }.run {
                    baseStartActivity(TRSTradeRecordDetailsActivity::class.java, this, false)
                }
            }
        }
    }
}
