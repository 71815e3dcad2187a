/*
 * Draws a five-day intraday price chart with a volume chart, a time bar and an index label row,
 * built from chart configs and factories that share one StockChart. Callers call initConfig first,
 * which sets the market and precision and attaches the config; setKEntities then loads data, and
 * updateLatest patches the last visible point. Chart callbacks for gestures, highlight and point
 * position come back to this view, which forwards them to two listener interfaces and moves
 * overlay dots. A Handler and an animator loop a pulse on the hollow dot, and onPause, onResume
 * and onDestroy stop, restart and release it.
 */
package views.chart

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.github.chart.ChartConfig
import com.github.chart.StockChart
import com.github.chart.calmezo.base.AxisLabelConfig
import com.github.chart.calmezo.kchart.KChartAxisConfig
import com.github.chart.calmezo.kchart.KChartFactory
import com.github.chart.calmezo.labelchart.IndexLabelConfig
import com.github.chart.calmezo.labelchart.IndexLabelFactory
import com.github.chart.calmezo.timebar.TimeBarConfig
import com.github.chart.calmezo.volumechart.VolChartConfig
import com.github.chart.calmezo.volumechart.VolChartFactory
import com.github.chart.entities.Highlight
import com.github.chart.entities.KEntity
import com.sylelix.mp.R
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import com.github.chart.calmezo.timebar.TimeBarFactory
import com.github.chart.calmezo.base.LabelStyle
import com.github.chart.listener.OnHighlightListener
import skin.support.widget.SkinCompatFrameLayout
import com.github.chart.util.DecimalFormatter
import com.github.chart.util.DensityUtils
import utils.DateUtils
import utils.StockUtils

/**
 * 分时5日图
 */
class FiveDayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SkinCompatFrameLayout(context, attrs, 0), OnHighlightListener, StockChart.CustomGestureCallback, KChartAxisConfig.ChartGestureCallback {

