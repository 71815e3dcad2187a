/*
 * Shows an intraday chart for one instrument above a paged list of its recent trades, and keeps
 * both current. On resume, refresh or network recovery, coroutines fetch the time line and up to
 * 100 trades over HTTP. Pushed EventBus quote and trade events become WeakHandler messages.
 * Message 3 moves the chart's latest point, and 99 inserts the newest trade at the top of the list
 * and flashes the placeholder. The trades list, newest first, is the shared source for paging:
 * buildPageItems copies one page of it, while load-more, scrolling back to the top and new trades
 * move or reset page. Chart gestures go to an outside Callback or open the landscape screen.
 */
package fragment

import activity.StockDetailLandActivity
import adapter.MxAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ThemeSettings
import app.UpDownSettings
import base.BaseFragment
import bean.HttpResult
import bean.MXBean
import bean.TimeLineListBean
import bean.WebSocketBean
import cn.hutool.core.collection.CollUtil
import com.alibaba.fastjson.JSONObject
import com.github.chart.entities.KEntity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.OneDayChartBinding
import event.QEvent
import event.TEvent
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.internal.CancelAdapt
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.ScrollSpeedLinearLayoutManger
import utils.StockKeyBuilder
import utils.StockUtils
import utils.WeakHandler
import views.DefLoadMoreView
import views.chart.OneDayView

/**
 * The layout defaults to R.layout.A2. Arguments come through newInstance and are read in initView,
 * so initView must run before any load.
 */
