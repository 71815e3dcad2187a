/*
 * Shows a calendar above a news list and reloads the news whenever the chosen date range, category
 * filter or page changes. Date selection, the Day and Week tabs and the back-to-today button all
 * set startTime and endTime in seconds, reset page to 1 and call loadNews. loadNews builds the
 * request from the type chips and the time range, runs it on the IO dispatcher, and applies the
 * result on the main thread, either replacing the list or appending to it. newsList copies every
 * loaded row, because the sticky date headers read it by position. Only the latest request counts,
 * because newsJob is cancelled before each new launch.
 */
package activity

import adapter.CalendarTypeAdapter
import adapter.NewsAdapter
import app.AppConstants
import app.LanguageConfig
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarLayout
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.CalendarUtil
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ActivityCalendarBinding
import com.orhanobut.hawk.Hawk
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import bean.CalendarTypeBean
import bean.HttpResult
import bean.NewsBean
import bean.PageListBean
import event.HttpErrorCodeEvent
import event.ThemeSuccess
import http.ApiClients
import http.HttpErrorHandler
import java.util.HashMap
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import utils.DateUtils
import utils.LogUtils
import utils.StockKeyBuilder
import utils.StockUtils
import views.DefLoadMoreView
import views.DinTextView
import views.decoration.IPODecoration
import views.decoration.listener.PowerGroupListener

/**
 * 日历新闻列表页面：
 * 页面展示与交互控制，本文件负责状态流转与回调分发。
 */
