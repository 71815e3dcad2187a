/*
 * Shows a paged list of simulated trade records, filtered by date range and keyword, using one of
 * two adapters chosen by the type argument. initView reads type and assetId, sets the default
 * dates, and wires the chosen adapter, refresh, load-more, the date pickers and a debounced
 * keyword box. Every trigger ends in initData, either after resetting page to 1 or leaving it as
 * is. initData sends the filters, reports error codes itself, drops stale replies by sequence
 * number, and then replaces the list on page 1 or appends to it. page advances only after a
 * non-empty success, so a failed load retries the same page.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import activity.SimulateTradeDetailsActivity
import adapter.TradeRecordAdapter2
import adapter.TradeRecordAdapter3
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppConstants
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import base.BaseFragment
import bean.HttpResult
import bean.PageListBean
import bean.TradeRecordBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.FragmentSimulateTradeBinding
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import event.ThemeSuccess
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import utils.DateUtils
import utils.LogUtils
import utils.StockUtils
import views.DefLoadMoreView
import views.decoration.IPODecoration
import views.decoration.listener.PowerGroupListener
import views.skinView.SkinTimePickerBuilder
import views.skinView.SkinTimePickerView
import java.util.Calendar

class SimulateTradeFragment(private val layoutRes: Int = R.layout.fragment_simulate_trade):BaseFragment<FragmentSimulateTradeBinding>(), View.OnClickListener, OnItemClickListener, OnLoadMoreListener{
    /**
     * Filter range in epoch milliseconds, set in initView and by the date pickers, and sent as
     * yyyy-MM-dd strings.
     */
    private var startTime: Long = 0L
    private var endTime: Long = 0L
    /**
     * Read from the argument bundle and also sent as the request type. The value 2 selects the
     * order adapter and the order group header; any other value selects the trade adapter.
     */
    private var type:Int = 0
    private var assetId:Int = 0
    /**
     * Next page to request. Refresh paths reset it to 1, and it is incremented only after a
     * successful reply with a non-empty list.
     */
    private var page = 1
    /**
     * Incremented by each initData call. A reply is applied only if its captured value still
     * matches, so when two requests overlap only the later one updates the list.
     */
    private var requestSeq = 0
    private val decoration by lazy { createDecoration() }
    private val adapter by lazy { createAdapter() }
    private val orderAdapter by lazy { createOrderAdapter() }
    private var pvTime: SkinTimePickerView? = null
    /**
     * Created in initView. It only debounces keyword edits and is cleared in onDestroy.
     */
    private var handler:Handler? = null
    private val builder by lazy { createTimePicker() }
    /**
     * Posted with a delay by the keyword watcher, and reloads from page 1.
     */
    private val runnable =  Runnable { onRefresh() }
    override fun getLayoutRes(): Int {
        return layoutRes
    }
    private fun onRefresh() {
        page = 1
        initData()
    }
    private fun createDecoration() =
        IPODecoration.Builder.init(mContext,
            object : PowerGroupListener {
                // Returns an empty name for every position.
                override fun getGroupName(position: Int): String {
                    return ""
                }

                override fun getGroupView(pos: Int): View {
                    // The header layout is chosen by type on each call.
                    return if (type == 2) layoutInflater.inflate(R.layout.item_simulate_order_group, null, false) else  layoutInflater.inflate(R.layout.item_simulate_trade_group, null, false)
                }
            }) .setGroupHeight(StockUtils.mmToPx(mContext, 92f)) .build()

    private fun createAdapter(): TradeRecordAdapter3 {
        return TradeRecordAdapter3(null)
    }
    private fun createOrderAdapter(): TradeRecordAdapter2 {
        return TradeRecordAdapter2(null)
    }

    private fun createTimePicker(): SkinTimePickerBuilder {
        return SkinTimePickerBuilder(mContext) { date, v ->
            if (builder.customPickerType == 1) {
                endTime = date.time
                bindView.tvEndDate.text = DateUtils.formatInDefaultZone(endTime,"yyyy.MM.dd")
            } else {
                startTime = date.time
                bindView.tvStartDate.text = DateUtils.formatInDefaultZone(startTime,"yyyy.MM.dd")
            }
            // Picking a new date restarts the list from page 1.
            page = 1
            initData()
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText(StockUtils.getStringRes(mContext,R.string.cancel))
            .setSubmitText(StockUtils.getStringRes(mContext, R.string.confirm))
            .setContentTextSize(18)
            .setOutSideCancelable(true)
            .setOutSideColor(StockUtils.getColor(mContext,R.color.picker_outside))
            .isCyclic(false)
            .setLineSpacingMultiplier(1.6f)
            .setLabel(StockUtils.getStringRes(mContext,R.string.year),StockUtils.getStringRes(mContext,R.string.month),StockUtils.getStringRes(mContext,R.string.day),"","","")
            .isCenterLabel(false)
    }

    private fun reCreateDecoration() {
        // Guarded because bindView is usable only after the view has been initiated.
        if (isViewInitiated) {
            decoration.clearCache()
            bindView.recyclerView.invalidateItemDecorations()
        }
    }

    override fun initData() {
        // Captured before launching so this coroutine can later tell whether a newer call has
        // started.
        val seq = ++requestSeq
        lifecycleScope.launch {
            // lifecycleScope runs on the main dispatcher, so the filters, including the EditText
            // text, are read on the UI thread.
            val params = JSONObject()
            params["page"] = page
            params["type"] = type
            params["assetId"] = assetId
            params["startDate"] = DateUtils.formatInDefaultZone(startTime,"yyyy-MM-dd")
            params["endDate"] = DateUtils.formatInDefaultZone(endTime,"yyyy-MM-dd")
            params["keyword"] = bindView.etKeyword.text.toString()
            val context = mContext
            // The call and all error reporting run on IO. Only UI work switches back to Main.
            val returns: HttpResult<PageListBean<TradeRecordBean>> = withContext(Dispatchers.IO) {
                val result: HttpResult<PageListBean<TradeRecordBean>> = try {
                    ApiClients.getDefaultApi(mContext).getSimulateOrderRecords(params)
                } catch (e: Throwable) {
                    // A thrown exception becomes an HttpResult carrying an error code, so the when
                    // below handles network failures and server codes the same way.
                    val error: HttpResult<PageListBean<TradeRecordBean>> = HttpErrorHandler.handleException(context, e)
                    LogUtils.logWithTag("ApiCaller", e.message)
                    error
                }
                // Any code other than 1 gets feedback according to its kind
                when (result.code) {
                    // Success needs no feedback here; the list is updated after the stale check.
                    1 -> {
                    }
                    HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->数据拉取失败")
                    500 -> withContext(Dispatchers.Main){
                        StockUtils.logMessage("server error")}
                    504 -> LogUtils.logNetwork("断网中，没有网络缓存")
                    400 -> withContext(Dispatchers.Main){
                        StockUtils.logMessage("param error")}
                    // Opens the login screen and passes the code along.
                    401 -> withContext(Dispatchers.Main){
                        context?.let { c ->
                            val intent = Intent(c, LoginActivity::class.java)
                            intent.putExtras(Bundle().apply {
                                putInt("code", result.code)
                            })
                            c.startActivity(intent)
                        }
                    }
                    // This code and the two below each open LoginCounterActivity with the code and
                    // a different type extra: 1, 2 and 0 in that order.
                    1110301 -> withContext(Dispatchers.Main){
                        context?.let { c ->
                            val intent = Intent(c, LoginCounterActivity::class.java)
                            intent.putExtras(Bundle().apply {
                                putInt("code", result.code)
                                putInt("type", 1)
                            })
                            c.startActivity(intent)
                        }
                    }
                    1100201 -> withContext(Dispatchers.Main){
                        context?.let { c ->
                            val intent = Intent(c, LoginCounterActivity::class.java)
                            intent.putExtras(Bundle().apply {
                                putInt("code", result.code)
                                putInt("type", 2)
                            })
                            c.startActivity(intent)
                        }
                    }
                    402 -> withContext(Dispatchers.Main){
                        context?.let { c ->
                            val intent = Intent(c, LoginCounterActivity::class.java)
                            intent.putExtras(Bundle().apply {
                                putInt("code", result.code)
                                putInt("type", 0)
                            })
                            c.startActivity(intent)
                        }
                    }
                    HttpErrorHandler.CODE_UNKNOWN -> {
                        // The message is shown only when the stored networkStatus is 1; 1 is
                        // assumed when nothing is stored.
                        if (Hawk.get<Int>("networkStatus", 1) == 1) {
                            withContext(Dispatchers.Main){
                                StockUtils.logMessage(result.msg)
                            }
                        }
                    }
                    HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logNetwork("网络连接超时或者网络连接不可达")
                    HttpErrorHandler.CODE_IO -> LogUtils.logError("IO异常")
                    else -> {
                        // Codes in the shared event list are broadcast on EventBus. Any other code
                        // shows its message, if it has one.
                        if (AppConstants.ErrorCodes.eventCodes().contains(result.code) ) {
                            EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                        } else {
                            result.msg?.let { withContext(Dispatchers.Main) { StockUtils.logMessage(it) } }
                        }
                    }
                }
                // Error reporting runs before the stale check, so a request that was replaced can
                // still show a message or open a login screen.
                result
            }

            // A reply to a request that a newer one has replaced is dropped.
            if (seq != requestSeq) return@launch
            if (returns.code == 1) {
                 withContext(Dispatchers.Main) {
                     val data = returns.data
                     // Page 1 replaces the list. If the list is null, only the refresh is finished
                     // and the empty view is left as it was.
                     if (page == 1) {
                         bindView.refreshLayout.finishRefresh()
                         data?.list?.run {
                             if (isNotEmpty()) bindView.emptyView.visibility = View.GONE
                             else bindView.emptyView.visibility = View.VISIBLE
                             if (type == 2) {
                                 orderAdapter.setList(this)
                                 // Footers are removed and then added back only for a non-empty
                                 // list. Repeated refreshes never stack footers, and an empty
                                 // result shows none.
                                 orderAdapter.removeAllFooterView()
                             } else  {
                                 adapter.setList(this)
                                 adapter.removeAllFooterView()
                             }
                             if (isNotEmpty()) {
                                 // With attachToRoot true, inflate returns the new FrameLayout, so
                                 // the footer added is that wrapper.
                                 if (type == 2) orderAdapter.addFooterView(layoutInflater.inflate(R.layout.layout_list_footer, FrameLayout(mContext), true))
                                 else adapter.addFooterView(layoutInflater.inflate(R.layout.layout_list_footer, FrameLayout(mContext), true))
                             }
                         }
                     } else {
                         // An empty list ends load-more. A null list falls to the else branch,
                         // which adds nothing but still marks the load complete.
                         if (data?.list?.size == 0) {
                             if (type == 2) orderAdapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreEnd()
                         } else {
                             if (type == 2)  {
                                 data?.list?.let {
                                     orderAdapter.addData(it)
                                 }
                                 orderAdapter.loadMoreModule.loadMoreComplete()
                             }
                             else {
                                 data?.list?.let {
                                     adapter.addData(it)
                                 }
                                 adapter.loadMoreModule.loadMoreComplete()
                             }
                         }
                     }
                     // Example: page 1 returns 20 rows, so page becomes 2 and the next load-more
                     // asks for page 2. If page 2 comes back empty, loadMoreEnd is called and page
                     // stays 2.
                     if (returns.data?.list?.isNotEmpty() == true) page++
                }
            } else {
                 withContext(Dispatchers.Main) {
                     // page is not changed on failure, so the next refresh or load-more asks for
                     // the same page.
                     if (page == 1) bindView.refreshLayout.finishRefresh(false)
                     else {
                         if (type == 2) orderAdapter.loadMoreModule.loadMoreFail()
                         else adapter.loadMoreModule.loadMoreFail()
                     }
                 }
            }
        }
    }

    override fun initView() {
        type = argumentBundle.getInt("type")
        // Taken from the host activity's intent; 0 when the extra is absent or no activity is
        // attached.
        assetId = activity?.intent?.getIntExtra("assetId", 0) ?: 0
        endTime = System.currentTimeMillis()
        startTime = endTime - 86400000L
        bindView.tvStartDate.text = DateUtils.formatInDefaultZone(startTime,"yyyy.MM.dd")
        bindView.tvEndDate.text = DateUtils.formatInDefaultZone(endTime,"yyyy.MM.dd")
        bindView.tvStartDate.setOnClickListener(this)
        bindView.tvEndDate.setOnClickListener(this)
        bindView.recyclerView.layoutManager = LinearLayoutManager(context)
        bindView.recyclerView.addItemDecoration(decoration)
        // Only the adapter matching type is attached and given listeners. Every later step picks
        // its adapter with the same type check.
        if (type == 2) {
            bindView.recyclerView.adapter = orderAdapter
            orderAdapter.setOnItemClickListener(this)
            orderAdapter.loadMoreModule.loadMoreView = DefLoadMoreView()
            orderAdapter.loadMoreModule.setOnLoadMoreListener(this)
        } else  {
            bindView.recyclerView.adapter = adapter
            adapter.setOnItemClickListener(this)
            adapter.loadMoreModule.loadMoreView = DefLoadMoreView()
            adapter.loadMoreModule.setOnLoadMoreListener(this)
        }
        // Pull-to-refresh restarts from page 1.
        bindView.refreshLayout.setOnRefreshListener {
            page = 1
            initData()
        }
        // Falls back to the main looper when the current thread has none.
        handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
        bindView.ivClear .setOnClickListener(this)
        bindView.etKeyword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Each edit first removes the pending reload in beforeTextChanged and then posts a
                // new one here. Typing therefore triggers a single reload, 300 ms after the last
                // change.
                handler?.postDelayed(runnable,300)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                handler?.removeCallbacks(runnable)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear button is visible only while the box has text.
                if (TextUtils.isEmpty(s.toString())) bindView.ivClear.visibility = View.GONE
                else bindView.ivClear.visibility = View.VISIBLE
            }

        })
    }

    /**
     * onLoadMore re-requests the current page without resetting it to 1.
     */
    override fun onLoadMore() {
        // Because page advances after each non-empty success, this asks for the page after the
        // last one loaded.
        initData()
    }

    override fun network(status: Int) {
        // Loads only while the fragment is shown, the status is 1, and the base class flag says
        // data has not been initiated.
        mNetworkStatus = status
        if (isShow && status == 1) {
            if (!isDataInitiated) initData()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_start_date -> {
                // The shared builder is rebuilt only when switching between the start and end
                // pickers. Tapping the same date field again reuses the picker built last time.
                if (builder.customPickerType != 0) {
                    builder.customPickerType = 0
                    // The start picker's upper bound is the current end date, so the start cannot
                    // be picked later than the end.
                    builder.setRangDate(DateUtils.getCalendar(1356969600000),DateUtils.getCalendar(endTime))
                    builder.setDate(DateUtils.getCalendar(startTime))
                    pvTime = builder.build()
                }
                pvTime?.show(true)
            }
            R.id.tv_end_date -> {
                if (1 != builder.customPickerType) {
                    builder.customPickerType = 1
                    // The end picker ranges from the current start date to now.
                    builder.setRangDate(DateUtils.getCalendar(startTime),Calendar.getInstance())
                    builder.setDate(DateUtils.getCalendar(endTime))
                    pvTime = builder.build()
                }
                pvTime?.show(true)
            }
            // Clearing the text fires the watcher, which schedules the debounced reload.
            R.id.iv_clear -> bindView.etKeyword.setText("")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending debounced reload so that it cannot run after the fragment is
        // destroyed.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is read from this fragment's adapter for the current type, not from the adapter
        // parameter.
        val bean: TradeRecordBean = if (type == 2) orderAdapter.data[position] as TradeRecordBean
        else this.adapter.data[position] as TradeRecordBean
        val bundle = Bundle()
        bundle.putSerializable("bean", bean)
        bundle.putInt("type",type)
        bundle.putBoolean("isSimulate",true)
        // The details screen receives the record, the type and an isSimulate flag set to true.
        startActivity(SimulateTradeDetailsActivity::class.java, bundle)
    }

    /**
     * EventBus handler for theme changes. A null message is ignored, and the decoration work is
     * posted to the UI thread.
     */
    @Subscribe
    fun themeSuccess(msg: ThemeSuccess?) {
        if (msg != null) {
            activity?.runOnUiThread {
                reCreateDecoration()
            }
        }
    }
}
