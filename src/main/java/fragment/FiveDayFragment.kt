/*
 * Loads a five-day intraday timeline for one instrument into FiveDayView and keeps it current.
 * initView reads the instrument and orientation from the arguments. initData fetches the timeline
 * on the IO dispatcher, handles failure codes there, then configures the view on Main and queues a
 * reload for 60 seconds later. A WeakHandler serialises the updates: what 1 applies a pushed quote
 * and what 2 triggers the reload. EventBus subscribers feed quotes into that handler and add trade
 * volume to the newest point, while chart gestures and highlights are passed to chartCallback or
 * open the landscape screen.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import activity.StockDetailLandActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.AppConstants
import base.BaseFragment
import bean.HttpResult
import bean.TimeLineListBean
import bean.WebSocketBean
import com.alibaba.fastjson.JSONObject
import com.github.chart.entities.KEntity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.FiveDayViewBinding
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import event.QEvent
import event.TEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.internal.CancelAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.LogUtils
import utils.StockKeyBuilder
import utils.StockUtils
import utils.WeakHandler
import views.chart.FiveDayView
import kotlin.math.abs

/**
 * 5日分时
 */
class FiveDayFragment @JvmOverloads constructor(
    private val layoutResId: Int = R.layout.five_day_view,
) : BaseFragment<FiveDayViewBinding>(),
    CancelAdapt,
    FiveDayView.HighlightCallback,
    FiveDayView.OnChartCustomGestureListener {

    /**
     * Read from the arguments in initView. It sets the chart margin and the isLand config, and
     * decides whether a double-click closes the activity or opens the landscape screen.
     */
    private var landscape = false

    //当前最新数据
    private var latestEntity: KEntity? = null

    //昨收
    private var closePrice: Double = 0.0

    /**
     * Holds the data of the last response whose code was 1.
     */
    private var timeLine: TimeLineListBean? = null

    //代码、分区、品种
    private var symbol: String = ""
    /**
     * Joined with symbol as "market|symbol" to match the instrument of pushed events, so a market
     * change also changes which pushes are accepted.
     */
    private var market: String = ""
    private var securityType: String = ""
    /**
     * The default 3 matches the default in initView. The value goes into the request key and into
     * the bundle for the landscape screen.
     */
    private var greyFlag: Int = 3

    //是否初始化接口加载数据
    private var dataInitiated = false

    //价格保留小数位数
    private var precision = 3

    /**
     * Nullable so onDestroy can drop it. Every later use goes through ?., so posts made after
     * destruction do nothing.
     */
    private var handler: WeakHandler? = null

    //---------------------------------------------------
    // 回调
    //---------------------------------------------------
    var chartCallback: ChartListener? = null
    /**
     * Runs at construction, before the view exists. If the constructing thread has no Looper, the
     * handler uses the main Looper.
     */
    init {
        // 1: 推送的最新行情, 2: 定时重新加载
        handler = WeakHandler(
            Looper.myLooper() ?: Looper.getMainLooper()
        ) { msg: Message ->
            when (msg.what) {
                // Applies a pushed quote to the newest point using its time and price. Volume is
                // kept from latestEntity, or 0.0 when no load has succeeded yet.
                1 -> {
                    val data: WebSocketBean?
                    if (msg.obj != null && msg.obj is WebSocketBean) {
                        data = msg.obj as WebSocketBean
                        bindView.fiveDayView.updateLatest(
                            data.latestTime,
                            data.latestPrice,
                            latestEntity?.volume ?: 0.0
                        )
                    }
                }

                // Reload tick. initData queues another what-2 message on every outcome, so this
                // forms a 60-second loop until the messages are removed.
                2 -> {
                    initData()
                }
            }
            false
        }
    }

    /**
     * ASYNC delivery runs off the main thread, so this method only posts to the handler, which
     * moves the view update onto its Looper.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun actionQ(event: QEvent) {
        if (isShow) {
            val data = event.webSocketBean
            if (data != null && data.instrument == "$market|$symbol") {
                // While a quote message is still queued, a new one is sent 200 ms late to spread
                // bursts out. Queued quotes are not replaced, so every matching push is still
                // applied in turn.
                if (handler?.hasMessages(1) == true) {
                    handler?.sendMessageDelayed(Message().apply {
                        what = 1
                        obj = data
                    }, 200L)
                } else {
                    handler?.sendMessage(Message().apply {
                        what = 1
                        obj = data
                    })
                }
            }
        }
    }

    /**
     * Delivered on the main thread, the same thread that replaces latestEntity in initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionT(event: TEvent?) {
        if (isShow) {
            if (null != event) {
                val webSocketBean = event.webSocketBean
                if (webSocketBean != null && webSocketBean.instrument == "$market|$symbol") {
                    latestEntity?.let { lastEntity ->
                        val dValue = abs(webSocketBean.tradeTime - lastEntity.time)
                        if (0 <= dValue && dValue < 60) {
                            lastEntity.dotVolume = lastEntity.dotVolume + webSocketBean.tradeVolume
                        }
                    }
                }
            }
        }
    }

    //---------------------------------------------------
    // 分时图点击回调
    //---------------------------------------------------
    override fun barChartClick() {
    }

    override fun lineChartClick() {
    }

    //---------------------------------------------------
    // 分时图手势回调
    //---------------------------------------------------
    override fun cancel() {
        // Passes the gesture cancel on to the listener, if one is set.
        chartCallback?.cancel()
    }

    override fun doubleClick() {
        // In landscape a double-click closes the current activity. Otherwise it opens
        // StockDetailLandActivity with the same instrument fields and tab 1.
        if (landscape) {
            activity?.finish()
        } else {
            val bundle = Bundle()
            bundle.putString("symbol", symbol)
            bundle.putString("market", market)
            bundle.putString("securityType", securityType)
            bundle.putInt("greyFlag", greyFlag)
            bundle.putInt("tab", 1)
            startActivity(StockDetailLandActivity::class.java, bundle)
        }
    }

    override fun getLayoutRes(): Int {
        return layoutResId
    }

    /**
     * Runs inside lifecycleScope, so the request is cancelled with the fragment's lifecycle. It
     * uses the instrument fields, so it depends on initView having read the arguments.
     */
    override fun initData() {
        lifecycleScope.launch {
            val param = JSONObject()
            // The key is built from all four identifiers, with the period fixed to "5day".
            param["instrument"] = StockKeyBuilder.buildKey(market, securityType, symbol, greyFlag)
            param["period"] = "5day"
            // Captured once so every error branch on the IO thread uses the same context.
            val context: Context? = mContext
            val showDialog = true
            val response = withContext(Dispatchers.IO) {
                var response: HttpResult<TimeLineListBean?>
                // Any Throwable, including network failures, is turned into an HttpResult by
                // HttpErrorHandler.create, so the dispatch below always has a code to check.
                try {
                    response = ApiClients.getApiForServer(
                        mContext,
                        0
                    ).getTimeLine(param)
                } catch (e: Throwable) {
                    response = HttpErrorHandler.create(context, e)
                    LogUtils.error("ApiCaller", e.message)
                }

                // Code 1 returns at once. Every other code runs its side effect and falls through
                // to the same return, so the caller decides only by code == 1.
                when (response.code) {
                    1 -> return@withContext response

                    504 ->  LogUtils.warn("断网中，没有网络缓存")
                    HttpErrorHandler.CODE_TIMEOUT -> LogUtils.warn("网络连接超时或者网络连接不可达")
                    HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.info("---->数据拉取失败")
                    // This block runs on IO, so calls that show messages or start activities
                    // switch to Main first.
                    500 -> withContext(Dispatchers.Main) {
                        StockUtils.logMessage("server error")
                    }

                    400 -> withContext(Dispatchers.Main) {
                        StockUtils.logMessage("param error")
                    }

                    // Opens LoginActivity with the code. A null context skips this.
                    401 -> withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", response.code)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }

                    // Codes 402, 1100201 and 1110301 all open LoginCounterActivity and differ only
                    // in the "type" extra: 0, 2 and 1. showDialog is always true here.
                    402 -> if (showDialog) {
                        withContext(Dispatchers.Main) {
                            if (context != null) {
                                val intent = Intent(context, LoginCounterActivity::class.java)
                                val bundle = Bundle()
                                bundle.putInt("code", response.code)
                                bundle.putInt("type", 0)
                                intent.putExtras(bundle)
                                context.startActivity(intent)
                            }
                        }
                    }

                    1100201 -> if (showDialog) {
                        withContext(Dispatchers.Main) {
                            if (context != null) {
                                val intent = Intent(context, LoginCounterActivity::class.java)
                                val bundle = Bundle()
                                bundle.putInt("code", response.code)
                                bundle.putInt("type", 2)
                                intent.putExtras(bundle)
                                context.startActivity(intent)
                            }
                        }
                    }

                    1110301 -> if (showDialog) {
                        withContext(Dispatchers.Main) {
                            if (context != null) {
                                val intent = Intent(context, LoginCounterActivity::class.java)
                                val bundle = Bundle()
                                bundle.putInt("code", response.code)
                                bundle.putInt("type", 1)
                                intent.putExtras(bundle)
                                context.startActivity(intent)
                            }
                        }
                    }

                    // The message is shown only while the stored "networkStatus" is 1, which is
                    // also the default when no value is stored.
                    HttpErrorHandler.CODE_UNKNOWN -> if (Hawk.get("networkStatus", 1) == 1) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(response.msg)
                        }
                    }

                    HttpErrorHandler.CODE_IO -> LogUtils.info("IO异常")
                    else ->
                        if (!AppConstants.ErrorCodeWhitelist.codes().contains(response.code)) {
                            // Codes outside the whitelist show their message, if it has one.
                            // Whitelisted codes are instead posted as HttpErrorCodeEvent to other
                            // subscribers.
                            response.msg?.let {
                                withContext(Dispatchers.Main) {
                                    StockUtils.logMessage(it)
                                }
                            }
                        } else {
                            EventBus.getDefault().post(HttpErrorCodeEvent(response.code))
                        }
                }
                return@withContext response
            }

            // Execution is back on lifecycleScope's dispatcher. Only code 1 updates state; every
            // other code just queues a retry.
            if (response.code == 1) {
                timeLine = response.data
                // A missing detail leaves close at 0.0 and precision at 3, and onHighlight
                // receives these values.
                closePrice = response.data?.detail?.close ?: 0.0
                precision = response.data?.detail?.precision ?: 3
                withContext(Dispatchers.Main) {
                    bindView.fiveDayView.initConfig(
                        market,
                        securityType,
                        precision,
                        isLand = landscape
                    )
                    // The previous latest price is copied into the new last point's nowPrice
                    // before latestEntity moves to it. For example, a previous price of 10.5 sets
                    // the new last point's nowPrice to 10.5, or 0.0 if that price is null. An
                    // empty list leaves latestEntity unchanged.
                    response.data?.list?.let {
                        if (it.isNotEmpty()) {
                            latestEntity?.let { lastEntity ->
                                it[it.size - 1].nowPrice = lastEntity.price ?: 0.0
                            }
                            latestEntity = it[it.size - 1]
                        }
                    }
                    // Passes an empty list when the response has no list, so the view is reset
                    // rather than left stale.
                    bindView.fiveDayView.setKEntities(
                        response.data?.list ?: ArrayList<KEntity>(),
                        closePrice
                    )
                    dataInitiated = false
                    // Removing the pending message before queuing a new one keeps at most one
                    // reload waiting, even when initData is called from several places.
                    handler?.apply {
                        removeMessages(2)
                        sendEmptyMessageDelayed(2, 60000L)
                    }
                }
            } else {
                // A failed load also retries after 60 seconds.
                withContext(Dispatchers.Main) {
                    handler?.apply {
                        removeMessages(2)
                        sendEmptyMessageDelayed(2, 60000L)
                    }
                }
            }
        }
    }

    /**
     * securityType defaults to "1" and greyFlag to 3, matching the field default.
     */
    override fun initView() {
        argumentBundle.let {
            landscape = it.getBoolean("landscape", false)
            symbol = it.getString("symbol", "")
            market = it.getString("market", "")
            securityType = it.getString("securityType", "1")
            greyFlag = it.getInt("greyFlag", 3)
            // The cast requires the chart's layout params to be FrameLayout.LayoutParams.
            val params = bindView.fiveDayView.layoutParams as FrameLayout.LayoutParams
            if (landscape) {
                params.marginStart = 0
            } else {
                params.marginStart = StockUtils.dpToPx(7F)
            }
            params.marginEnd =
                mContext.resources.getDimension(com.github.chart.R.dimen.chart_margin_end).toInt()
            bindView.fiveDayView.layoutParams = params
            bindView.fiveDayView.apply {
                // Registers this fragment so move and the gesture callbacks reach it.
                highlightCallback = this@FiveDayFragment
                onChartCustomGestureListener = this@FiveDayFragment
            }
        }
    }
    //---------------------------------------------------
    // 刷新
    //---------------------------------------------------
    fun reloadIfShowing() {
        // Reloads only while the fragment is shown.
        if (isShow) {
            initData()
        }
    }

    /**
     * Passes on the highlighted point together with closePrice, market and precision from the last
     * successful load.
     */
    override fun move(curItem: KEntity, entity: KEntity?) {
        //通知下方高亮对应分钟
        chartCallback?.onHighlight(curItem, closePrice, market, precision)
    }

    /**
     * A state of 1 triggers a load when isDataInitiated is false.
     */
    override fun network(state: Int) {
        if (state == 1) {
            if (!isDataInitiated)
                initData()
        }
    }

    //---------------------------------------------------
    // 生命周期
    //---------------------------------------------------
    override fun onDestroy() {
        // Pending messages are cleared and the handler is nulled before super.onDestroy, so later
        // pushes and scheduled reloads become no-ops.
        bindView.fiveDayView.onDestroy()
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        bindView.fiveDayView.onPause()
        // This also drops the queued 60-second reload. onResume does not queue it again, so the
        // loop restarts only on the next initData call.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        bindView.fiveDayView.onResume()
    }

    //---------------------------------------------------
    // 伴生
    //---------------------------------------------------
    interface ChartListener {
        /**
         * Receives the highlighted point with the values a listener needs to format it against the
         * previous close.
         */
        fun onHighlight(curItem: KEntity, closePrice: Double, market: String, precision: Int)
        fun cancel()
    }

    /**
     * Every argument goes into the bundle that initView reads, so the keys here must match those
     * in initView.
     */
    companion object Factory {
        /** 启动器 */
        fun newInstance(
            landscape: Boolean,
            symbol: String,
            market: String,
            securityType: String,
            greyFlag: Int,
        ): FiveDayFragment {
            // Uses the default layout R.layout.five_day_view.
            return FiveDayFragment().apply {
                val bundle = Bundle()
                bundle.putBoolean("landscape", landscape)
                bundle.putString("symbol", symbol)
                bundle.putString("market", market)
                bundle.putString("securityType", securityType)
                bundle.putInt("greyFlag", greyFlag)
                arguments = bundle
            }
        }
    }
}