class StockOneDayFragment(@LayoutRes private val layoutRes: Int = R.layout.A2) :
    BaseFragment<OneDayChartBinding>(), CancelAdapt, OneDayView.HighlightCallback,
    OneDayView.OnChartCustomGestureListener {


    /**
     * Receives the chart highlight with the values needed to format it, and cancel when the
     * highlight ends.
     */
    interface Callback {
        fun onHighlight(curItem: KEntity, previousClose: Double, market: String, precision: Int)
        fun cancel()
    }

    /**
     * Taken from the time-line detail close. It stays 0.0 until a load succeeds or when the detail
     * is absent.
     */
    private var previousClose: Double = 0.0
    /**
     * The last time-line point. Message 3 reads its volume, and actionT adds the volume of nearby
     * trades to its dotVolume.
     */
    private var currentEntity: KEntity? = null
    private var lastTradeTime = 0L

    private var landscape = false
    /**
     * Cleared when each time-line load finishes, whether it succeeds or fails.
     */
    var refreshing = false
    var callback: Callback? = null

    private var symbol = ""
    private var market = ""
    private var securityType = ""
    /**
     * When greyFlag is 3 and StockUtils.hasQuota(market) is false, trades are neither loaded nor
     * refreshed.
     */
    private var greyFlag = 3
    private var precision = 2

    // 当前页面
    private var page = 1

    // 每页
    private val pageSize = 20

    /**
     * Copies the rows from (page-1)*pageSize up to min(page*pageSize, trades.size) into fresh
     * MXBeans. For example, 45 trades on page 3 give indices 40 until 45, which is 5 rows. A page
     * past the end gives an empty list.
     */
    private fun buildPageItems(): MutableList<MXBean> {
        val pageList: MutableList<MXBean> = mutableListOf()
        val size = if (trades.size > page * pageSize) {
            page * pageSize
        } else {
            trades.size
        }
        for (i in (page - 1) * pageSize until size) {
            pageList.add(MXBean().apply {
                direction = trades[i].direction
                tradeTime = trades[i].tradeTime
                tradePrice = trades[i].tradePrice
                tradeVolume = trades[i].tradeVolume
            })
        }
        return pageList
    }

    /**
     * Lazy, so market is captured on first access. In initView that access comes after the
     * arguments have set market.
     */
    private val tradeAdapter: MxAdapter by lazy {
        MxAdapter(null, market)
    }
    /** Made anew with each view (initView): a LayoutManager serves one RecyclerView. */
    private lateinit var layoutManager: ScrollSpeedLinearLayoutManger

    /**
     * Counts trades pushed since the last top insert. Above 1, a single inserted row cannot show
     * them all, so the list is rebuilt.
     */
    private var newTradeCount = 0
    /**
     * Runs every fragment message on one looper: 1 reloads trades, 2 reloads the time line, 3
     * updates the chart's latest price, 99 inserts the top trade, and 1001 shows the placeholder.
     * The handler is null after onDestroy.
     */
    private var handler: WeakHandler? =
        WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) {
            when (it.what) {
                1 -> {
                    loadTrades()
                    return@WeakHandler false
                }
                2 -> {
                    loadTimeLine()
                    return@WeakHandler false
                }
                3 -> {
                    // The obj is checked because only actionQ attaches a WeakHandler bean to
                    // message 3.
                    if (it.obj is WebSocketBean) {
                        (it.obj as WebSocketBean).let { bean ->
                            bindView.chartView.updateLatest(
                                bean.latestTime,
                                bean.latestPrice,
                                currentEntity?.volume ?: 0.0
                            )
                        }
                    }
                }
                99 -> {
                    // Guarded because updateTopTrade reads trades.first().
                    if (trades.size > 0)
                        updateTopTrade()
                }

                1001 -> {
                    bindView.placeholderView.visibility = View.VISIBLE
                }
                else -> {

                }
            }
            return@WeakHandler false
        }

    /**
     * Newest first. actionT caps it at 220, and each successful loadTrades replaces it.
     */
    private val trades: MutableList<MXBean> by lazy {
        mutableListOf()
    }
    /**
     * The time a smooth scroll takes to cover one item, plus a 20 ms margin. For example, an
     * itemHeight of 60 at 0.5 millisPerPixel gives 30 + 20 = 50 ms. It is lazy so that
     * layoutManager exists first, and it is then fixed.
     */
    private val delayMillis by lazy { (tradeAdapter.itemHeight * layoutManager.millisPerPixel).toLong() + 20L }
    private val upColorStyle = UpDownSettings.getUpDown()
    private val downColorStyle = ThemeSettings.getThemeInt()

    override fun getLayoutRes() = layoutRes

    override fun initView() {
        argumentBundle.let {
            landscape = it.getBoolean("landscape", false)
            symbol = it.getString("symbol", "")
            market = it.getString("market", "")
            // The default here is "1", while newInstance always supplies a value.
            securityType = it.getString("securityType", "1")
            greyFlag = it.getInt("greyFlag", 3)
        }
        layoutManager = ScrollSpeedLinearLayoutManger(mContext).also { it.applyScrollSpeed() }
        bindView.recyclerView.layoutManager = layoutManager
        bindView.recyclerView.setupRecycler()
        bindView.recyclerView.adapter = tradeAdapter
        // The cast holds only while the chart's parent in the layout is a LinearLayout.
        val layoutParams = bindView.chartView.layoutParams as LinearLayout.LayoutParams
        if (landscape) {
            layoutParams.marginStart = 0
        } else {
            layoutParams.marginStart = StockUtils.dpToPx(7f)
        }
        layoutParams.marginEnd = mContext.resources.getDimension(com.github.chart.R.dimen.chart_one_day_margin_end).toInt()
        bindView.chartView.layoutParams = layoutParams

        // Scrolling down, away from the newest row, cancels a pending top insert and shows the
        // placeholder. Scrolling up to within one row of the top restores page 1 and hides the
        // placeholder.
        bindView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                layoutManager.setRecycleChildrenOnDetach(true)
                if (dy > 0) {
                    handler?.removeMessages(99)
                    if (bindView.placeholderView.visibility == View.GONE)
                        bindView.placeholderView.visibility = View.VISIBLE
                } else {
                    if (dy < 0) {
                        val pos = layoutManager.findFirstVisibleItemPosition()
                        if (bindView.placeholderView.visibility == View.VISIBLE) {
                            val view = layoutManager.findViewByPosition(pos)
                            view?.let { v ->
                                if (pos * v.height - v.top < v.height) {
                                    page = 1
                                    tradeAdapter.setList(buildPageItems())
                                    bindView.placeholderView.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        })
        // Posted so the hide and the jump run after the current frame. The scroll is skipped while
        // a layout pass is in progress.
        bindView.placeholderView.setOnClickListener {
            it.post {
                bindView.placeholderView.visibility = View.GONE
                if (!bindView.recyclerView.isComputingLayout)
                    bindView.recyclerView.scrollToPosition(0)
            }
        }
        tradeAdapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        tradeAdapter.loadMoreModule.setOnLoadMoreListener {
            // Paging starts only when the trades exceed one page.
            if (trades.size > pageSize) {
                // The next page is appended while trades remain past the current one. For example,
                // 45 trades on page 1 gives 20 < 45, so it moves to page 2; on page 3, 60 ≥ 45, so
                // loading ends there.
                if (page * pageSize < trades.size) {
                    page++
                    tradeAdapter.loadMoreModule.loadMoreComplete()
                    tradeAdapter.addData(buildPageItems())
                } else {
                    tradeAdapter.loadMoreModule.loadMoreEnd(true)
                }
            } else {
                tradeAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }

        bindView.chartView.highlightCallback = this
        bindView.chartView.onChartCustomGestureListener = this
    }

    override fun initData() {
    }

    /**
     * Copies the newest trade into a new row at index 0 and scrolls there. When more than one
     * trade arrived, after delayMillis it replaces the list with the first pageSize trades,
     * because only one row was inserted.
     */
    private fun updateTopTrade() {
        val n = MXBean().apply {
            direction = trades.first().direction
            tradeTime = trades.first().tradeTime
            tradePrice = trades.first().tradePrice
            tradeVolume = trades.first().tradeVolume
        }
        tradeAdapter.addData(0, n)
        bindView.recyclerView.smoothScrollToPosition(0)
        // The rebuild waits for the smooth scroll so that it does not cut the scroll short.
        if (newTradeCount > 1) {
            bindView.recyclerView.postDelayed({
                page = 1
                tradeAdapter.setList(CollUtil.sub(trades, 0, if (pageSize < trades.size) pageSize else trades.size))
            }, delayMillis)
        }
        newTradeCount = 0

        // The placeholder background follows the newest trade's direction. "S" and "B" swap the e7
        // and a7 drawables depending on upColorStyle, and any other direction uses k7 or j7 by
        // theme.
        if (trades.size > 0) {
            val dir = trades.first().direction
            if (bindView.placeholderView.tag != dir) {
                bindView.placeholderView.tag = dir
                when (trades.first()?.direction) {
                    "S" -> {
                        bindView.placeholderView.setBackgroundResource(if (upColorStyle == 1) R.drawable.e7 else R.drawable.a7)
                    }
                    "B" -> {
                        bindView.placeholderView.setBackgroundResource(if (upColorStyle == 1) R.drawable.a7 else R.drawable.e7)
                    }
                    else -> {
                        bindView.placeholderView.setBackgroundResource(if (downColorStyle == 1) R.drawable.k7 else R.drawable.j7)
                    }
                }
            }
        }
        animateLatest()
    }

    /**
     * When the view has no view Animation, builds a 600 ms alpha fade in and out. Any running copy
     * is cancelled and the animation restarted, so bursts of trades restart the flash rather than
     * queue it.
     */
    private fun animateLatest() {
        if (bindView.placeholderView.animation == null) {
            bindView.placeholderView.tag = ObjectAnimator.ofFloat(
                    bindView.placeholderView,
                    "alpha", 0f, 1f, 0f
            )
                    .setDuration(600).also {
                        it.setAutoCancel(true)
                    }
        }

        (bindView.placeholderView.tag as? ObjectAnimator)?.let { animator ->
            if (animator.isRunning || animator.isStarted)
                animator.cancel()
            animator.start()
        }
    }

    /**
     * 防止item刷新闪烁 删除动画
     */
    private fun RecyclerView.setupRecycler() {
        // The pool keeps up to pageSize views of type 0, which matches one page of rows.
        setHasFixedSize(true)
        setRecycledViewPool(RecyclerView.RecycledViewPool().also {
            it.setMaxRecycledViews(0, pageSize)
        })
        isFocusable = false
        isFocusableInTouchMode = false
        (this.itemAnimator)?.addDuration = 0
        (this.itemAnimator)?.changeDuration = 0
        (this.itemAnimator)?.moveDuration = 0
        (this.itemAnimator)?.removeDuration = 0
        (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Requests the day time line for the instrument key on IO. On code 1 it stores close and
     * precision, with precision defaulting to 3 when the detail lacks it. It then configures the
     * chart before handing it the points.
     */
    private fun loadTimeLine() {
        lifecycleScope.launch {
            val params = JSONObject().apply {
                put("instrument", StockKeyBuilder.instance.buildKey(market, securityType, symbol, greyFlag))
                put("period", "day")
            }
            val response: HttpResult<TimeLineListBean> = withContext(Dispatchers.IO) {
                TimeLineRequest(mContext, true, params)
            }
            if (response.code == 1) {
                previousClose = response.data?.detail?.close ?: 0.0
                precision = response.data?.detail?.precision ?: 3
                withContext(Dispatchers.Main) {
                    val entities = response.data?.list ?: emptyList()
                    currentEntity = entities.lastOrNull()
                    lastTradeTime = currentEntity?.time ?: 0L
                    // initConfig runs before setKEntities so the points are drawn with this
                    // market's precision and orientation.
                    bindView.chartView.initConfig(market, precision, greyFlag, landscape)
                    bindView.chartView.setKEntities(entities.toMutableList(), previousClose)
                    refreshing = false
                }
            } else {
                withContext(Dispatchers.Main) {
                    refreshing = false
                }
            }
        }
    }

    /**
     * Clears pending top inserts and trade reloads first, because the list they refer to is about
     * to be replaced. A failed response keeps the old trades.
     */
    private fun loadTrades() {
        handler?.let {
            it.removeMessages(99)
            it.removeMessages(1)
        }
        // These are the same gates refreshData checks. When either holds, the list keeps whatever
        // it showed before.
        if ((greyFlag == 3 && !StockUtils.hasQuota(market)) || securityType == "2")
            return

        lifecycleScope.launch {
                    val params = JSONObject().apply {
                        put("page", 1)
                        // Fetches 100 trades, which is 5 pages of 20 for load-more to step
                        // through.
                        put("pageSize", 100)
                        put("instrument", StockKeyBuilder.instance.buildKey(market, securityType, symbol, greyFlag))
                    }
                    val response = withContext(Dispatchers.IO) {
                        fetchPageList(this@StockOneDayFragment, true, mContext, params)
                    }
                    if (response.code == 1) {
                        withContext(Dispatchers.Main) {
                            trades.clear()
                            response.data?.list?.let { trades.addAll(it) }
                            page = 1
                            tradeAdapter.setList(buildPageItems())
                        }
                    }

        }
    }

    /**
     * Loads only when the fragment is shown, status is 1, and the base class has not marked the
     * data as initiated.
     */
    override fun network(status: Int) {
        mNetworkStatus = status

        if(isShow) {
            if (status == 1) {
                if (!isDataInitiated) {
                    loadTimeLine()
                    loadTrades()
                }
            }
        }
    }

    fun refreshData() {
        if(isShow) {
            loadTimeLine()
            if ((greyFlag == 3 && !StockUtils.hasQuota(market)) || securityType == "2") {

            } else {
                loadTrades()
            }
        }
    }

    /**
     * Arrives on a background thread, so the chart update goes through the handler. Instruments
     * match the form "market|symbol". While a trade reload (1) is pending, the update is delayed
     * by 200 ms.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun actionQ(event: QEvent) {
        if(!isShow)
            return
        if (event.webSocketBean?.instrument == "$market|$symbol") {
            if (handler != null && handler!!.hasMessages(1)) {
                handler?.let {
                    val msg = Message().apply {
                        what = 3
                        obj = event.webSocketBean
                    }
                    it.sendMessageDelayed(msg, 200)
                }
            } else {
                handler?.let {
                    val msg = Message().apply {
                        what = 3
                        obj = event.webSocketBean
                    }
                    it.sendMessage(msg)
                }
            }
        }
    }

    /**
     * For a matching trade, prepends it and drops the oldest past 220. While the user sits at the
     * top (placeholder gone), it schedules one 99 after 350 ms, so a burst of trades collapses
     * into a single insert. Otherwise the trades only accumulate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionT(event: TEvent?) {
        if(!isShow)
            return
        if (event != null) {
            if (event.webSocketBean?.instrument == "$market|$symbol") {
                currentEntity?.let {
                    // Uses an absolute difference, so trades on either side count. For example,
                    // with an entity time of 1000, 1059 adds volume but 1060 does not.
                    if (abs(event.webSocketBean!!.tradeTime - it.time) in 0L..59L) {
                        it.dotVolume += event.webSocketBean!!.tradeVolume
                    }
                }
                trades.add(0, event.webSocketBean!!)
                ++newTradeCount
                if (trades.size > 220) {
                    trades.removeAt(trades.lastIndex)
                }
                if (bindView.placeholderView.visibility == View.GONE) {
                    if (handler != null && handler!!.hasMessages(99))
                        return
                    handler?.sendEmptyMessageDelayed(99, 350)
                }
            }
        }
    }

    override fun move(curItem: KEntity, entity: KEntity?) {
        callback?.onHighlight(curItem, previousClose, market, precision)
    }

    override fun cancel() {
        callback?.cancel()
    }

    override fun barChartClick() {

    }

    override fun lineChartClick() {

    }

    /**
     * In landscape, a double tap closes the activity. In portrait, it opens the landscape screen
     * on tab 0 with the same instrument.
     */
    override fun doubleClick() {
        if (landscape) {
            activity?.finish()
        } else {
            // 跳转到分时图横屏
            Bundle().also {
                it.putString("symbol", symbol)
                it.putString("market", market)
                it.putString("securityType", securityType)
                it.putInt("greyFlag", greyFlag)
                it.putInt("tab", 0)
                startActivity(StockDetailLandActivity::class.java, it)
            }
        }
    }

    /**
     * Nulling handler turns later event posts into no-ops through the safe calls.
     */
    override fun onDestroy() {
        bindView.chartView.onDestroy()
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    /**
     * Drops pending loads, chart updates and top inserts, and onResume reloads both anyway.
     */
    override fun onPause() {
        super.onPause()
        bindView.chartView.onPause()
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        bindView.chartView.onResume()
        // Runs on every resume, not only the first, so returning to the screen always refetches
        // the chart and trades.
        loadTimeLine()
        loadTrades()
    }

    companion object {
          /**
           * The keys must match those read in initView.
           */
          fun newInstance(
                  landscape: Boolean,
                  symbol: String,
                  market: String,
                  securityType: String,
                  greyFlag: Int
          ) = StockOneDayFragment().apply {
                  arguments = Bundle().apply {
                          putBoolean("landscape", landscape)
                          putString("symbol", symbol)
                          putString("market", market)
                          putString("securityType", securityType)
                          putInt("greyFlag", greyFlag)
                  }
          }
    }


}
