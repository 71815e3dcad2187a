/*
 * Hosts a StockChart inside a frame layout and draws one trading session as a price line above a
 * volume chart, with a time bar and an index label between them. Overlay views sit on top of the
 * chart: a pulsing highlight dot, a corner button and an empty-state image. initConfig stores the
 * market, precision and flag, binds the lazily built ChartConfig to the chart, and sizes the
 * overlays. setKEntities then loads the points, pads them to a length set by the market, computes
 * the price range and refreshes. updateLatest patches the last point in place. The chart calls
 * back into this view to place the dot, report taps and report the highlighted entity. The host
 * must forward onPause, onResume and onDestroy so the dot animation and its handler messages start
 * and stop.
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
import com.github.chart.calmezo.base.ValueLabelConfig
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

import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.pow

import com.github.chart.calmezo.timebar.TimeBarFactory

import com.github.chart.calmezo.base.LabelStyle

import com.github.chart.listener.HighlightListener

import skin.support.widget.SkinCompatFrameLayout

import com.github.chart.util.DecimalFormatter
import com.github.chart.util.DensityUtils

import utils.StockUtils

/**
 * All widgets and configs are lazy, but the init block below reads the chart and overlay views, so
 * those are created during construction. Only the config objects wait until first use, which in
 * practice is the setConfig call in initConfig.
 */
class OneDayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SkinCompatFrameLayout(context, attrs, 0), HighlightListener, StockChart.OnHighlightListener,
    KChartAxisConfig.Callback {

    /**
     * Receives taps forwarded from the chart. A click on the corner button is also reported here,
     * as doubleClick.
     */
    var onChartCustomGestureListener: OnChartCustomGestureListener? = null
    /**
     * Gets the highlighted entity and the one before it while the user scrubs. onHighlight returns
     * at once when this is null.
     */
    var highlightCallback: HighlightCallback? = null

    // region widget
    private val mStockChart: StockChart by lazy {
        // Routes the chart's tap callbacks to barChartTap, lineChartTap and doubleTap below.
        StockChart(context).apply {
            setOnCustomGestureCallback(this@OneDayView)
        }
    }

    /**
     * The corner button is anchored bottom-end by initConfig. setKEntities shows it only when
     * isLand is false.
     */
    private val hp by lazy {
        ImageView(context).apply {
            setBackgroundResource(R.mipmap.y)
            setOnClickListener {
                onChartCustomGestureListener?.doubleClick()
            }
            visibility = View.GONE
        }
    }

    /**
     * Filled dot placed by coordinate. It is added after dotHollow, so it draws on top of the
     * ring.
     */
    private val dot by lazy {
        ImageView(context).apply {
            setBackgroundResource(com.github.chart.R.drawable.chart_highlight_dot)
            visibility = View.GONE
        }
    }

    /**
     * Ring under the filled dot. It is the only target of scaleAnim, so it pulses while the filled
     * dot stays still.
     */
    private val dotHollow by lazy {
        ImageView(context).apply {
            setBackgroundResource(com.github.chart.R.drawable.chart_highlight_dot_hollow)
            visibility = View.GONE
        }
    }


    /**
     * Empty-state image centred over the chart. setKEntities shows it when the entity list is
     * empty.
     */
    private val emptyView by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.y2)
            visibility = View.GONE
        }
    }

    /**
     * The add order sets the z-order: the chart at the bottom filling the frame (-1 is
     * MATCH_PARENT), then the ring, the dot, the button and the empty view. Each child gets
     * default FrameLayout params here; initConfig later casts and resizes them.
     */
    init {
        addView(mStockChart, -1, -1)
        addView(dotHollow)
        addView(dot)
        addView(hp)
        addView(emptyView)
    }
    // endregion

    private val mChartConfig by lazy {
        // Building this resolves all four factories and, through them, every config lazy. If that
        // happens before the first layout, the heights derived from mChartHeight use a view height
        // of 0 until onSizeChanged recomputes them.
        ChartConfig().also { chartConfig ->
            chartConfig.setBackgroundColor(StockUtils.getColor(context, R.color.p9))
            // 注意顺序
            // KChart: 主图; TimeBar: 时间轴; IndexLabel: 指标标题; VolChart: 成交量柱状图; 顺序从上到下
            chartConfig.setFactories(
                mKChartFactory,
                mTimeBarFactory,
                mIndexLabelFactory,
                mVolChartFactory
            )

            // 全局配置
            chartConfig.setBarWidth(8f) //柱状图宽度
            chartConfig.setShowLabels(false) //k线图x轴时间文本显示控制
            chartConfig.setLineWidth(0.5f) //网格线宽度
            chartConfig.setShowAxis(false) //k线图x轴显示控制
            chartConfig.setShowVolume(false) //k线图绿红图柱显示控制
            chartConfig.setShowHighlight(true) //选中X轴高亮
            chartConfig.setGridColor(StockUtils.getColorCompat(context, R.color.V4)) //网格线颜色
            chartConfig.setAxisColor(StockUtils.getColorCompat(context, R.color.V4)) //X和Y两个轴的颜色
            chartConfig.setTextColor(StockUtils.getColorCompat(context, R.color.q9)) //X和Y两个轴标签文本颜色
            chartConfig.setUpColor(StockUtils.getColorCompat(context, R.color.R8)) // k线图涨色
            chartConfig.setDownColor(StockUtils.getColorCompat(context, R.color.Z8)) // k线图跌色
            chartConfig.setShowBorder(false) // 是否显示上下边框

            //图表左右内边距
            chartConfig.setPaddingLeft(DensityUtils.toPx(context,4f))
            chartConfig.setPaddingRight(DensityUtils.toPx(context,4f))
        }
    }

    //region KChart相关
    private val mKChartFactory by lazy {
        // Every factory draws on the same mStockChart with its own config. The chart stacks them
        // in the order passed to setFactories.
        KChartFactory(mStockChart, mKChartConfig)
    }
    private val mTimeBarFactory by lazy {
        TimeBarFactory(mStockChart, mTimeBarConfig)
    }
    private val mIndexLabelFactory by lazy {
        IndexLabelFactory(mStockChart, mIndexLabelConfig)
    }
    private val mVolChartFactory by lazy {
        VolChartFactory(mStockChart, mVolChartConfig)
    }

    /**
     * The format lambda reads mPrecision each time a label is drawn, so a precision change made in
     * initConfig shows up on the next refresh without rebuilding this config.
     */
    private val mLeftLabelConfig by lazy {
        KChartAxisConfig.LabelConfig(
            labelCount = 5,
            format = { DecimalFormatter.formatDecimal(it, mPrecision) },
            textSize = DensityUtils.toPx(context,11f),
            textColor = StockUtils.getColorCompat(context, R.color.W4),
            textVerticalPadding = StockUtils.dpToPx(1f),
            textHorizontalPadding = DensityUtils.toPx(context,2f),
            textPaddingBottom = DensityUtils.toPx(context,2f)
        )
    }

    /**
     * Right axis labels pass the raw axis value to formatRightLabel. Unlike the left labels, they
     * do not use mPrecision.
     */
    private val mRightLabelConfig by lazy {
        KChartAxisConfig.LabelConfig(
            labelCount = 5,
            format = { DecimalFormatter.formatRightLabel(it) },
            textSize = DensityUtils.toPx(context,11f),
            textColor = StockUtils.getColorCompat(context, R.color.W4),
            textVerticalPadding = StockUtils.dpToPx(1f),
            textHorizontalPadding = DensityUtils.toPx(context,2f),
            textPaddingBottom = DensityUtils.toPx(context,2f)
        )
    }

    private val mKChartConfig: KChartAxisConfig by lazy {
        KChartAxisConfig().also {
            // 2.1/3 = 0.7 of mChartHeight; with the volume chart's 0.9/3 = 0.3 the two fill it
            // exactly. Example: mChartHeight 600 gives 420 here and 180 below. Set on first
            // access and again from onSizeChanged whenever the view height changes.
            it.setHeight((mChartHeight / 3f * 2.1f).toInt()) // 高度相较于总高度实际上用了2/3

            //折线配置
            it.setEnabled(true) //是否开启
            it.setLineColor(Color.parseColor("#FF821C")) // 折线颜色
            it.setLineWidth(DensityUtils.toPx(context,0.7f))
            it.setFill(KChartAxisConfig.Fill.Solid())
            it.setColor(Color.parseColor("#2174F3"))
            it.setStrokeWidth(DensityUtils.toPx(context,0.7f))
            it.setGradientColors(intArrayOf(Color.parseColor("#402174F3"), Color.parseColor("#00000000"))) // 半透明线颜色

            //左侧文本配置
            it.setExtraLabel(null)
            it.setLeftLabel(mLeftLabelConfig)
            it.setRightLabel(mRightLabelConfig)
            // The top value label uses the same mPrecision formatter as the left axis.
            it.setTopLabel(ValueLabelConfig(
                textSize = DensityUtils.toPx(context,11f).toFloat(),
                textColor = StockUtils.getColorCompat(context, R.color.i9),
                textPaddingTop = StockUtils.dpToPx(3f),
                formatter = { DecimalFormatter.formatDecimal(it, mPrecision) }
            ))

            // The bottom label shows a value's change against mClose as a percentage. Example:
            // mClose 10.0 and value 10.5 give (0.5 / 10) * 100 = 5, which is formatted and
            // followed by %. While mClose is 0 or below, the label shows ∞ instead of dividing.
            it.setBottomLabel(ValueLabelConfig(
                textSize = DensityUtils.toPx(context,11f).toFloat(),
                textColor = StockUtils.getColorCompat(context, R.color.i9),
                textPaddingTop = StockUtils.dpToPx(3f),
                formatter = {
                    if (mClose > 0) {
                        DecimalFormatter.formatPercent((it - mClose) / mClose * 100) + "%"
                    } else {
                        "∞"
                    }
                }
            ))

            it.setShowMa(true) // 是否显示右边的图例说明

            // 边框配置
            it.setBorderColor(Color.parseColor("#2174F3"))
            it.setShowBorder(true)

            // 标签配置
            it.setLabelColor(StockUtils.getColorCompat(context, R.color.Z8)) // 当前价格标签的颜色
            it.setShowLine(true)
            it.setUpColor(Color.parseColor("#2174F3"))
            it.setDownColor(StockUtils.getColorCompat(context, R.color.p))
            // The axis config calls back into this view; coordinate below is what positions the
            // highlight dots.
            it.setCallback(this)
            it.setPriceCallback(this)

            it.setPaddingTop(0f)
            it.setPaddingBottom(0f)
        }
    }
    //endregion

    //region TimeBar相关
    private val mTimeBarConfig by lazy {
        // This height and the index label's height are subtracted from the view height to get
        // mChartHeight.
        TimeBarConfig().also {
            it.setTitleSize(DensityUtils.toPx(context,11f)) //时间文字大小
            it.setHeight(DensityUtils.toPx(context,15f)) //高度配置
            it.setTitleColor(StockUtils.getColorCompat(context, R.color.W4)) // 字体色
            it.setBackgroundColor(StockUtils.getColor(context, R.color.p9)) // 背景颜色
            it.setLineColor(StockUtils.getColorCompat(context, R.color.i9)) // 直线颜色

            it.setLineWidth(DensityUtils.toPx(context,11f))
        }
    }
    //endregion

    //region IndexLabel相关
    private val mIndexLabelConfig by lazy {
        // Label strip between the time bar and the volume chart. It shows a fixed string resource
        // followed by the value formatted for mMarket, or "--" when the value is null.
        IndexLabelConfig().also {
            it.setHeight(DensityUtils.toPx(context,16f)) //高度配置

            val textSize = StockUtils.dpToPx(11f)
            val textColor = StockUtils.getColorCompat(context, R.color.W4)
            it.setStyle(
                LabelStyle.Formatted(
                    textSize = textSize,
                    textColor = textColor,
                    textHorizontalPadding = 0f,
                    colors = listOf(StockUtils.getColorCompat(context, R.color.W4)),
                    formatter = { text, value ->
                        val str = StockUtils.getStringRes(context, R.string.e2)
                        val money = value?.let { StockUtils.formatSignedAmount(context, it, mMarket) } ?: "--"
                        "$str $money"
                    }
                )
            )
        }
    }
    //endregion

    //region VolChart相关
    private val mVolChartConfig by lazy {
        // Takes 0.9/3 of mChartHeight, matching the 2.1/3 used by the price chart. This height
        // also sets the corner button's bottom margin in initConfig.
        VolChartConfig().also {
            it.setHeight((mChartHeight / 3f * 0.9f).toInt()) // 高度相较于总高度实际上用了1/3
            it.setTopLabel(
                ValueLabelConfig(
                    textSize = StockUtils.dpToPx(11f),
                    textColor = StockUtils.getColorCompat(context, R.color.i9),
                    textPaddingTop = StockUtils.dpToPx(2f),
                    formatter = {
                        StockUtils.formatSignedAmount(context, it, mMarket)
                    }
                )
            )
            it.setPaddingTop(DensityUtils.toPx(context, 5f).toFloat())

            val textSize = StockUtils.dpToPx(11f)
            val textColor = StockUtils.getColorCompat(context, R.color.W4)
            it.setLabelStyle(
                LabelStyle.Formatted( // 带字段模板样式
                    textSize = textSize,
                    textColor = textColor,
                    textHorizontalPadding = 0f,
                    colors = listOf(StockUtils.getColorCompat(context, R.color.W4)),
                    formatter = { text, value ->
                        value?.let { StockUtils.formatSignedAmount(context, it, mMarket) } ?: "--"
                    }
                )
            )
            it.setBarWidth(1f)
            it.setBarRatio(0.5f)
        }
    }
    //endregion

    private val mChartHeight: Int
        get() = height - mTimeBarConfig.getHeight() - mIndexLabelConfig.getHeight()

    /**
     * Reference close given to setKEntities and used by the percentage label. It stays 0, which
     * makes that label show ∞, until data arrives.
     */
    private var mClose = 0f

    /**
     * Selects the padding length in setKEntities and the amount formatting in the labels. It is
     * empty until initConfig runs.
     */
    private var mMarket: String = ""
    /**
     * Decimal digits used for price labels and for rounding the axis range in mRangeMax and
     * mRangeMin.
     */
    private var mPrecision = 0
    /**
     * Starts at -99, so the first initConfig with any other flag counts as a change. In
     * setKEntities, only the value 3 selects the longer HKEX padding.
     */
    private var mGreyFlag: Int = -99
    /**
     * Set on every initConfig call. setKEntities shows the corner button only when this is false.
     */
    private var isLand: Boolean = false
    /**
     * Lowest and highest prices seen. setKEntities resets them for each list and updateLatest
     * widens them; mRangeMax and mRangeMin read them.
     */
    private var mMinPrice: Float = Float.MAX_VALUE
    private var mMaxPrice: Float = Float.MIN_VALUE

    /**
     * Built on the first animationScaleXY(true) and reused afterwards. onPause pauses it and
     * onDestroy cancels it.
     */
    private var scaleAnim: ObjectAnimator? = null

    /**
     * Length in ms of one grow-and-shrink cycle of the ring.
     */
    private val animTime = 2000L

    private var isConfigChange: Boolean = false

    /**
     * Top of the price axis: the max plus 10% of the spread, rounded up at mPrecision digits. A
     * tick is 10^-precision. When the spread is under two ticks, two ticks are added instead so a
     * flat line is not drawn on the edge. Example: precision 2, min 9.80 and max 10.20 give 10.20
     * + 0.04 ≈ 10.24 before rounding up. A flat 10.00 gives ≈ 10.02.
     */
    private val mRangeMax: Float
        get() {
            val precisionMin = 1f / 10.0.pow(mPrecision.toDouble()).toFloat()
            val priceDiff = abs(mMaxPrice - mMinPrice)
            return if (precisionMin > priceDiff / 2) {
                formatPrecision(mMaxPrice + 2 * precisionMin, mPrecision, RoundingMode.UP).toFloat()
            } else {
                formatPrecision(mMaxPrice + priceDiff * 0.1f, mPrecision, RoundingMode.UP).toFloat()
            }
        }

    /**
     * Mirror of mRangeMax: the min minus 10% of the spread, or minus two ticks on a near-flat day,
     * rounded down at mPrecision digits.
     */
    private val mRangeMin: Float
        get() {
            val precisionMin = 1f / 10.0.pow(mPrecision.toDouble()).toFloat()
            val priceDiff = abs(mMaxPrice - mMinPrice)
            return if (precisionMin > priceDiff / 2) {
                formatPrecision(mMinPrice - 2 * precisionMin, mPrecision, RoundingMode.DOWN).toFloat()
            } else {
                formatPrecision(mMinPrice - priceDiff * 0.1f, mPrecision, RoundingMode.DOWN).toFloat()
            }
        }

    private var mHandler: Handler? = null

    init {
        // Uses the constructing thread's looper, or the main looper if there is none. Message 1
        // restarts the ring pulse. scaleAnim's end listener posts it right away, so the pulse
        // loops until onPause or onDestroy clears pending messages.
        mHandler = Handler(Looper.myLooper() ?: Looper.getMainLooper()) { msg ->
            if (msg.what == 1) {
                animationScaleXY(true)
            }
            false
        }
    }

    /**
     * With true, shows both dots, builds scaleAnim on first use and starts it unless a run is
     * already under way. With false, returns at once if no animation was ever built; otherwise it
     * still makes both dots visible and then pauses the animation.
     */
    private fun animationScaleXY(isAnimation: Boolean) {
        if (!isAnimation && scaleAnim == null) {
            return
        }

        dot.visibility = View.VISIBLE
        dotHollow.visibility = View.VISIBLE

        if (scaleAnim == null) {
            // Scales 1 to 2 to 1 over animTime, so the ring grows and shrinks once per run.
            val p1: PropertyValuesHolder = PropertyValuesHolder.ofFloat("ScaleX", 1f, 2f, 1.0f)
            val p2: PropertyValuesHolder = PropertyValuesHolder.ofFloat("ScaleY", 1f, 2f, 1.0f)
            scaleAnim = ObjectAnimator.ofPropertyValuesHolder(dotHollow, p1, p2).apply {
                duration = animTime
            }
            scaleAnim?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Posting message 1 on end restarts the pulse through the handler, so it
                    // repeats without a repeat count.
                    mHandler?.sendEmptyMessage(1)
                }
            })
        }

        scaleAnim?.also {
            if (isAnimation) {
                // A running, unpaused animation is left alone, so repeated data loads do not
                // restart it midway. A paused animation falls through to start().
                if (!it.isPaused && it.isRunning && it.isStarted) {
                    return
                }
                it.start()
            } else {
                if (!it.isPaused) {
                    it.pause()
                }
            }
        }
    }

    /**
     * Formats to 1, 2, 4, 5 or 6 decimals when precision is one of those values, and to 3 decimals
     * for any other value, including 0 and 3. ENGLISH symbols keep the dot as the separator, so
     * the callers' toFloat parses the result in any locale. Example: 10.234 at precision 2 with
     * RoundingMode.UP gives "10.24".
     */
    private fun formatPrecision(value: Float, precision: Int, roundingMode: RoundingMode): String {
        val df = DecimalFormat(
            when (precision) {
                6 -> "#####0.000000"
                5 -> "#####0.00000"
                4 -> "#####0.0000"
                2 -> "#####0.00"
                1 -> "#####0.0"
                else -> "#####0.000"
            }, DecimalFormatSymbols(Locale.ENGLISH)
        )
        df.roundingMode = roundingMode
        return df.format(value.toDouble())
    }

    /**
     * Re-reads the skin-dependent colours after a skin switch. Colours not reset here, such as the
     * hex line colours and the backgrounds, keep the values read when their config was built.
     * Touching these lazies builds them if initConfig has not run yet. The final refresh redraws
     * the chart with the new colours.
     */
    override fun applySkin() {
        super.applySkin()
        mChartConfig.apply {
            setGridColor(StockUtils.getColorCompat(context, R.color.V4))
            setAxisColor(StockUtils.getColorCompat(context, R.color.V4))
            setDownColor(StockUtils.getColorCompat(context, R.color.Z8))
        }
        mKChartConfig.apply {
            setLabelColor(StockUtils.getColorCompat(context, R.color.Z8))
            setDownColor(StockUtils.getColorCompat(context, R.color.p))
        }
        mLeftLabelConfig.apply {
            setTextColor(StockUtils.getColorCompat(context, R.color.W4))
        }
        mRightLabelConfig.apply {
            setTextColor(StockUtils.getColorCompat(context, R.color.W4))
        }
        mTimeBarConfig.apply {
            setTitleColor(StockUtils.getColorCompat(context, R.color.W4))
        }
        mIndexLabelConfig.style.also {
            it?.setColors(listOf(StockUtils.getColorCompat(context, R.color.W4)))
        }
        mVolChartConfig.style.also {
            it?.setTextColor(StockUtils.getColorCompat(context, R.color.W4))
            it?.setColors(listOf(StockUtils.getColorCompat(context, R.color.W4)))
        }
        mStockChart.refresh()
    }



    /**
     * Centres both dots on the point the chart passes in. Width is used for both axes; initConfig
     * makes each dot square at 4 dp. Before layout the width is 0, so the dot's corner sits on the
     * point.
     */
    override fun coordinate(x: Float, y: Float) {
        dot.x = x - dot.width / 2f
        dot.y = y - dot.width / 2f

        dotHollow.x = x - dotHollow.width / 2f
        dotHollow.y = y - dotHollow.width / 2f

        dot.visibility = View.VISIBLE
        dotHollow.visibility = View.VISIBLE
    }

    /**
     * Nothing happens when highlighting starts; results arrive through onHighlight.
     */
    override fun onHighlightBegin() {
    }

    /**
     * Clamps the highlighted index to the range from the chart's selected index to its last index,
     * then reports that entity and the one before it. Example: selected 10, last 100. A highlight
     * at 50 reports 50 and 49, one at 5 reports 10, and one at 120 reports 100. If the chart
     * reports no selected index, the callback is cancelled instead.
     */
    override fun onHighlight(highlight: Highlight) {
        if (highlightCallback == null) {
            return
        }
        val list = mChartConfig.getEntities()
        var startIdx = mStockChart.getSelectedIndex() ?: -1
        var endIdx = mStockChart.getLastIndex() ?: -1
        val realIdx = highlight.getIdx()
        if (startIdx > -1) {
            if (realIdx >= startIdx) {
                startIdx = realIdx
            }
            if (startIdx <= endIdx) {
                endIdx = startIdx
            }
            highlightCallback?.apply {
                val currentKEntity = list[endIdx]
                val preKEntity = if (endIdx > 0) {
                    list[endIdx - 1]
                } else {
                    null
                }
                move(currentKEntity, preKEntity)
            }
        } else {
            highlightCallback?.cancel()
        }
    }

    /**
     * When a scrub ends, the callback gets cancel, the same call onHighlight makes when there is
     * no selected index.
     */
    override fun onHighlightEnd() {
        highlightCallback?.cancel()
    }

    /**
     * The tap callbacks below come from the gesture callback registered on mStockChart and are
     * passed to the host listener unchanged.
     */
    override fun barChartTap() {
        onChartCustomGestureListener?.barChartClick()
    }

    override fun lineChartTap() {
        onChartCustomGestureListener?.lineChartClick()
    }

    override fun doubleTap() {
        onChartCustomGestureListener?.doubleClick()
    }

    /**
     * Call this before setKEntities. It binds mChartConfig to the chart and sizes the overlays,
     * and the market, precision and flag it stores drive padding, label formats and axis rounding
     * there. isConfigChange records whether any of those three differed from the previous call.
     */
    fun initConfig(
        market: String, precision: Int = 2, greyFlag: Int = 3, isLand: Boolean
    ) {
        this.isConfigChange = false
        this.isLand = isLand
        if (this.mMarket != market) {
            this.mMarket = market
            this.isConfigChange = true
        }
        if (this.mPrecision != precision) {
            this.mPrecision = precision
            this.isConfigChange = true
        }
        if (this.mGreyFlag != greyFlag) {
            this.mGreyFlag = greyFlag
            this.isConfigChange = true
        }

        // 初始化信息补充
        mTimeBarConfig.apply {
            // The time bar's title and market are replaced on every call, even when the market is
            // unchanged.
            setTitle(TimeBarConfig.TimeBarTitle.Info(market))
            setMarket(market)
        }

        // First access to mChartConfig builds it together with all four factories and their
        // configs.
        mStockChart.setConfig(mChartConfig)

        // b10Px holds 4 dp. It sets the size of both dots and the button's end margin.
        val b20Px = DensityUtils.toPx(context,20f)
        val b10Px = DensityUtils.toPx(context,4f)

        val layoutParamsHp = hp.layoutParams as FrameLayout.LayoutParams
        layoutParamsHp.apply {
            width = b20Px
            height = b20Px
            gravity = Gravity.BOTTOM or Gravity.END
            // The bottom margin is the volume height minus 24 dp, which puts the button's top edge
            // 4 dp below the top of the volume area. Example: a volume height of 180 px at density
            // 1 gives a margin of 156 px. The height is read at call time, and onSizeChanged does
            // not recompute this margin.
            bottomMargin = mVolChartConfig.getHeight() - b10Px - b20Px
            marginEnd = b10Px
        }
        hp.layoutParams = layoutParamsHp

        val layoutParamsDot = dot.layoutParams as FrameLayout.LayoutParams
        layoutParamsDot.apply {
            width = b10Px
            height = b10Px
        }
        dot.layoutParams = layoutParamsDot

        val layoutParamsDotHollow = dotHollow.layoutParams as FrameLayout.LayoutParams
        layoutParamsDotHollow.apply {
            width = b10Px
            height = b10Px
        }
        dotHollow.layoutParams = layoutParamsDotHollow

        val layoutParamsEmptyView = emptyView.layoutParams as FrameLayout.LayoutParams
        layoutParamsEmptyView.apply {
            // The empty image is a fixed 100 × 69 dp, centred in the frame.
            height = DensityUtils.toPx(context,69f)
            width = DensityUtils.toPx(context,100f)
            gravity = Gravity.CENTER
        }
        emptyView.layoutParams = layoutParamsEmptyView
    }

    /**
     * Recomputes both heights from the new view height, splitting mChartHeight 2.1 : 0.9 between
     * price and volume. Example: a view height of 630 with 15 dp and 16 dp strips at density 1
     * gives mChartHeight 599, then 419 and 179.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mKChartConfig.setHeight((mChartHeight / 3f * 2.1f).toInt())
        mVolChartConfig.setHeight((mChartHeight / 3f * 0.9f).toInt())
    }

    /**
     * Pauses the chart and drops any pending restart message. The ring pulse is paused only if the
     * ring is shown; isShown is also false when any ancestor is hidden.
     */
    fun onPause() {
        mStockChart.pause()
        mHandler?.removeMessages(1)
        if (dotHollow.isShown) {
            animationScaleXY(false)
        }
    }

    /**
     * If the ring is shown, posts message 1 after 500 ms so the handler calls
     * animationScaleXY(true) and the pulse starts again.
     */
    fun onResume() {
        mStockChart.resume()
        if (dotHollow.isShown) {
            mHandler?.sendEmptyMessageDelayed(1, 500)
        }
    }

    /**
     * Listeners are removed before cancel so the end callback does not post another message 1. The
     * handler queue is then cleared entirely.
     */
    fun onDestroy() {
        mStockChart.destroy()
        scaleAnim?.removeAllListeners()
        scaleAnim?.cancel()
        mHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * mClose is updated even when entities is null; a null list does nothing else. The list is
     * modified in place: each entity's price, or 0.0 when the price is null, is copied into high,
     * low, open and close. An empty list shows emptyView and leaves the previous chart data and
     * range as they were.
     */
    fun setKEntities(entities: MutableList<KEntity>?, close: Double) {

        mClose = close.toFloat()

        entities?.apply {
            for (kEntity in this) {
                kEntity.apply {
                    setHighPrice(getPrice() ?: 0.0)
                    setLowPrice(getPrice() ?: 0.0)
                    setOpenPrice(getPrice() ?: 0.0)
                    setClosePrice(getPrice() ?: 0.0)
                }
            }
            if (isNotEmpty()) {
                // Reset before scanning so the range covers only this list, not values widened
                // earlier by updateLatest.
                mMinPrice = Float.MAX_VALUE
                mMaxPrice = Float.MIN_VALUE
                for (kEntity in this) {
                    mMinPrice = minOf(kEntity.getNowPrice().toFloat(), mMinPrice)
                    mMaxPrice = maxOf(kEntity.getNowPrice().toFloat(), mMaxPrice)
                }

                // Here dot is a local counter that shadows the dot view. The list is padded with
                // empty entities up to a fixed count per market, and the last padded entity gets
                // the first entity's time plus a fixed offset. Lists already at or above the
                // count, and markets not named here, get no padding. Example: 100 SSE points gain
                // 140 empty entities.
                var dot = size
                when (mMarket) {
                    "US" -> {
                        if (dot < 389) {
                            while (dot < 389) {
                                add(KEntity.obtainEmptyKEntity())
                                dot++
                            }
                            last().setDotTime(first().getTime() + 23340L)
                        }
                    }
                    "SZSE" -> {
                        if (dot < 240) {
                            while (dot < 240) {
                                add(KEntity.obtainEmptyKEntity())
                                dot++
                            }
                            last().setDotTime(first().getTime() + 19800L)
                        }
                    }
                    "SSE" -> {
                        if (dot < 240) {
                            while (dot < 240) {
                                add(KEntity.obtainEmptyKEntity())
                                dot++
                            }
                            last().setDotTime(first().getTime() + 19800L)
                        }
                    }

                    "HKEX" -> {
                        // HKEX pads to 330 when mGreyFlag is 3, which is initConfig's default, and
                        // to 135 for any other flag.
                        if (mGreyFlag == 3) {
                            if (dot < 330) {
                                while (dot < 330) {
                                    add(KEntity.obtainEmptyKEntity())
                                    dot++
                                }
                                last().setDotTime(first().getTime() + 23400L)
                            }
                        } else {
                            if (dot < 135) {
                                while (dot < 135) {
                                    add(KEntity.obtainEmptyKEntity())
                                    dot++
                                }
                                last().setDotTime(first().getTime() + 8100L)
                            }
                        }
                    }
                }

                mChartConfig.setClose(close)
                mChartConfig.setEntities(this)

                // The range comes from the min and max scanned before padding, so the empty
                // entities do not affect it.
                mKChartConfig.setMaxValue(mRangeMax)
                mKChartConfig.setMinValue(mRangeMin)
                mStockChart.refresh()

                if (!isLand) {
                    hp.visibility = View.VISIBLE
                } else {
                    hp.visibility = View.GONE
                }
                emptyView.visibility = View.GONE
                // Starts the ring pulse whenever data loads; it is left alone if it is already
                // running.
                animationScaleXY(true)
            } else {
                emptyView.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Patches the last drawn entity with a live tick. time is in seconds and is compared with the
     * entity's dot time in ms. Example: a dot time of 1000000 and a time of 1030 give 1030000, a
     * difference of 30000 < 60000, so the entity updates. Ticks 60 s or more away are ignored, as
     * are calls where the last index is missing or out of range.
     */
    fun updateLatest(time: Long, latestPrice: Double, dotVolume: Double) {
        val lastIndex = mStockChart.getLastIndex() ?: -1
        if (lastIndex in 0 until mChartConfig.getEntities().size) {
            var entity = mChartConfig.getEntities()[lastIndex]

            // 同一分钟的 更新一分钟entity
            if (abs(time * 1000 - entity.getDotTime()) < 60000) {
                val latestPriceFloat = latestPrice.toFloat()
                mMinPrice = minOf(latestPriceFloat, mMinPrice)
                mMaxPrice = maxOf(latestPriceFloat, mMaxPrice)

                // The axis range is recomputed before the entity update, so a new high or low
                // widens the axis on this same refresh.
                mKChartConfig.setMaxValue(mRangeMax)
                mKChartConfig.setMinValue(mRangeMin)

                // run returns the same entity after setting its close price and volume, so the
                // list element is changed in place and handed back to updateEntity.
                mChartConfig.updateEntity(lastIndex, entity.run {
                    setClosePrice(latestPrice)
                    setDotVolume(dotVolume)
                    this
                })

                // 刷新
                mStockChart.refresh()
            }
        }
    }

    /**
     * Implemented by the host to react to taps. doubleClick comes from a chart double tap or from
     * the corner button.
     */
    interface OnChartCustomGestureListener {
        fun lineChartClick()
        fun barChartClick()
        fun doubleClick()
    }

    /**
     * move receives the highlighted entity and the one before it, or null at index 0. cancel ends
     * the highlight.
     */
    interface HighlightCallback {
        fun move(currentKEntity: KEntity, preKEntity: KEntity?)
        fun cancel()
    }

}