class CalendarActivity @JvmOverloads constructor(
    private val layoutRes: Int = R.layout.activity_calendar
) : BaseActivity<ActivityCalendarBinding>(), CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, CalendarLayout.OnPercentCallback {

    // 记录当前选中日期和页面请求所需的时间范围。
    private var selectedCalendar: Calendar? = null
    /**
     * Both bounds are Unix seconds; loadNews sends whichever of the two is smaller as the start.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    // todayCalendar 为今天的日期，newsList 为已加载的新闻列表。
    private val todayCalendar by lazy {
        // This is built the first time it is read, so bindingView must already be inflated by
        // then; it holds only year, month and day.
        createCalendar(bindingView.calendarView.curYear, bindingView.calendarView.curMonth, bindingView.calendarView.curDay)
    }
    /**
     * Every row given to newsAdapter, in the same order, so decoration positions map straight to
     * articles.
     */
    private val newsList by lazy { ArrayList<NewsBean>() }
    /**
     * Holds the last header name worked out, so positions beyond newsList reuse the previous
     * group's name.
     */
    private var groupName: String = ""
    /**
     * Sticky date headers: a row's group name is its article's local date, so neighbouring rows on
     * the same day share one header.
     */
    private val decoration by lazy {
        IPODecoration.Builder.init(this, object : PowerGroupListener {
            override fun getGroupName(position: Int): String {
                // A position past the end of newsList leaves groupName unchanged, and the previous
                // header name is returned.
                if (position < newsList.size) {
                    groupName = formatDate(position)
                }
                return groupName
            }

            override fun getGroupView(position: Int): View? {
                // Out-of-range positions get no header view (null); in-range ones inflate a fresh
                // header showing the formatted date.
                if (position < newsList.size) {
                    groupName = formatDate(position)
                    val headView = layoutInflater.inflate(R.layout.item_calendar_group_header, null, false)
                    headView.findViewById<DinTextView>(R.id.tv_group_name).text = groupName
                    return headView
                }
                return null
            }
        }).setGroupHeight(StockUtils.mmToPx(this, 70f)).build()
    }
    /**
     * Starts with no data; initData fills it with typeList.
     */
    private val typeAdapter by lazy { CalendarTypeAdapter(null) }
    /**
     * Id 0 is the "all" chip and starts selected; the other ids are sent to the server as the
     * types filter, and channel "L" offers fewer of them.
     */
    private val typeList by lazy {
        val cal = todayCalendar
        // Today's date in yyyy-MM-dd form, built from zero-padded month and day, is stored in
        // every chip.
        val date = "${cal.getYear()}-${CalendarUtil.zeroPad(cal.getMonth())}-${CalendarUtil.zeroPad(cal.getDay())}"
        if (StockKeyBuilder.instance.newsChannel() == "L") {
            arrayListOf(
                CalendarTypeBean(0, StockUtils.getStringRes(this, R.string.calendar_type_all), date, true),
                CalendarTypeBean(1, StockUtils.getStringRes(this, R.string.calendar_type_label_1), date),
                CalendarTypeBean(9, StockUtils.getStringRes(this, R.string.calendar_type_label_9), date),
                CalendarTypeBean(10, StockUtils.getStringRes(this, R.string.calendar_type_label_10), date)
            )
        } else {
            arrayListOf(
                CalendarTypeBean(0, StockUtils.getStringRes(this, R.string.calendar_type_all), date, true),
                CalendarTypeBean(1, StockUtils.getStringRes(this, R.string.calendar_type_label_1), date),
                CalendarTypeBean(2, StockUtils.getStringRes(this, R.string.calendar_type_label_2), date),
                CalendarTypeBean(5, StockUtils.getStringRes(this, R.string.calendar_type_label_5), date),
                CalendarTypeBean(9, StockUtils.getStringRes(this, R.string.calendar_type_label_9), date),
                CalendarTypeBean(10, StockUtils.getStringRes(this, R.string.calendar_type_label_10), date)
            )
        }
    }
    /**
     * Filled by loadNews, either replaced with page 1 or appended to with later pages; its
     * load-more module drives paging.
     */
    private val newsAdapter by lazy { NewsAdapter(null) }
    /**
     * The next page to request, 1-based; it only advances after a successful page that returned at
     * least one row.
     */
    private var page = 1
    /**
     * The coroutine of the request in flight, kept so a newer load can cancel it.
     */
    private var newsJob: Job? = null

    override fun getLayoutRes(): Int {
        return this.layoutRes
    }

    /**
     * Status 1 counts as online: it hides the offline tip and, if isDataInitiated is false, runs
     * the first load; any other value shows the tip.
     */
    override fun network(networkStatus: Int) {
        val binding = bindingView
        if (networkStatus == 1) {
            if (!isDataInitiated) { initData() }
            binding.netTipView.hideTip()
        } else {
            binding.netTipView.showTip()
        }
    }

    /**
     * First load: selects today and queries from the start of today up to the current time, in
     * seconds, with every type chip in force through the "all" chip.
     */
    @SuppressLint("SetTextI18n")
    override fun initData() {
        val year = bindingView.calendarView.curYear
        val month = bindingView.calendarView.curMonth
        val day = bindingView.calendarView.curDay
        selectedCalendar = createCalendar(year, month, day)
        startTime = DateUtils.parseToMillis("$year-${CalendarUtil.zeroPad(month)}-${CalendarUtil.zeroPad(day)}", "yyyy-MM-dd") / 1000L
        // This end is "now", not the end of the day, so the first query ends at the moment of
        // loading.
        endTime = System.currentTimeMillis() / 1000L
        selectedCalendar?.let { showDateHeader(it) }
        // The chips must be filled before loadNews, because it reads the type ids from
        // typeAdapter.data.
        typeAdapter.setList(typeList)
        page = 1
        loadNews()
    }

    /**
     * Wires the calendar listeners, the mode tabs, the type chips and the news list; data loading
     * is left to initData.
     */
    @SuppressLint("SetTextI18n")
    override fun initView(bundle: Bundle?) {
        val binding = bindingView
        binding.calendarView.setThemeColor(StockUtils.getColorCompat(this, R.color.calendar_day_text), StockUtils.getColorCompat(this, R.color.calendar_other_text)
        )
        binding.calendarView.setCurMonthTextColor(StockUtils.getColorCompat(this, R.color.calendar_month_text))
        binding.calendarView.setOnCalendarSelectListener(this)
        binding.calendarView.setOnYearChangeListener(this)
        binding.calendarView.setOnMonthChangeListener(this)
        binding.calendarLayout.setOnPercentCallback(this)
        binding.toggleView.setOnClickListener(::onToggleClick)
        // Day starts checked once the select listener has reported today, so the start loads only through initData.
        binding.rbDay.isChecked = true
        binding.rgMode.setOnCheckedChangeListener(::onTabChecked)
        binding.tvBackToday.setOnClickListener(::onEmptyClick)
        binding.rvTypes.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        typeAdapter.setOnItemClickListener(::onTypeClick)
        binding.rvTypes.adapter = typeAdapter
        binding.rvNews.layoutManager = LinearLayoutManager(this)
        binding.rvNews.addItemDecoration(decoration)
        // Paging runs through loadMore, which only requests more once page has moved past 1.
        newsAdapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        newsAdapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
        newsAdapter.setOnItemClickListener(::onNewsClick)
        binding.rvNews.adapter = newsAdapter
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
    }

    /**
     * percent comes from the CalendarLayout: the collapsed header fades in with it, while the
     * expanded header, mode tabs and back-to-today button fade out. At 0.25 the reverse alpha is
     * 0.75, so the arrow turns 135 degrees.
     */
    override fun onPercent(percent: Float) {
        val binding = bindingView
        binding.collapsedHeader.alpha = percent
        val reverseAlpha = 1.0f - percent
        LogUtils.debug("----------bl:$reverseAlpha")
        binding.expandedHeader.alpha = reverseAlpha
        binding.rgMode.alpha = reverseAlpha
        binding.tvBackToday.alpha = reverseAlpha
        binding.ivArrow.rotation = 180f * reverseAlpha
        // Tabs and the back button change enabled state only at exactly 1 (enabled) or exactly 0
        // (disabled); in between they keep their last state.
        if (reverseAlpha == 1.0f) {
            binding.rgMode.isEnabled = true
            binding.tvBackToday.isEnabled = true
        } else if (reverseAlpha == 0.0f) {
            binding.rgMode.isEnabled = false
            binding.tvBackToday.isEnabled = false
        }
    }

    /**
     * Saves the picked day and shows the back-to-today button unless that day is today.
     */
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        selectedCalendar = calendar
        val binding = bindingView
        if (!calendar.isCurrentDay()) {
            binding.tvBackToday.visibility = View.VISIBLE
        } else {
            binding.tvBackToday.visibility = View.GONE
        }
        // Only the mode whose radio button is checked reloads; initView checks Day.
        if (binding.rbWeek.isChecked) {
            refreshWeekView()
        } else if (binding.rbDay.isChecked) {
            refreshDayView()
        }
    }

    override fun onCalendarOutOfRange(calendar: Calendar) {
    }

    override fun onYearChange(year: Int) {
    }

    /**
     * Retitles the header when the visible month changes. In English the month name comes first,
     * then the year, with the unit labels hidden; otherwise the year comes first, then the
     * zero-padded month number, with units shown.
     */
    @SuppressLint("SetTextI18n")
    override fun onMonthChange(year: Int, month: Int) {
        val binding = bindingView
        if (LanguageConfig.language == "en") {
            binding.tvTitleFirst.text = monthName(month)
            binding.tvTitleFirstUnit.visibility = View.GONE
            binding.tvTitleSecond.text = year.toString()
            binding.tvTitleSecondUnit.visibility = View.GONE
        } else {
            binding.tvTitleFirst.text = year.toString()
            binding.tvTitleFirstUnit.visibility = View.VISIBLE
            binding.tvTitleSecond.text = monthName(month)
            binding.tvTitleSecondUnit.visibility = View.VISIBLE
        }
    }

    /**
     * EventBus handler for a theme change; the UI work is posted to the main thread because the
     * event may be delivered on another thread.
     */
    @Subscribe
    fun themeSuccess(success: ThemeSuccess?) {
        if (success != null) {
            runOnUiThread {
                // Headers are cleared from the cache for the list so they are drawn again in the
                // new theme colours, and then the calendar colours are applied again.
                decoration.clearCache(bindingView.rvNews)
                bindingView.calendarView.setThemeColor(
                    StockUtils.getColorCompat(this, R.color.calendar_day_text),
                    StockUtils.getColorCompat(this, R.color.calendar_other_text)
                )
                bindingView.calendarView.setCurMonthTextColor(StockUtils.getColorCompat(this, R.color.calendar_month_text))
            }
        }
    }

    private fun onToggleClick(view: View) {
        toggleCalendarSheet()
    }

    /**
     * Both tabs first show the calendar and collapse it at once if it is open. Day also clears the
     * single selection and reloads one day, while Week reloads the selected week.
     */
    private fun onTabChecked(group: RadioGroup, checkedId: Int) {
        val binding = bindingView
        if (checkedId == R.id.rb_day) {
            binding.calendarLayout.showCalendarView()
            if (binding.calendarLayout.isExpand()) {
                binding.calendarLayout.shrink(0)
            }
            binding.calendarView.clearSingleSelect()
            refreshDayView()
        } else if (checkedId == R.id.rb_week) {
            binding.calendarLayout.showCalendarView()
            if (binding.calendarLayout.isExpand()) {
                binding.calendarLayout.shrink(0)
            }
            refreshWeekView()
        }
    }

    /**
     * Scrolls the calendar back to the current date, hides the button and reloads a single day for
     * selectedCalendar.
     */
    private fun onEmptyClick(view: View) {
        bindingView.calendarView.scrollToCurrent()
        bindingView.tvBackToday.visibility = View.GONE
        refreshDayView()
    }

    // 点击第 0 项只保留该项选中；点击其他项则切换自身，全部取消时回到第 0 项。
    private fun onTypeClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The selected count is taken after chip 0 has been cleared, so it counts only the other
        // chips. With chips 2 and 9 selected, clicking 9 leaves a count of 1 and "all" stays off;
        // clicking 2 after that gives 0, and "all" comes back on.
        if (position == 0) {
            for (i in typeAdapter.data.indices) {
                typeAdapter.data[i].setSelect(i == position)
                typeAdapter.notifyItemChanged(i)
            }
        } else {
            typeAdapter.data[0].setSelect(false)
            typeAdapter.data[position].setSelect(!typeAdapter.data[position].isSelect())
            var selectedCount = 0
            for (i in typeAdapter.data.indices) {
                if (typeAdapter.data[i].isSelect()) {
                    selectedCount++
                }
            }
            typeAdapter.data[0].setSelect(selectedCount == 0)
            typeAdapter.notifyItemChanged(0)
            typeAdapter.notifyItemChanged(position)
        }
        // Any change to the filter restarts from the first page.
        page = 1
        loadNews()
    }

    /**
     * Rows with a blank or null url do nothing; otherwise the WebViewActivity gets the url, the
     * id, the key "shareNews" and the article image under "from".
     */
    private fun onNewsClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val news = newsAdapter.data[position]
        val url = news.url
        if (!url.isNullOrBlank()) {
            val bundle = Bundle()
            bundle.putString("url", news.url)
            bundle.putString("id", news.id)
            bundle.putString("key", "shareNews")
            bundle.putString("from", news.articleImage)
            baseStartActivity(WebViewActivity::class.java, bundle, false)
        }
    }

    /**
     * Pull-to-refresh reloads page 1 with the current range and filter.
     */
    private fun onRefresh() {
        page = 1
        loadNews()
    }

    /**
     * Turns the chips into a comma list. With "all" selected every non-zero id is sent, which is
     * "1,2,5,9,10" outside channel "L" and "1,9,10" on it; otherwise only the selected ones are
     * sent, such as "2,9". An empty chip list sends an empty string.
     */
    private fun loadNews() {
        val typeIds = StringBuilder()
        if (typeAdapter.data.isNotEmpty()) {
            if (typeAdapter.data[0].isSelect()) {
                for (i in typeAdapter.data.indices) {
                    if (typeAdapter.data[i].getId() != 0) {
                        if (typeIds.isNotEmpty()) {
                            typeIds.append(",")
                        }
                        typeIds.append(typeAdapter.data[i].getId().toString())
                    }
                }
            } else {
                for (i in typeAdapter.data.indices) {
                    if (typeAdapter.data[i].getId() != 0 && typeAdapter.data[i].isSelect()) {
                        if (typeIds.isNotEmpty()) {
                            typeIds.append(",")
                        }
                        typeIds.append(typeAdapter.data[i].getId().toString())
                    }
                }
            }
        }
        // Cancelling the earlier job stops a slow response from an old filter or date from
        // overwriting a newer one.
        newsJob?.cancel()
        newsJob = lifecycleScope.launch {
            val params = JSONObject().apply {
                put("page", page)
                put("pageSize", 20)
                put("types", typeIds.toString())
                // The bounds are sent in order whatever the stored order: with startTime 200 and
                // endTime 100 the request carries 100 and 200.
                put("startTime", if (startTime > endTime) endTime else startTime)
                put("endTime", if (endTime > startTime) endTime else startTime)
                put("channel", StockKeyBuilder.instance.newsChannel())
            }
            val response = withContext(Dispatchers.IO) {
                // A thrown error is passed to HttpErrorHandler.handle, and its HttpResult stands
                // in for the response, so failures go through the same code switch as server error
                // codes.
                val result: HttpResult<PageListBean<NewsBean>> = try {
                    ApiClients.getApiForServer(this@CalendarActivity, 1).getNewsList(params)
                } catch (e: Throwable) {
                    HttpErrorHandler.handle<PageListBean<NewsBean>>(this@CalendarActivity, e).also {
                        LogUtils.errorWithTag("ApiCaller", e.message)
                    }
                }
                // 非成功返回码：按错误码提示、记录日志或跳转登录、登录计数页面。
                if (result.code != 1) {
                    // This block runs on the IO dispatcher, so every branch that touches the UI or
                    // starts an activity switches to Main first.
                    when (result.code) {
                        HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.error("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                        500 -> withContext(Dispatchers.Main) {
                            StockUtils.logMessage("server error")
                        }
                        504 -> LogUtils.debug("\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                        // Codes 1100201, 1110301 and 402 all open LoginCounterActivity and differ
                        // only in the "type" extra: 2, 1 and 0.
                        1100201 -> withContext(Dispatchers.Main) {
                            val intent = Intent(this@CalendarActivity, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 2)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                        1110301 -> withContext(Dispatchers.Main) {
                            val intent = Intent(this@CalendarActivity, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 1)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                        400 -> withContext(Dispatchers.Main) {
                            StockUtils.logMessage("param error")
                        }
                        401 -> withContext(Dispatchers.Main) {
                            val intent = Intent(this@CalendarActivity, LoginActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                        402 -> withContext(Dispatchers.Main) {
                            val intent = Intent(this@CalendarActivity, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 0)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                        HttpErrorHandler.CODE_UNKNOWN -> {
                            // The message for an unknown error is shown only while the stored
                            // networkStatus is 1; a missing value counts as 1.
                            if (Hawk.get("networkStatus", 1) == 1) {
                                withContext(Dispatchers.Main) {
                                    StockUtils.logMessage(result.msg)
                                }
                            }
                        }
                        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.debug("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                        HttpErrorHandler.CODE_IO -> LogUtils.error("IO\u5f02\u5e38")
                        else -> {
                            // Codes listed in eventCodes are broadcast as HttpErrorCodeEvent
                            // instead of shown; other codes show the server message when there is
                            // one.
                            if (!AppConstants.ErrorCodes.eventCodes().contains(result.code)) {
                                val msg = result.msg
                                if (msg != null) {
                                    withContext(Dispatchers.Main) {
                                        StockUtils.logMessage(msg)
                                    }
                                }
                            } else {
                                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                            }
                        }
                    }
                }
                result
            }
            // Only code 1 counts as success; every other code takes the failure branch after the
            // handling above.
            if (response.code == 1) {
                withContext(Dispatchers.Main) {
                    val binding = bindingView
                    binding.refreshLayout.finishRefresh()
                    // For page 1 the list is replaced. The empty view changes only when the
                    // response has a list, so a null list leaves it as it was.
                    if (page == 1) {
                        newsList.clear()
                        response.data?.list?.let {
                            newsList.addAll(it)
                            if (it.isNotEmpty()) binding.emptyView.visibility = View.GONE else binding.emptyView.visibility = View.VISIBLE
                        }
                        // newsList is updated before the cache is cleared and the adapter
                        // refreshed, because the decoration listener reads rows from newsList.
                        decoration.clearCache()
                        newsAdapter.setNewInstance(response.data?.list)
                    } else {
                        // For later pages, a missing or empty list ends paging; a non-empty one is
                        // appended to both newsList and the adapter.
                        val data = response.data
                        if (data != null) {
                            val list = data.list
                            if (list != null) {
                                if (list.isNotEmpty()) {
                                    newsList.addAll(list)
                                    newsAdapter.loadMoreModule.loadMoreComplete()
                                    decoration.clearCache()
                                    newsAdapter.addData(list)
                                } else {
                                    newsAdapter.loadMoreModule.loadMoreEnd()
                                }
                            } else {
                                newsAdapter.loadMoreModule.loadMoreEnd()
                            }
                        } else {
                            newsAdapter.loadMoreModule.loadMoreEnd()
                        }
                    }
                    // The page advances only on a non-empty list, so after an empty page the next
                    // request asks for the same number again.
                    val data = response.data
                    if (data != null) {
                        val list = data.list
                        if (list != null && list.isNotEmpty()) {
                            page++
                        }
                    }
                }
            } else {
                // On failure page stays the same, so a retry asks for the same page; load-more is
                // marked failed only while paging past the first page.
                withContext(Dispatchers.Main) {
                    bindingView.refreshLayout.finishRefresh(false)
                    if (page > 1) newsAdapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    /**
     * Before any non-empty page has loaded, page is still 1, so load-more is ended instead of
     * fetching page 1 again.
     */
    private fun loadMore() {
        if (page > 1) {
            loadNews()
        } else {
            newsAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    /**
     * Toggles the sheet, then queries the seven days that CalendarUtil returns for the selected
     * date and marks each of them as a scheme date on the calendar.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshWeekView() {
        toggleCalendarSheet()
        selectedCalendar?.let {
            showDateHeader(it)
            val weekDays = CalendarUtil.getWeekCalendars(it)
            val schemeMap = HashMap<String, Calendar>()
            var startDate = ""
            var endDate = ""
            var isCurrentWeek = false
            for (i in weekDays.indices) {
                val year = weekDays[i].getYear()
                val month = weekDays[i].getMonth()
                val day = weekDays[i].getDay()
                // The key is the string form of a Calendar holding only year, month and day, the
                // same kind of object used as the value.
                schemeMap[createCalendar(year, month, day).toString()] = createCalendar(year, month, day)
                // Index 0 gives the range start and index 6 gives the range end.
                if (i != 0 && i == 6) {
                    endDate = "$year-${CalendarUtil.zeroPad(month)}-${CalendarUtil.zeroPad(day)}"
                } else if (i == 0) {
                    startDate = "$year-${CalendarUtil.zeroPad(month)}-${CalendarUtil.zeroPad(day)}"
                }
                // The back-to-today button is hidden when today falls anywhere in the displayed
                // week, not only when it is the selected day.
                if (year == todayCalendar.getYear() && month == todayCalendar.getMonth() && day == todayCalendar.getDay()) {
                    isCurrentWeek = true
                }
            }
            bindingView.calendarView.setSchemeDate(schemeMap)
            if (!isCurrentWeek) {
                bindingView.tvBackToday.visibility = View.VISIBLE
            } else {
                bindingView.tvBackToday.visibility = View.GONE
            }
            startTime = DateUtils.parseToMillis(startDate, "yyyy-MM-dd") / 1000L
            // endTime is the last day's parsed start plus 86399 seconds, so the range runs from
            // the first entry's date to the last second of the seventh entry's date.
            endTime = DateUtils.parseToMillis(endDate, "yyyy-MM-dd") / 1000L + 86399L
            page = 1
            loadNews()
        }
    }

    /**
     * Toggles the sheet, then queries only the selected date and shows the back-to-today button
     * unless that date is today.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshDayView() {
        toggleCalendarSheet()
        selectedCalendar?.let {
            startTime = DateUtils.parseToMillis("${it.getYear()}-${CalendarUtil.zeroPad(it.getMonth())}-${CalendarUtil.zeroPad(it.getDay())}", "yyyy-MM-dd") / 1000L
            // The range spans 86399 seconds from the parsed day start. A start of 1700000000 gives
            // an end of 1700086399.
            endTime = startTime + 86399L
            showDateHeader(it)
            if (it.getYear() == todayCalendar.getYear() && it.getMonth() == todayCalendar.getMonth() && it.getDay() == todayCalendar.getDay()) {
                bindingView.tvBackToday.visibility = View.GONE
            } else {
                bindingView.tvBackToday.visibility = View.VISIBLE
            }
            page = 1
            loadNews()
        }
    }

    /**
     * Flips the calendar sheet, so every call reverses the state left by the one before, including
     * the calls in the refresh methods.
     */
    private fun toggleCalendarSheet() {
        val binding = bindingView
        if (binding.calendarLayout.isExpand()) {
            binding.calendarLayout.shrink()
        } else {
            binding.calendarLayout.expand()
        }
    }

    /**
     * Fills the title and the big date. The English layout hides the unit labels and uses month
     * names, while the other layout shows the units with zero-padded numbers.
     */
    @SuppressLint("SetTextI18n")
    private fun showDateHeader(calendar: Calendar) {
        val binding = bindingView
        if (LanguageConfig.language == "en") {
            binding.tvTitleFirst.text = monthName(calendar.getMonth())
            binding.tvTitleFirstUnit.visibility = View.GONE
            binding.tvTitleSecond.text = calendar.getYear().toString()
            binding.tvTitleSecondUnit.visibility = View.GONE
            binding.tvMonth.text = monthName(calendar.getMonth())
            binding.tvMonthUnit.visibility = View.GONE
            binding.tvDay.text = CalendarUtil.zeroPad(calendar.getDay())
            binding.tvDayUnit.visibility = View.GONE
        } else {
            binding.tvTitleFirst.text = calendar.getYear().toString()
            binding.tvTitleFirstUnit.visibility = View.VISIBLE
            binding.tvTitleSecond.text = monthName(calendar.getMonth())
            binding.tvTitleSecondUnit.visibility = View.VISIBLE
            binding.tvMonth.text = monthName(calendar.getMonth())
            binding.tvMonthUnit.visibility = View.VISIBLE
            binding.tvDay.text = CalendarUtil.zeroPad(calendar.getDay())
            binding.tvDayUnit.visibility = View.VISIBLE
        }
        // The weekday gets the "today" suffix when DateUtils judges the date near the same day as
        // the current time in the device time zone.
        if (DateUtils.isNearSameDay(calendar.getTimeInMillis(), System.currentTimeMillis(), TimeZone.getDefault())) {
            binding.tvWeekday.text = "${DateUtils.getWeekdayName(this, calendar.getTimeInMillis())} (${StockUtils.getStringRes(this, R.string.today)})"
        } else {
            binding.tvWeekday.text = DateUtils.getWeekdayName(this, calendar.getTimeInMillis())
        }
    }

    /**
     * articleTime is in seconds and is multiplied by 1000 before local formatting, so 1700000000
     * becomes 1700000000000 ms. A date that is today gets the "today" suffix, and positions past
     * the list give an empty string.
     */
    private fun formatDate(position: Int): String {
        if (position < newsList.size) {
            val time = DateUtils.formatLocal(newsList[position].articleTime * 1000L, "yyyy-MM-dd")
            return if (DateUtils.isToday(time)) {
                time + " (" + StockUtils.getStringRes(this, R.string.today) + ")"
            } else {
                time
            }
        }
        return ""
    }

    /**
     * Builds a calendar-library date with only year, month and day set; fields that are not set
     * keep the library's defaults.
     */
    private fun createCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.setYear(year)
        calendar.setMonth(month)
        calendar.setDay(day)
        return calendar
    }

    /**
     * English gives three-letter names; any month outside 2 to 12, including 1, falls through to
     * "Jan". Other languages get the zero-padded number.
     */
    private fun monthName(month: Int): String {
        return if (LanguageConfig.language == "en") {
            when (month) {
                2 -> "Feb"
                3 -> "Mar"
                4 -> "Apr"
                5 -> "May"
                6 -> "Jun"
                7 -> "Jul"
                8 -> "Aug"
                9 -> "Sep"
                10 -> "Oct"
                11 -> "Nov"
                12 -> "Dec"
                else -> "Jan"
            }
        } else {
            // The !! throws if CalendarUtil.zeroPad returns null.
            CalendarUtil.zeroPad(month)!!
        }
    }

}