    /**
     * Created on first access, which happens in init through addView; it registers this view for
     * custom gesture callbacks.
     */
    private val mStockChart:StockChart by lazy {
        StockChart(context).apply {
            setOnCustomGestureCallback(this@FiveDayView)
        }
    }
    /**
     * Small overlay icon; clicking it forwards to the same doubleClick callback that a double tap
     * on the chart fires. initConfig sizes and places it, and setKEntities shows it only in
     * portrait.
     */
    private val hp: View by lazy {
        ImageView(context).apply {
            setBackgroundResource(R.mipmap.y)
            setOnClickListener { onChartCustomGestureListener?.doubleClick() }
            visibility = View.GONE
        }
    }
    /**
     * Solid marker that coordinate centers on the latest point reported by the chart; the hollow
     * marker below is drawn under it and is the one that pulses.
     */
    private val dot: View by lazy {
        ImageView(context).apply {
            setBackgroundResource(com.github.chart.R.drawable.chart_highlight_dot)
            visibility = View.GONE
        }
    }
    private val dotHollow: View by lazy {
        ImageView(context).apply {
            setBackgroundResource(com.github.chart.R.drawable.chart_highlight_dot_hollow)
            visibility = View.GONE
        }
    }
    /**
     * Shown in the middle of the view when setKEntities gets an empty list, and hidden again once
     * data arrives.
     */
    private  val emptyView:View by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.y2)
            visibility = View.GONE
        }
    }

    /**
     * Set to an empty string in init, so the first initConfig with any non-empty market counts as
     * a change.
     */
    private lateinit var mMarket: String
    private var mPrecision: Int = 0
    /**
     * Starts at -99 so the first initConfig compares it against a real flag and records a change.
     */
    private var mGreyFlag: Int = -99
    /**
     * Running price bounds; init sets them to opposite extremes, setKEntities resets them per data
     * load, and updateLatest widens them with each new price.
     */
    private var mMinPrice: Float = 0f
    private var mMaxPrice: Float = 0f
    /**
     * Previous close taken from setKEntities; the right axis formats labels as percent change from
     * it.
     */
    private var mClose: Float = 0f
    private val animTime: Long = 2000L // 动画执行时长
    /**
     * Drives the pulse loop: message 1 restarts the animation. onDestroy clears it and sets it to
     * null, so later sends do nothing.
     */
    private  var mHandler: Handler? = null
    /**
     * Built lazily on the first setConfig call; this also builds the four factories, which in turn
     * build their configs, so the whole chain is created at that point.
     */
    private val mChartConfig: ChartConfig by lazy {
        ChartConfig().apply {
            backgroundColor = StockUtils.getColor(context, R.color.p9)
            //添加子图工厂类
            setFactories(mKChartFactory, mTimeBarFactory, mIndexLabelFactory, mVolChartFactory)
            // Shared look for all sub-charts; the per-chart configs below override line, label and
            // color details.
            labelCount = 4
            gridColor = StockUtils.getColorCompat(context, R.color.U7)
            lineWidth = 1f
            barWidth = 8f
            showLines = false
            strokeWidth = 0.5f
            showTopLine = false
            showBottomLine = false
            animated = true
            axisColor = StockUtils.getColorCompat(context, R.color.V4)
            borderColor = StockUtils.getColorCompat(context, R.color.V4)
            crossColor = StockUtils.getColorCompat(context, R.color.q9)
            labelColor = StockUtils.getColorCompat(context, R.color.R8)
            candleColor = StockUtils.getColorCompat(context, R.color.Z8)
            showVolume = false
            // 设置 stockChart 内边距 (或者说是 子图 内容边距)
            paddingLeft = DensityUtils.toPx(context, 4f)
            paddingRight = DensityUtils.toPx(context, 4f)
        }
    }
    /**
     * Every factory is bound to the same StockChart and to its own config; setFactories adds them
     * in the order K chart, time bar, index label, volume.
     */
    private val mKChartFactory: KChartFactory by lazy {
        KChartFactory(
            mStockChart,
            mKChartConfig
        )
    }
    private val mTimeBarFactory: TimeBarFactory by lazy {
        TimeBarFactory(
            mStockChart,
            mTimeBarConfig
        )
    }
    private  val mIndexLabelFactory:IndexLabelFactory by lazy {
        IndexLabelFactory(
            mStockChart,
            mIndexLabelConfig
        )
    }
    private val mVolChartFactory: VolChartFactory by lazy {
        VolChartFactory(
            mStockChart,
            mVolChartConfig
        )
    }
    /**
     * Left price-label config formats values with the current mPrecision; the lambda reads the
     * field on each call, so a precision change in initConfig takes effect without rebuilding.
     */
    private val mLeftLabelConfig: KChartAxisConfig.LabelConfig by lazy {
        KChartAxisConfig.LabelConfig(
            5,
            { fValue -> DecimalFormatter.formatPrecision(fValue, mPrecision) },
            DensityUtils.toPx(context, 11f),
            StockUtils.getColor(context, R.color.W4),
            StockUtils.dpToPx(1f),
            DensityUtils.toPx(context, 2f),
            DensityUtils.toPx(context, 2f)
        )
    }
    /**
     * Same layout as the left labels, but values go through the axis formatter instead of a fixed
     * precision.
     */
    private val mRightLabelConfig: KChartAxisConfig.LabelConfig by lazy {
        KChartAxisConfig.LabelConfig(
            5,
            { fValue -> DecimalFormatter.formatAxis(fValue) },
            (DensityUtils.toPx(context, 11f)),
            (StockUtils.getColor(context, R.color.W4)),
            (StockUtils.dpToPx(1f)),
            (DensityUtils.toPx(context, 2f)),
            (DensityUtils.toPx(context, 2f))
        )
    }
    /**
     * Main price chart config. Its height is computed once, on first access, from mChartHeight;
     * later changes to the view size do not change it.
     */
    private val mKChartConfig: KChartAxisConfig by lazy {
        KChartAxisConfig().apply {
            // Takes 2.1 of every 3 units of the free height. Example: view height 900 with time
            // bar and label row totalling 93 gives 807, and 807 / 3 * 2.1 = 564.9, truncated to
            // 564.
            height = (mChartHeight / 3f * 2.1f).toInt()
            showLine = true
            lineColor = Color.parseColor("#FF821C") // 线颜色
            lineWidth = DensityUtils.toPx(context, 0.7f) // 线宽
            marker = KChartAxisConfig.MarkerStyle.Default<Float>()   // 默认标识图样式
            accentColor = Color.parseColor("#2174F3") // 指定颜色
            accentWidth = (DensityUtils.toPx(context, 0.7f)) // 指定宽度
            gradientColors = (intArrayOf( // 添加渐变颜色
                Color.parseColor("#402174F3"),
                Color.parseColor("#00000000")
            ))
            shader = null
            leftLabelConfig = mLeftLabelConfig
            rightLabelConfig = mRightLabelConfig
            leftAxisConfig = AxisLabelConfig(
                StockUtils.getColorCompat(context, R.color.i9),
                labelSize = DensityUtils.toPx(context, 11f),
                labelOffset = StockUtils.dpToPx(3f),
                formatAxisLabel = {
                    DecimalFormatter.formatPrecision(it, mPrecision)
                }
            )
            rightAxisConfig = AxisLabelConfig(
                StockUtils.getColorCompat(context, R.color.i9),
                labelSize = DensityUtils.toPx(context, 11f),
                labelOffset = StockUtils.dpToPx(3f),
                formatAxisLabel = {
                    if (mClose > 0) {
                        DecimalFormatter.formatPercent(((it - mClose) / mClose * 100)) + "%"
                    } else "∞"
                }
            )
            showGridLines = true // 显示网格线
            selectedColor = Color.parseColor("#2174F3") // 选中的点颜色
            showLabels = true
            textColor = StockUtils.getColorCompat(context, R.color.Z8) // 文字颜色
            showAxis = true // 显示坐标轴
            pointColor = Color.parseColor("#2174F3")
            pointBorderColor = StockUtils.getColorCompat(context, R.color.p)
            gestureCallback = this@FiveDayView
            highlightListener = this@FiveDayView
        }
    }
    /**
     * Fixed-height time strip; initConfig replaces its title with one built from the market on
     * every call.
     */
    private val mTimeBarConfig: TimeBarConfig by lazy {
        TimeBarConfig().apply {
            titleTextSize = DensityUtils.toPx(context, 11f)
            height = DensityUtils.toPx(context, 15f)
            titleColor = StockUtils.getColorCompat(context, R.color.W4)
            backgroundColor = StockUtils.getColor(context, R.color.p9)
            lineColor = StockUtils.getColorCompat(context, R.color.i9)
            tickTextSize = DensityUtils.toPx(context, 11f)
        }
    }
    /**
     * The index label row shows a string resource followed by the price formatted for the current
     * market, or "--" when the chart passes no value.
     */
    private val mIndexLabelConfig: IndexLabelConfig by lazy {
        IndexLabelConfig().apply {
            height = DensityUtils.toPx(context, 16f)
            labelStyle = LabelStyle.Custom(
                intervalMarginL = 0f,
                intervalMarginR = StockUtils.dpToPx(11f),
                customColor = listOf(
                    StockUtils.getColorCompat(context, R.color.W4)
                ),
                formatCustomLabel = { _, price ->
                    "${StockUtils.getStringRes(context, R.string.e2)} ${(price?.let {
                        StockUtils.formatSignedAmount(context, it, mMarket)
                    } ?: "--")}"
                }
            )
        }
    }
    /**
     * Volume chart takes 0.9 of every 3 units; with the 807 example above, 807 / 3 * 0.9 = 242.1,
     * truncated to 242, so both charts together use 1 of the 3 parts less than the full height.
     */
    private val mVolChartConfig: VolChartConfig by lazy {
        VolChartConfig().apply {
            height = (mChartHeight / 3f * 0.9f).toInt()
            axisConfig = AxisLabelConfig(
                primaryColor = StockUtils.getColorCompat(context, R.color.i9),
                labelSize =  StockUtils.dpToPx(11f),
                labelOffset = StockUtils.dpToPx(2f),
                formatAxisLabel = {StockUtils.formatSignedAmount(context, it, mMarket)}
            )
            barSpacing = StockUtils.dpToPx(10f)
            labelStyle = LabelStyle.Custom(
                textColor =  StockUtils.getColorCompat(context, R.color.W4),
                customColor = listOf(StockUtils.getColorCompat(context, R.color.W4)),
                formatCustomLabel = { _, price ->
                    price?.let {
                        StockUtils.formatSignedAmount(context, it, mMarket)?: "--"
                    } ?: "--"
                },
                intervalMarginL = 0f,
                intervalMarginR = (StockUtils.dpToPx(11f))
            )
            barWidth = 1f
            barAlpha = 0.5f
        }
    }
    private val mRangeMax: Float
        get() {
            val precision: Float = 1f / (10.0.pow(mPrecision)).toFloat()
            val range = Math.abs(mMaxPrice - mMinPrice)
            return if (precision > (range / 2f)) {
                formatPrecision(mMaxPrice + precision * 2, mPrecision, RoundingMode.UP).toFloat()
            } else {
                formatPrecision(mMaxPrice + range * 0.1f, mPrecision, RoundingMode.UP).toFloat()
            }
        }

    private val mRangeMin: Float
        get() {
            val precision: Float = 1f / (10.0.pow(mPrecision)).toFloat()
            val range = Math.abs(mMaxPrice - mMinPrice)
            return if (precision > (range / 2f)) {
                formatPrecision(mMinPrice - precision * 2, mPrecision, RoundingMode.DOWN).toFloat()
            } else {
                formatPrecision(mMinPrice - range * 0.1f, mPrecision, RoundingMode.DOWN).toFloat()
            }
        }

    /**
     * Free height for the two charts: view height minus the time bar and the label row. It reads
     * the current view height on every call, but the chart configs read it only once.
     */
    private val mChartHeight: Int
        get() = height - mTimeBarConfig.height - (mIndexLabelConfig.height)

    private var isConfigChange: Boolean = false
    var onChartCustomGestureListener: OnChartCustomGestureListener? = null
    var highlightCallback:HighlightCallback? = null
    private  var scaleAnim: ObjectAnimator? = null
    private var isLand: Boolean = false

    /**
     * addView order sets drawing order: the chart at the bottom, then the hollow dot, the solid
     * dot, the icon, and the empty-state view on top.
     */
    init {
        addView(mStockChart, -1, -1)
        addView(dotHollow)
        addView(dot)
        addView(hp)
        addView(emptyView)
        mMarket = ""
        mGreyFlag = -99
        mMinPrice = Float.MAX_VALUE
        mMaxPrice = Float.MIN_VALUE
        // Uses the calling thread's looper when there is one, else the main looper, so messages
        // run on the thread that made the view.
        val looper = Looper.myLooper() ?: Looper.getMainLooper()
        // Message 1 is the only one handled; it restarts the pulse. Returning false lets
        // Handler.handleMessage run as well.
        mHandler = (Handler(looper) { msg ->
            if (msg.what == 1) {
                animationScaleXY(true)
            }
            false
        })
    }

    /** 执行中心光圈以及小圆点的缩放动画 */
    private fun animationScaleXY(start: Boolean) {
        // A stop request before any animator exists returns here, so pausing never creates the
        // animator or shows the dots.
        if (!start && scaleAnim == null) {
            return
        }
        dot.visibility = View.VISIBLE
        dotHollow.visibility = View.VISIBLE

        // The animator is built once and reused. It scales the hollow dot from 1 to 2 and back
        // over animTime, and when it ends it posts message 1, which starts it again, so the pulse
        // repeats every 2000 ms until messages are removed.
        if (scaleAnim == null) {
            val animX =
                PropertyValuesHolder.ofFloat("ScaleX", 1.0f, 2f, 1.0f)
            val animY =
                PropertyValuesHolder.ofFloat("ScaleY", 1.0f, 2f, 1.0f)
            scaleAnim = ObjectAnimator.ofPropertyValuesHolder(dotHollow, animX, animY)
            scaleAnim?.apply {
                duration = animTime
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        mHandler?.sendEmptyMessage(1)
                    }
                })
            }
        }

        scaleAnim?.apply {
            if (start) {
                // Calling start while a run is in progress would restart it from the beginning;
                // this check lets the current run finish. A paused animator falls through and is
                // started again.
                if (!isPaused && isRunning && isStarted) {
                    return
                }
                start()
            } else {
                // pause is skipped if already paused, so repeated onPause calls have no extra
                // effect.
                if (isPaused) {
                    return
                }
                pause()
            }
        }
    }

    /**
     * Formats a value to a decimal string with the pattern chosen by precision; any precision not
     * listed gets three decimals. English symbols keep the decimal separator a dot whatever the
     * device locale, so the string can be parsed back with toFloat.
     */
    private fun formatPrecision(value: Float, precision: Int, roundingMode: RoundingMode): String {
        val format = when (precision) {
            0 -> { "#####0.000" }
            1 -> { "#####0.0" }
            2 -> { "#####0.00" }
            4 -> { "#####0.0000" }
            5 -> { "#####0.00000" }
            6 -> { "#####0.000000" }
            else -> { "#####0.000" }
        }
        return DecimalFormat(format, DecimalFormatSymbols(Locale.ENGLISH)).apply {
            this.roundingMode = roundingMode
        }.format(value)
    }

    /**
     * Adds entities to the end of the shared config and redraws; unlike setKEntities it does not
     * update price bounds, pad the list or mark day starts.
     */
    fun appendLeftKEntities(data: List<KEntity>) {
        mChartConfig.appendEntities(data)
        mStockChart.refresh()
    }

    /**
     * Called on a theme change. It reads the theme colors again into each config and redraws,
     * because the lazy configs kept the colors read when they were first built.
     */
    override fun applySkin() {
        super.applySkin()
        mChartConfig.axisColor = StockUtils.getColorCompat(context, R.color.V4)
        mChartConfig.borderColor = StockUtils.getColorCompat(context, R.color.V4)
        mChartConfig.candleColor = StockUtils.getColorCompat(context, R.color.Z8)
        mChartConfig.gridColor = StockUtils.getColorCompat(context, R.color.U7)
        mKChartConfig.textColor = StockUtils.getColorCompat(context, R.color.Z8)
        mKChartConfig.pointBorderColor = StockUtils.getColorCompat(context, R.color.p)
        mLeftLabelConfig.textColor = StockUtils.getColorCompat(context, R.color.W4)
        mRightLabelConfig.textColor = StockUtils.getColorCompat(context, R.color.W4)
        mTimeBarConfig.titleColor = StockUtils.getColorCompat(context, R.color.W4)
        mIndexLabelConfig.labelStyle?.customColor = listOf(StockUtils.getColorCompat(context, R.color.W4))
        mVolChartConfig.labelStyle?.textColor =  StockUtils.getColorCompat(context, R.color.W4)
        mVolChartConfig.labelStyle?.customColor = listOf(StockUtils.getColorCompat(context, R.color.W4))
        mStockChart.refresh()
    }

    override fun barChartTap() {
        onChartCustomGestureListener?.barChartClick()
    }

    /**
     * Called by the chart with the screen position of the current point; it centers both dots on
     * it. Width is used for both offsets, which matches because initConfig makes each dot square.
     */
    override fun coordinate(x: Float, y: Float) {
        dot.x = x - dot.width / 2f
        dot.y = y - dot.width / 2f
        dotHollow.x = x - dotHollow.width / 2f
        dotHollow.y = y - dotHollow.width / 2f
        dot.visibility = View.VISIBLE
        dotHollow.visibility = View.VISIBLE
    }

    override fun doubleTap() {
        onChartCustomGestureListener?.doubleClick()
    }

    /**
     * Must run before setKEntities: it attaches the config to the chart, sets the market that
     * drives date time zones and padding, and sizes the overlays. isConfigChange records whether
     * market, precision or grey flag differ from the last call.
     */
    fun initConfig(market: String, securityType: String, mPrecision: Int = 2, mGreyFlag: Int = 3, isLand: Boolean) {
        isConfigChange = false
        this.isLand = isLand
        if (mMarket != market) {
            mMarket = market
            isConfigChange = true
        }
        if (this.mPrecision != mPrecision) {
            this.mPrecision = mPrecision
            isConfigChange = true
        }
        if (this.mGreyFlag != mGreyFlag) {
            this.mGreyFlag = mGreyFlag
            isConfigChange = true
        }
        mTimeBarConfig.title = TimeBarConfig.TimeBarTitle.MarketTitle(market)
        // The price line is hidden only for security type "2".
        mKChartConfig.showLine = securityType != "2"
        //设置配置项
        mStockChart.setConfig(mChartConfig)
        // 重置位置
        val w = DensityUtils.toPx(context, 20f)
        val of = DensityUtils.toPx(context, 4f)
        // The cast holds because FrameLayout gives children added without params its own
        // LayoutParams type.
        val lp = hp.layoutParams as FrameLayout.LayoutParams
        lp.apply {
            width = w
            height = w
            gravity = Gravity.BOTTOM or Gravity.END
            // Anchored at the bottom end; with this margin the icon's top edge sits `of` below a
            // point that is the volume chart's height up from the bottom.
            bottomMargin = (mVolChartConfig.height - of - w)
            marginEnd = (of)
        }
        hp.layoutParams = lp

        dot.let {
            val dlLp = it.layoutParams as FrameLayout.LayoutParams
            dlLp.apply {
                width = of
                height = of
            }
            it.layoutParams = dlLp
        }

        dotHollow.let {
            val dhLp = it.layoutParams as FrameLayout.LayoutParams
            dhLp.apply {
                width = of
                height = of
            }
            it.layoutParams = dhLp
        }

        emptyView.let {
            val elp = it.layoutParams as FrameLayout.LayoutParams
            elp.apply {
                height = DensityUtils.toPx(context, 69f)
                width = DensityUtils.toPx(context, 100f)
                gravity = Gravity.CENTER
            }
            it.layoutParams = elp
        }
    }

    override fun lineChartTap() {
       onChartCustomGestureListener?.lineChartClick()
    }

    /**
     * Removes all pending messages so the pulse loop cannot restart, then drops the handler and
     * releases the chart. The view should not be used afterwards.
     */
    fun onDestroy() {
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        mStockChart.release()
    }

    /**
     * Clamps the highlighted index into the visible range [start, end] and reports that entity
     * with the one before it. Example: start 10, end 50, index 60 gives 50 and previous 49; at
     * index 0 the previous is null. Without a visible range it cancels.
     */
    override fun onHighlight(highlight: Highlight) {
        highlightCallback?.let { callback ->
            val entities = mChartConfig.entities
            val start = mStockChart.startIndex ?: -1
            val end = mStockChart.endIndex ?: - 1
            val index = highlight.idx
            if (start > -1) {
                val max = kotlin.math.max(index, start)
                val curIdx = kotlin.math.min(max, end)
                val curEntity = highlightCallback?.let {
                    if (curIdx > 0) entities[curIdx - 1] else null
                }
                highlightCallback?.move(entities[curIdx], curEntity)
            } else {
                highlightCallback?.cancel()
            }
        }
    }

    override fun onHighlightBegin() {

    }

    /**
     * Ending a highlight gesture always tells the callback to cancel; nothing happens at the start
     * of one.
     */
    override fun onHighlightEnd() {
        highlightCallback?.cancel()
    }
    /**
     * If the hollow dot is showing, the pulse restarts 500 ms after the chart resumes, through the
     * same message the loop uses.
     */
    fun onResume() {
        mStockChart.resume()
        if (dotHollow.isShown) {
            mHandler?.sendEmptyMessageDelayed(1, 500L)
        }
    }

    /**
     * Removing message 1 first stops a pending restart from undoing the pause below.
     */
    fun onPause() {
        mHandler?.removeMessages(1)
        mStockChart.pause()
        if (dotHollow.isShown) {
            animationScaleXY(false)
        }
    }

    /**
     * Loads a full data set. A null list only updates the close; an empty list shows the empty
     * view and leaves the chart unchanged. Otherwise it sets bounds, flattens prices, marks day
     * starts, pads the list and redraws.
     */
    fun setKEntities(
        entities: MutableList<KEntity>?, closePrice: Double
    ) {
        this.mClose = closePrice.toFloat()
        entities?.let {
            if (it.isNotEmpty()) {
                // Bounds are reset on each load so that old data does not widen them; only entries
                // whose flag is not 1 count toward them.
                mMinPrice = 100000000f
                mMaxPrice = 0f
                var ymdStr: String? = ""
                for (entity in it) {
                    if (entity.flag != 1) {
                        mMinPrice = (min(entity.nowPrice.toFloat(), mMinPrice))
                        mMaxPrice = (max(entity.nowPrice.toFloat(), mMaxPrice))
                        // Each point is drawn as a flat candle: high, low, open and close all take
                        // the same price, and a missing price is treated as 0.0.
                        val price = entity.price ?: 0.0 // 价格为空时按0.0处理
                        entity.highPrice = price
                        entity.lowPrice = price
                        entity.openPrice = price
                        entity.closePrice = price
                        // Day boundaries use New York time for US and Shanghai time for every
                        // other market; dotTime must not be null or this throws.
                        val tempYmdStr = if (mMarket == "US") {
                            utils.DateUtils.formatInNewYork(entity.dotTime!!, "yyyy-MM-dd")
                        } else {
                            utils.DateUtils.formatInShanghai(entity.dotTime!!, "yyyy-MM-dd")
                        }
                        // The first entry of each calendar day gets dotFlag 2. Example: entries
                        // dated D1, D1, D2 give flags 2, unchanged, 2.
                        if (ymdStr != tempYmdStr) {
                            entity.dotFlag = 2 // 表示是这天的第一条数据
                            ymdStr = tempYmdStr
                        }
                    }
                }
                // 按市场用空数据补齐到固定长度
                val oldLen: Int = it.size
                // Pads the same list with empty entities up to a fixed length per market, so the
                // x-axis always spans the full five days. Example: SSE with 1000 entries gets 205
                // empty ones and reaches 1205. Other markets are not padded, and lists already
                // long enough are left as they are.
                when(mMarket) {
                    "US" -> {
                        if (oldLen < 1950) {
                            for (index in oldLen..1949) {
                                entities.add(KEntity.obtainEmptyKEntity())
                            }
                        }
                    }
                    "SSE" -> {
                        if (oldLen < 1205) {
                            for (index in oldLen..1204) {
                                entities.add(KEntity.obtainEmptyKEntity())
                            }
                        }
                    }
                    "HKEX" -> {
                        if (oldLen < 1655) {
                            for (index in oldLen..1654) {
                                entities.add(KEntity.obtainEmptyKEntity())
                            }
                        }
                    }
                    "SZSE" -> {
                        if (oldLen < 1205) {
                            for (index in oldLen..1204) {
                                entities.add(KEntity.obtainEmptyKEntity())
                            }
                        }
                    }
                }
                mChartConfig.setPreClose(closePrice)
                mChartConfig.setEntities(it)
                mStockChart.refresh()
                // The icon shows only in portrait; the pulse then starts and keeps looping until
                // paused or destroyed.
                if (!isLand) {
                    hp.visibility = View.VISIBLE
                } else {
                    hp.visibility = View.GONE
                }
                emptyView.visibility = GONE
                // 这里动画启动后一直就不停止
                animationScaleXY(true)
            } else {
                emptyView.visibility = VISIBLE
            }
        }
    }

    /**
     * Patches the entity at the chart's end index with a live tick. The timestamp is in seconds
     * and dotTime in milliseconds; the tick applies only within one minute. Example: dotTime
     * 1,000,000 and timestamp 1030 give 1,030,000, a difference of 30,000, so it updates.
     */
    fun updateLatest(timestamp: Long, price: Double, volume: Double) {
        val index: Int = mStockChart.endIndex ?: -1
        if ((index < 0) || (index >= mChartConfig.entities.size)) {
            return
        }
        val entity = mChartConfig.entities[index]
        if (abs(timestamp * 1000 - entity.dotTime!!) >= 60000) {
            return
        }
        // The bounds only grow here; they shrink back only on the next setKEntities.
        mMinPrice = (min(price.toFloat(), mMinPrice))
        mMaxPrice = (max(price.toFloat(), mMaxPrice))
        mChartConfig.run {
            entity.closePrice = (price)
            entity.dotVolume = (volume)
            updateEntity(index, entity)
        }
        mStockChart.refresh()
    }

    /**
     * Listener for the chart's custom gestures; the overlay icon's click also goes to doubleClick.
     */
    interface OnChartCustomGestureListener {
        fun barChartClick()
        fun doubleClick()
        fun lineChartClick()
    }

    /**
     * move gets the entity under the highlight and the one before it, which is null at index 0;
     * cancel is sent when the highlight ends or no visible range exists.
     */
    interface HighlightCallback {
        fun move(entity: KEntity, lastEntity:KEntity?)
        fun cancel()
    }
}
