/*
 * Displays a candlestick price chart with a switchable lower indicator panel inside a skinnable
 * frame, and layers a loading spinner, two tap icons and an empty-state image over the chart. A
 * caller runs initConfig first, which assigns the chart configuration. It then feeds data through
 * setKEntities, adds older history with appendLeftKEntities and applies live ticks with
 * updateLatest, and each of these that changes data ends with a chart refresh. The configs are
 * built lazily and share mPrecision and mMarket through formatting lambdas that read them at draw
 * time. User preferences pick the main-chart index and the lower panel, and doLineChartSwitch and
 * doBarChartSwitch reapply them. Highlight, left-edge and gesture callbacks from the chart are
 * forwarded to optional listeners set by the caller.
 */
package views.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import app.UserPrefs
import com.github.chart.ChartConfig
import com.github.chart.StockChart
import com.github.chart.calmezo.base.BaseLabelConfig
import com.github.chart.calmezo.kchart.KChartAxisConfig
import com.github.chart.calmezo.kchart.KChartFactory
import com.github.chart.calmezo.kdjchart.KdjChartConfig
import com.github.chart.calmezo.kdjchart.KdjChartFactory
import com.github.chart.calmezo.labelchart.IndexLabelConfig
import com.github.chart.calmezo.labelchart.IndexLabelFactory
import com.github.chart.calmezo.macdchart.MacdChartConfig
import com.github.chart.calmezo.macdchart.MacdChartFactory
import com.github.chart.calmezo.rsichart.RsiChartConfig
import com.github.chart.calmezo.rsichart.RsiChartFactory
import com.github.chart.calmezo.timebar.TimeBarConfig
import com.github.chart.calmezo.volumechart.VolumeChartConfig
import com.github.chart.calmezo.volumechart.VolumeChartFactory
import com.github.chart.entities.Highlight
import com.github.chart.entities.KEntity
import com.sylelix.mp.R
import com.wang.avi.AVLoadingIndicatorView
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import com.github.chart.calmezo.timebar.TimeBarFactory
import com.github.chart.calmezo.base.IndexStyle
import com.github.chart.listener.ChartEventListener
import com.github.chart.listener.ChartListener
import skin.support.widget.SkinCompatFrameLayout
import com.github.chart.util.DecimalFormatter
import com.github.chart.util.DensityUtils
import utils.DateUtils
import utils.StockUtils

/**
 * Acts as its own chart, event and gesture listener, so the StockChart and the configs built below
 * call back into the overrides near the end of the class.
 */
class KLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SkinCompatFrameLayout(context, attrs, 0), ChartListener, ChartEventListener, StockChart.CustomGestureCallback {

    // K线 K 柱图 字段
    private var mMarket: String
    private var mTimeType: String
    /**
     * Index of the newest real candle in the chart's entity list. setKEntities sets it to the real
     * count minus one before padding, and appendLeftKEntities shifts it by each prepended batch,
     * so updateLatest does not land on a blank filler entity. It is -1 when there is no data.
     */
    private var mLatestIndex = -1
    /**
     * Decimal places for prices. formatPrecision uses it, and every formatting lambda below reads
     * it lazily, so a change made in initConfig alters label text on the next draw.
     */
    private var mPrecision = 0

    // k 线最低值 最高值
    private var mMinPrice = Float.MAX_VALUE
    /**
     * Running low and high of the prices seen. setKEntities resets them to 100000000f and 0f, and
     * they reach the axis only through mRangeMin and mRangeMax.
     */
    private var mMaxPrice = Float.MIN_VALUE

    // k 线最低值 最高值 取一个合适的范围
    private val mRangeMin: Float
        get() {
            // a is one step of the last price digit, e.g. 0.01 for precision 2, and b is the
            // current spread.
            val a = 1f / 10f.pow(mPrecision)
            val b = abs(mMaxPrice - mMinPrice)
            // Pads below the low by two steps when the spread is under two steps, otherwise by 10%
            // of the spread, then rounds down. Example at precision 2: low 10.00 and high 10.01
            // give a=0.01 > 0.005, so 9.98. Low 10 and high 20 give a pad of 1, so 9.00.
            return if (a > b / 2f) {
                // 如果 精准度范围 大于 最大最小值相差一半
                // 就以这个精准度的2倍范围范围内容足够了
                formatPrecision(mMinPrice - 2 * a, mPrecision, RoundingMode.DOWN).toFloat()
            } else {
                // 否则取 最大最小值相差范围的 10% 空间内容
                formatPrecision(mMinPrice - b * 0.1f, mPrecision, RoundingMode.DOWN).toFloat()
            }
        }

    // k 线最低值 最高值 取一个合适的范围
    private val mRangeMax: Float
        get() {
            val a = 1f / 10f.pow(mPrecision)
            val b = abs(mMaxPrice - mMinPrice)
            // Mirror of mRangeMin above the high, rounded up. The 10.00–10.01 case gives 10.03 and
            // the 10–20 case gives 21.00, so the candles stay clear of the axis edges.
            return if (a > b / 2f) {
                formatPrecision(mMaxPrice + 2 * a, mPrecision, RoundingMode.UP).toFloat()
            } else {
                formatPrecision(mMaxPrice + b * 0.1f, mPrecision, RoundingMode.UP).toFloat()
            }
        }

    // 按精度位数格式化价格，并按指定方式取舍
    private fun formatPrecision(value: Float, precision: Int, mode: RoundingMode): String {
        // Precisions 1, 2, 4, 5 and 6 get their own pattern. Any other value, including 0 and 3,
        // falls back to three decimals.
        val pattern = when (precision) {
            1 -> "#####0.0"
            2 -> "#####0.00"
            4 -> "#####0.0000"
            5 -> "#####0.00000"
            6 -> "#####0.000000"
            else -> "#####0.000"
        }
        // English symbols force a '.' decimal separator, which the callers rely on because they
        // parse the result back with toFloat.
        val format = DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH))
        format.roundingMode = mode
        return format.format(value)
    }

    // K 线 视图 实例
    private val mStockChart by lazy {
        // Registers this view for tap gestures, which arrive in doubleTap, barChartTap and
        // lineChartTap.
        StockChart(context).apply {
            setOnCustomGestureCallback(this@KLineView)
        }
    }
    private var onChartCustomGestureListener: OnChartCustomGestureListener? = null

    // 柱形图 标题的样式  动态切换
    private var mBarChartType = UserPrefs.getKlineBarStyle()

    // k 线图 标题的样式  动态切换
    private var mLineChartType = UserPrefs.getKlineStyle()

    /**
     * 图表高度
     */
    private val mChartHeight: Int
        get() = height -
                mTimeBarConfig.height -
                mIndexLabelConfig.height

    // K 图表配置
    /**
     * 配制图表 对象
     */
    private val mChartConfig: ChartConfig by lazy {
        // Factory order matters, because doBarChartSwitch removes the last entry of charts as the
        // lower panel, so the panel must stay last. Building this config forces each listed lazy
        // factory and its config, and with them mChartHeight.
        ChartConfig().apply {
            //背景色
            setBackgroundColor(StockUtils.getColor(context, R.color.p9))
            //图表（主图、副图等）工厂列表
            setChartFactories(
                mKChartFactory, mTimeBarFactory,
                mIndexLabelFactory, when (mBarChartType) {
                    4 -> mMACDChartFactory
                    5 -> mKDJChartFactory
                    6 -> mRSIChartFactory
                    else -> mVolChartFactory
                }
            )
            //图表顶部预留空间
            topSpace = 8f
            // 开启网格
            setShowGrid(true)
            // 网格线宽度
            setGridWidth(0.5f)
            // 开启y轴
            setShowAxis(true)
            // 显示长按图钉
            setShowCrosshair(true)
            // 启用高亮
            setHighlightEnabled(true)
            //网格颜色
            setGridColor(StockUtils.getColorRes(context, R.color.V4))
            //轴线文字颜色
            setTextColor(StockUtils.getColorRes(context, R.color.V4))
            //十字线颜色
            setCrossColor(StockUtils.getColorRes(context, R.color.q9))
            //数据边框颜色
            setBorderColor(StockUtils.getColorRes(context, R.color.R8))
            //设置长按图钉屏 监听事件
            setHighlightListener(this@KLineView)
        }
    }

    /**
     *k线 主图 创建 工厂实例
     */
    private val mKChartFactory: KChartFactory by lazy {
        KChartFactory(
            mStockChart,
            mKChartConfig
        )
    }

    // K 线图表 配置 项
    private val mKChartConfig by lazy {
        // The main chart takes 2.1/3 = 70% of mChartHeight, which is the view height minus the
        // time bar and index label heights. That value is read once, when this lazy config is
        // first built; e.g. 600 px leaves 420 px. Later size changes do not resize it.
        KChartAxisConfig(
            style = KChartAxisConfig.KChartStyle.HighLowStyle(mHighestAndLowestLabelConfig)
        ).apply {
            //设置主图高度
            chartHeight = (mChartHeight.toFloat() / 3f * 2.1f).toInt()
            //设置 k线 样式
            indexStyle = getLineIndex(mLineChartType)
            lineWidth = DensityUtils.toPixels(context, 0.5f)
            lineColor = StockUtils.getColorRes(context, R.color.Z8)

            // The fill under the line fades from the theme color to fully transparent.
            gradientColors = intArrayOf(
                StockUtils.getColorRes(context, R.color.a9),
                Color.parseColor("#00000000")
            )
            //顶部外边距
            marginTop = DensityUtils.toPixels(context, 30f)
            marginBottom = DensityUtils.toPixels(context, 30f)
            //柱体间距
            barSpacing = 2f
            // K 线轴 标签配置
            labelConfig = KChartAxisConfig.LabelConfig(
                count = 5,
                formatLambda = { DecimalFormatter.format(it, mPrecision) },
                textSize = DensityUtils.toPixels(context, 11f),
                textColor = StockUtils.getColorRes(context, R.color.y9),
                //设置level纵向延展长度
                paddingVertical = StockUtils.dpToPx(1f),
                //设置level横向边距
                paddingHorizontal = StockUtils.dpToPx(3f),
                //设置level边框半径
                corner = StockUtils.dpToPx(3f)
            )
            // Axis labels and the base label both format with the current mPrecision at draw time.
            baseLabel = BaseLabelConfig(
                textSize = DensityUtils.toPixels(context, 11f).toFloat(),
                textColor = StockUtils.getColorRes(context, R.color.i9),
                horizontalPadding = StockUtils.dpToPx(3f).toFloat(),
                format = { DecimalFormatter.format(it, mPrecision) }
            )
            topSpacing = 2f
            setListener(this@KLineView)
        }
    }

    // k 线 最高点 最低点 标签配置
    private val mHighestAndLowestLabelConfig by lazy {
        // Shared by the HighLow, Style1 and Style2 styles chosen in switchKLineType, so those
        // styles all format their high/low labels with mPrecision.
        KChartAxisConfig.HighLowLabelConfig(
            format = { DecimalFormatter.format(it, mPrecision) },
            textColor = StockUtils.getColorRes(context, R.color.V3),
            textSize = DensityUtils.toPixels(context, 11f),
            textPadding = DensityUtils.toPixels(context, 1f),
            circleWidth = DensityUtils.toPixels(context, 8f)
        )
    }

    /**
     * k 线下面的时间轴 收盘 开盘时间 的配置
     */
    private val mTimeBarFactory: TimeBarFactory by lazy {
        TimeBarFactory(
            mStockChart,
            mTimeBarConfig
        )
    }

    /**
     * Its 17 dp height is part of the mChartHeight subtraction. initConfig sets its title per
     * market and time type.
     */
    private val mTimeBarConfig: TimeBarConfig by lazy {
        TimeBarConfig().apply {
            fontSize = DensityUtils.toPixels(context, 11f)
            height = DensityUtils.toPixels(context, 17f)
            textColor = StockUtils.getColorRes(context, R.color.W4)
            background = StockUtils.getColor(context, R.color.p9)
            lineColor = StockUtils.getColorRes(context, R.color.i9)
            lineWidth = DensityUtils.toPixels(context, 11f)
        }
    }

    // 指标标签 配置项
    private val mIndexLabelFactory: IndexLabelFactory by lazy {
        IndexLabelFactory(
            mStockChart,
            mIndexLabelConfig
        )
    }

    /**
     * Label row for the lower panel. Its style follows mBarChartType and is swapped by
     * doBarChartSwitch, and its height is also subtracted in mChartHeight.
     */
    private val mIndexLabelConfig by lazy {
        IndexLabelConfig().apply {
            topMargin = DensityUtils.toPixels(context, 16f)
            indexStyle = getBarIndex(mBarChartType)
        }
    }

    // 交易量 配置 量价图表工厂实例
    private val mVolChartFactory by lazy {
        VolumeChartFactory(
            mStockChart,
            mVolChartConfig
        )
    }

    private val mVolChartConfig by lazy {
        VolumeChartConfig().apply {
            // Lower panels take 0.9/3 = 30% of mChartHeight, e.g. 180 px of 600, so the main chart
            // and the panel together fill it.
            chartHeight = (mChartHeight.toFloat() / 3f * 0.9f).toInt()
            label = BaseLabelConfig(
                textSize = StockUtils.dpToPx(11f).toFloat(),
                textColor = StockUtils.getColorRes(context, R.color.i9),
                horizontalPadding = StockUtils.dpToPx(2f).toFloat(),
                format = {
                    StockUtils.formatSignedAmount(context, it, mMarket)
                }
            )

            marginTop = StockUtils.dpToPx(18f)
            // Volume values are formatted with mMarket read at draw time. A null value shows as
            // "--".
            indexStyle = IndexStyle.VolumeIndex(
                textSize = StockUtils.dpToPx(11f).toFloat(),
                textColor = StockUtils.getColorRes(context, R.color.W4),
                colors = listOf(StockUtils.getColorRes(context, R.color.W4)),
                textMarginLeft = 0f,
                format = { _, value ->
                    value?.let { StockUtils.formatSignedAmount(context, it, mMarket) } ?: "--"
                }

            )

            barWidth = 1f
            barSpacing = 0.3f
        }
    }

    // 指标 图表工厂实例
    private val mMACDChartFactory by lazy {
        MacdChartFactory(
            mStockChart,
            mMACDChartConfig
        )
    }

    // MACD 图表配置
    private val mMACDChartConfig by lazy {
        // Uses the same 30% share and 18 dp top margin as the volume panel, so switching panels
        // keeps the layout.
        MacdChartConfig().apply {
            chartHeight = (mChartHeight.toFloat() / 3f * 0.9f).toInt()
            indexStyle = getBarIndex(4)
            marginTop = StockUtils.dpToPx(18f)
            label = BaseLabelConfig(
                textSize = StockUtils.dpToPx(11f).toFloat(),
                textColor = StockUtils.getColorRes(context, R.color.i9),
                horizontalPadding = StockUtils.dpToPx(2f).toFloat(),
                format = {
                    DecimalFormatter.format(it, mPrecision)
                }
            )
        }
    }

    private val mKDJChartFactory by lazy {
        KdjChartFactory(
            mStockChart,
            mKDJChartConfig
        )
    }

    // KDJ 图表配置
    private val mKDJChartConfig by lazy {
        KdjChartConfig().apply {
            chartHeight = (mChartHeight.toFloat() / 3f * 0.9f).toInt()
            indexStyle = getBarIndex(5)
            marginTop = StockUtils.dpToPx(18f)
            label = BaseLabelConfig(
                textSize = StockUtils.dpToPx(11f).toFloat(),
                textColor = StockUtils.getColorRes(context, R.color.i9),
                horizontalPadding = StockUtils.dpToPx(2f).toFloat(),
                format = {
                    DecimalFormatter.format(it, mPrecision)
                }
            )
        }
    }

    private val mRSIChartFactory by lazy {
        RsiChartFactory(
            mStockChart,
            mRSIChartConfig
        )
    }

    // RSI 图表配置
    private val mRSIChartConfig by lazy {
        RsiChartConfig().apply {
            chartHeight = (mChartHeight.toFloat() / 3f * 0.9f).toInt()
            // RSI alone sets a textColor, which applySkin refreshes along with its index style.
            indexStyle = getBarIndex(6)
            textColor = StockUtils.getColorRes(context, R.color.Z8)
            label = BaseLabelConfig(
                textSize = StockUtils.dpToPx(11f).toFloat(),
                textColor = StockUtils.getColorRes(context, R.color.i9),
                horizontalPadding = StockUtils.dpToPx(2f).toFloat(),
                format = {
                    DecimalFormatter.format(it, mPrecision)
                }
            )
            marginTop = StockUtils.dpToPx(18f)
        }
    }

    /**
     * Hidden until loadMore is called. init places it at the vertical center of the start edge, 23
     * dp square.
     */
    private val mLoadingMoreView: AVLoadingIndicatorView by lazy {
        AVLoadingIndicatorView(context).apply {
            setIndicatorColor(Color.parseColor("#80333FAD"))
            setIndicator("BallSpinFadeLoaderIndicator")
            visibility = GONE
        }
    }

    /**
     * A tap on this icon is reported as doubleClick, the same as a double tap on the chart. It is
     * shown only in portrait after data arrives.
     */
    private val hp: ImageView by lazy {
        ImageView(context).apply {
            setBackgroundResource(R.mipmap.y)
            setOnClickListener { onChartCustomGestureListener?.doubleClick() }
            visibility = GONE
        }
    }

    /**
     * Icon for the candle style menu. switchKLineType swaps its image, and taps go to switchType.
     */
    private val moreType: View by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.L)
            setOnClickListener { onChartCustomGestureListener?.switchType() }
            visibility = GONE
        }
    }

    /**
     * Shown only when setKEntities receives an empty list.
     */
    private val emptyView: View by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.y2)
            visibility = GONE
        }
    }

    init {
        // The chart is added first so the later children of this FrameLayout draw over it.
        addView(mStockChart, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(hp)
        addView(mLoadingMoreView)
        addView(moreType)
        addView(emptyView)
        // The empty image is 100 x 69 dp and centered over the chart.
        emptyView.layoutParams = (emptyView.layoutParams as LayoutParams).apply {
            height = DensityUtils.toPixels(context, 69f).toInt()
            width = DensityUtils.toPixels(context, 100f).toInt()
            gravity = Gravity.CENTER
        }
        mLoadingMoreView.layoutParams = (mLoadingMoreView.layoutParams as LayoutParams)
            .apply {
                gravity = Gravity.CENTER_VERTICAL
                width = StockUtils.dpToPx(23f)
                height = StockUtils.dpToPx(23f)
            }
        // Starting values that initConfig compares against to detect a change.
        mMarket = ""
        mTimeType = ""
    }

    /**
     * True when the last initConfig call changed the market, the precision or the time type.
     */
    private var isConfigChange = false

    /**
     * Stores the settings. Only when one of them differs from the stored value does it position
     * the icons and assign mChartConfig to the chart. The first such call also builds the lazy
     * configs it touches, which fixes chart heights from the current view height. isLand is always
     * stored and takes effect on the next setKEntities.
     */
    fun initConfig(
        market: String,
        mPrecision: Int = 2,
        timeType: String,
        isLand: Boolean
    ) {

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
        if (mTimeType != timeType) {
            mTimeType = timeType
            isConfigChange = true
        }
        if (isConfigChange) {
            val size = DensityUtils.toPixels(context, 20f).toInt()
            val margin = DensityUtils.toPixels(context, 4f).toInt()
            val moreTypeSize = DensityUtils.toPixels(context, 20f).toInt()

            // Puts the icon at the bottom-end corner, raised by the volume config's height less
            // the margin and icon size. With a 180 px panel, a 4 px margin and a 20 px icon, the
            // raise is 156 px.
            hp.layoutParams = (hp.layoutParams as LayoutParams).apply {
                width = size
                height = size
                gravity = Gravity.BOTTOM or Gravity.END
                bottomMargin =
                    mVolChartConfig.height - margin - size
                marginEnd = margin
            }

            // Places the icon at the end edge, with its bottom at the main chart config's height
            // measured from the top of the frame.
            moreType.layoutParams = (moreType.layoutParams as LayoutParams).apply {
                width = moreTypeSize
                height = moreTypeSize
                gravity = Gravity.END
                topMargin = (mKChartConfig.height - moreTypeSize)
            }

            // Time types containing "min" get the minute-style time bar title, and all others get
            // the entry style.
            mTimeBarConfig.title = if (mTimeType.contains("min")) {
                TimeBarConfig.TimeBarTitle.TimeBarTitleMinute(market)
            } else {
                TimeBarConfig.TimeBarTitle.TimeBarTitleEntry(market)
            }
            mStockChart.config = mChartConfig
        }
    }

    /**
     * Replaces the data set and shows the newest screenful. The passed list is mutated: it is
     * padded with empty entities up to one screen.
     */
    fun setKEntities(data: MutableList<KEntity>) {

        mMinPrice = 100000000f
        mMaxPrice = 0f
        // Computed before padding, so it points at the last real candle; 30 entities give 29.
        mLatestIndex = -1
        mLatestIndex += data.size

        //满屏数量
        val onlyOneScreenSize = if (isLand) 70 * 2 else 70

        if (data.isNotEmpty()) {

            //只有一条数据时，初始化 K 线图 主图的最高和最低点
            if (data.size == 1) {
                // With exactly one candle, the axis range comes from its low and high, padded by
                // mRangeMin and mRangeMax. With more candles, this method does not set maxValue or
                // minValue.
                data.forEach {
                    mMinPrice = min(it.lowPrice.toFloat(), mMinPrice)
                    mMaxPrice = max(it.highPrice.toFloat(), mMaxPrice)
                }
                mKChartConfig.apply {
                    // 设置 k 线 图 最大值
                    maxValue = mRangeMax
                    // 设置 k 线 图 最小值
                    minValue = mRangeMin
                }
            }

            //k线数据不足一屏，需要预留空白，保证日期柱状图正常排版
            if (data.size < onlyOneScreenSize) {
                // A portrait screenful is 70 candles and a landscape one is 140. For example, 30
                // real entities in portrait gain 40 blanks, so the time bar lays out as if full.
                for (i in data.size until onlyOneScreenSize) {
                    data.add(KEntity.obtainEmptyKEntity())
                }
            }
            // Starts the visible window one screen before the end, so 200 entities in portrait
            // give 130..199. A padded or exact list starts at 0.
            val startIndex = if (data.size > onlyOneScreenSize) {
                data.size - onlyOneScreenSize
            } else 0
            val endIndex = data.lastIndex
            // Applies any change to the lower-panel preference before the new data is set, so the
            // panel matches the data.
            doBarChartSwitch()
            mChartConfig.setData(data, startIndex, endIndex)
            mStockChart.refresh()
            // The icon is hidden in landscape, and the empty-state image is hidden whenever there
            // is data.
            if (!isLand) hp.visibility = VISIBLE
            else hp.visibility = View.GONE
            moreType.visibility = VISIBLE
            emptyView.visibility = View.GONE
        } else {
            // Empty input only shows the empty image. The chart keeps whatever it last displayed,
            // and mLatestIndex stays -1.
            emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * Prepends older entities. mLatestIndex moves right by the batch size so it still marks the
     * same newest candle; e.g. 29 plus 50 gives 79.
     */
    fun appendLeftKEntities(data: List<KEntity>) {
        mLatestIndex += data.size
        mChartConfig.appendLeft(data)
        mStockChart.refresh()
    }

    /**
     * Applies a live tick to the newest candle when DateUtils.isNearSameDay, in the market's time
     * zone, places it in the same period; otherwise nothing changes. assertTime is in seconds and
     * is converted to milliseconds below.
     */
    fun updateLatest(
        assertTime: Long,
        closePrice: Double,
        assertVolume: Double
    ) {
        val zone = // 美股按照美东时间，否则按照上海时区
            if (mMarket == "US") TimeZone.getTimeZone("America/New_York")
            else TimeZone.getTimeZone("Asia/Shanghai")
        val totalDataSize = mChartConfig.entities.size
        // Skips when no data has been set (-1) or the index is past the current list.
        if (mLatestIndex in 0 until totalDataSize) {
            val latestEntity = mChartConfig.entities[mLatestIndex]
            val tsFormServer = assertTime * 1000L // milli second
            val isSameM = DateUtils.isNearSameDay(
                tsFormServer, latestEntity.dotTime, zone
            )
            if (isSameM) {
                // Only in chart state 1 does the tick widen mMinPrice and mMaxPrice and reset the
                // main axis range through mRangeMin and mRangeMax.
                if (mChartConfig.state == 1) {
                    val price = closePrice.toFloat()
                    mMinPrice = min(price, mMinPrice)
                    mMaxPrice = max(price, mMaxPrice)
                    mKChartConfig.apply {
                        maxValue = mRangeMax
                        minValue = mRangeMin
                    }
                }
                // Only the close, volume and amount change. The amount is volume times close, e.g.
                // 200 x 10.5 = 2100.
                latestEntity.closePrice = closePrice
                latestEntity.dotVolume = assertVolume
                latestEntity.dotAmount = assertVolume * closePrice
                mChartConfig.setEntity(mLatestIndex, latestEntity)
                mStockChart.refresh()
            }
        }
    }

    /**
     * Maps the main index code to a style: 1 gives BOLL with MID, UPPER and LOWER lines. 2 gives
     * EMA and any other value gives MA, both with six periods.
     */
    private fun getLineIndex(tag: Int): IndexStyle {
        return when (tag) {
            1 -> IndexStyle.BollIndex(
                textSize = StockUtils.dpToPx(11f).toFloat(),
                textColor = StockUtils.getColorRes(context, R.color.W4),
                colors = listOf(
                    Color.parseColor("#5198FA"),
                    Color.parseColor("#E9967A"),
                    Color.parseColor("#8d4BBB")
                ),
                format = { index, value ->
                    val title = when (index) {
                        0 -> "MID:"
                        1 -> "UPPER:"
                        2 -> "LOWER:"
                        else -> ""
                    } + (value?.let { DecimalFormatter.format(it, mPrecision) } ?: "--")

                    title
                }
            )
            // Line index i picks the period from 5,10,20,30,60,120, so index 2 reads "EMA20:"
            // followed by the value at mPrecision. A null value shows "--", and an index above 5
            // throws.
            2 -> IndexStyle.EmaIndex(
                textSize = DensityUtils.toPixels(context, 11f).toFloat(),
                textColor = StockUtils.getColorRes(context, R.color.W4),
                colors = listOf(
                    Color.parseColor("#5198FA"),
                    Color.parseColor("#E9967A"),
                    Color.parseColor("#8D4BBB"),
                    Color.parseColor("#A0BED3"),
                    Color.parseColor("#03B37C"),
                    Color.parseColor("#DA533B")
                ),
                format = { index, value ->

                    "EMA" + "5,10,20,30,60,120".split(",")
                        .map { it.trim() }[index] + ":" +
                            (value?.let { DecimalFormatter.format(it, mPrecision) } ?: "--")
                }
            )
            else -> IndexStyle.MaIndex(
                textSize = StockUtils.dpToPx(11f).toFloat(),
                textColor = StockUtils.getColorRes(context, R.color.W4),
                colors = listOf(
                    Color.parseColor("#5198FA"),
                    Color.parseColor("#E9967A"),
                    Color.parseColor("#8D4BBB"),
                    Color.parseColor("#A0BED3"),
                    Color.parseColor("#03B37C"),
                    Color.parseColor("#DA533B")
                ),
                format = { index, value ->
                    "MA" + "5,10,20,30,60,120".split(",")
                        .map { it.trim() }[index] +
                            ":" + (value?.let { DecimalFormatter.format(it, mPrecision) } ?: "--")
                }
            )
        }
    }

    /**
     * Maps the lower panel code to its label style: 6 RSI with periods 6,12,24, 5 KDJ with K, D
     * and J, 4 MACD with DIF, DEA and MACD, and any other value volume. It serves both the index
     * label row and each panel config.
     */
    private fun getBarIndex(tag: Int): IndexStyle {
        return when (tag) {
            6 -> {
                IndexStyle.RsiIndex(
                    textSize = StockUtils.dpToPx(11f).toFloat(),
                    textColor = StockUtils.getColorRes(context, R.color.W4),
                    colors = listOf(
                        Color.parseColor("#5198FA"),
                        Color.parseColor("#E9967A"),
                        Color.parseColor("#8D4BBB")
                    ),
                    textMarginLeft = 0f,
                    format = { index, value ->
                        "RSI" + "6,12,24".split(",")
                            .map { it.trim() }[index] + ":" +
                                (value?.let { DecimalFormatter.format(it, mPrecision) } ?: "--")
                    }
                )
            }

            5 -> {
                IndexStyle.KdjIndex(
                    textSize = DensityUtils.toPixels(context, 11f).toFloat(),
                    textColor = StockUtils.getColorRes(context, R.color.W4),
                    colors = listOf(
                        Color.parseColor("#5198FA"),
                        Color.parseColor("#E9967A"),
                        Color.parseColor("#8D4BBB")
                    ),
                    format = { index, value ->
                        val key = when (index) {
                            0 -> "K:"
                            1 -> "D:"
                            2 -> "J:"
                            else -> ""
                        }
                        key + (value?.let { DecimalFormatter.format(it, mPrecision) } ?: "--")
                    }
                )
            }

            4 -> {
                IndexStyle.MacdIndex(
                    textSize = StockUtils.dpToPx(11f).toFloat(),
                    textColor = StockUtils.getColorRes(context, R.color.W4),
                    colors = listOf(
                        Color.parseColor("#5198FA"),
                        Color.parseColor("#E9967A"),
                        Color.parseColor("#8D4BBB")
                    ),
                    format = { index, value ->
                        val key = when (index) {
                            0 -> "DIF:"
                            1 -> "DEA:"
                            2 -> "MACD:"
                            else -> ""
                        }
                        key + (value?.let { DecimalFormatter.format(it, mPrecision) } ?: "--")
                    }
                )
            }

            else -> {
                // The volume label is a string resource, a space and the market-formatted amount,
                // or "--" when the value is null.
                IndexStyle.VolumeIndex(
                    textSize = StockUtils.dpToPx(11f).toFloat(),
                    textColor = StockUtils.getColorRes(context, R.color.W4),
                    colors = listOf(StockUtils.getColorRes(context, R.color.W4)),
                    textMarginLeft = 0f,
                    format = { _, value ->
                        (StockUtils.getStringRes(context, R.string.e2) + " " +
                                (value?.let { StockUtils.formatSignedAmount(context, it, mMarket) } ?: "--"))
                    }
                )
            }
        }
    }

    /**
     * Stores the callback that onLeftLoadMore fires when the chart reaches its left edge.
     */
    fun setLoadMoreCallback(callback: LoadMoreCallback?) {
        loadMoreCallback = callback
    }

    fun getLoadMoreCallback() = loadMoreCallback

    interface LoadMoreCallback {
        fun load()
    }

    private var loadMoreCallback: LoadMoreCallback? = null

    /**
     * Reapplies theme colors after a skin change to the main chart, the time bar and only the
     * currently chosen lower panel. Colors given as fixed hex values stay as they are. It ends
     * with a refresh so the new colors draw.
     */
    override fun applySkin() {
        super.applySkin()
        mKChartConfig.apply {
            labelConfig?.textColor = StockUtils.getColorRes(context, R.color.y9)
            indexStyle?.textColor = StockUtils.getColorRes(context, R.color.W4)
            highLowHolder.label?.textColor = StockUtils.getColorRes(context, R.color.V3)
        }

        mTimeBarConfig.textColor = StockUtils.getColorRes(context, R.color.W4)
        when (mBarChartType) {
            4 -> {
                mMACDChartConfig.indexStyle?.textColor = StockUtils.getColorRes(context, R.color.W4)
            }

            5 -> {
                mKDJChartConfig.indexStyle?.textColor = StockUtils.getColorRes(context, R.color.W4)
            }

            6 -> {
                mRSIChartConfig.indexStyle?.textColor = StockUtils.getColorRes(context, R.color.W4)
                mRSIChartConfig.textColor = StockUtils.getColorRes(context, R.color.Z8)
            }

            else -> {

                mVolChartConfig.indexStyle?.let {
                    it.textColor = StockUtils.getColorRes(context, R.color.W4)
                    it.colors = listOf(StockUtils.getColorRes(context, R.color.W4))
                }
            }
        }
        mStockChart.refresh()
    }

    /**
     * Forwards the host's lifecycle to the chart: pause, resume and release.
     */
    fun onPause() {
        mStockChart.pause()
    }

    fun onResume() {
        mStockChart.resume()
    }

    fun onDestroy() {
        mStockChart.release()
    }

    //点击 双击 手势的回调
    override fun doubleTap() {
        // Gesture callbacks from StockChart are passed on only when a listener is set.
        onChartCustomGestureListener?.doubleClick()
    }

    override fun barChartTap() {
        onChartCustomGestureListener?.barChartClick()
    }

    override fun lineChartTap() {
        onChartCustomGestureListener?.lineChartClick()
    }

    fun setOnChartCustomGestureListener(onChartCustomGestureListener: OnChartCustomGestureListener?) {
        this.onChartCustomGestureListener = onChartCustomGestureListener
    }

    fun getOnChartCustomGestureListener(): OnChartCustomGestureListener? {
        return onChartCustomGestureListener
    }

    /**
     * Implemented by the host. switchType comes from the moreType icon, and doubleClick comes from
     * both a chart double tap and the hp icon.
     */
    interface OnChartCustomGestureListener {
        fun doubleClick()
        fun barChartClick()
        fun lineChartClick()
        fun switchType()
    }

    /**
     * Brings the lower panel in line with the preference. It removes the last chart, which is the
     * current panel as long as the panel stays last in the factory list, adds the chosen factory,
     * updates the label row style and refreshes. Nothing happens when the stored code already
     * matches.
     */
    fun doBarChartSwitch() {
        val barStyle = UserPrefs.getKlineBarStyle()
        if (mBarChartType != barStyle) {
            mBarChartType = barStyle
            //删除最后一个表 ( 通常是成交量表 )
            mChartConfig.charts.removeAt(mChartConfig.charts.lastIndex)

            when (barStyle) {
                4 -> {
                    // The contains check keeps a factory from being added twice.
                    if (!mChartConfig.charts.contains(mMACDChartFactory)) {
                        mChartConfig.addChart(mMACDChartFactory)
                    }
                }

                5 -> {
                    if (!mChartConfig.charts.contains(mKDJChartFactory)) {
                        mChartConfig.addChart(mKDJChartFactory)
                    }
                }

                6 -> {
                    if (!mChartConfig.charts.contains(mRSIChartFactory)) {
                        mChartConfig.addChart(mRSIChartFactory)
                    }
                }

                else -> {
                    if (!mChartConfig.charts.contains(mVolChartFactory)) {
                        mChartConfig.addChart(mVolChartFactory)
                    }
                }
            }
            mIndexLabelConfig.indexStyle = getBarIndex(barStyle)
            mStockChart.refresh()
        }
    }

    /**
     * Swaps the main chart's index style when the preference has changed, e.g. from MA to EMA,
     * reusing the same config.
     */
    fun doLineChartSwitch() {
        val lineStyle = UserPrefs.getKlineStyle()
        if (mLineChartType != lineStyle) {
            mLineChartType = lineStyle
            mKChartConfig.indexStyle = getLineIndex(lineStyle)
            mStockChart.refresh()
        }

    }

    private var isLand = false
    private var highlightCallback: HighlightCallback? = null

    //长按选中
    override fun onHighlight(highlight: Highlight) {
        // Clamps the highlighted index into the visible window; e.g. window 130..199 and idx 205
        // give 199. It then reports the candle and its predecessor, and padding blanks inside the
        // window can also be reported.
        if (highlightCallback != null) {
            val entities = mChartConfig.entities
            // A missing window index counts as -1, which cancels the highlight instead of
            // reporting a candle.
            val startIndex = mStockChart.startIndex ?: -1
            val endIndex = mStockChart.endIndex ?: -1
            var index = highlight.idx
            if (startIndex > -1) {
                index = max(startIndex, index)
                index = min(index, endIndex)
                highlightCallback?.let {
                    // The first candle has no predecessor, so preEntity is null at index 0.
                    val selectEntity = entities[index]
                    //k线减一是因为除了第一个点没有之前的数据//
                    val preEntity = if (index > 0) entities[index - 1] else null
                    it.move(selectEntity, preEntity)
                }
            } else {
                highlightCallback?.cancel()
            }
        }
    }

    override fun onHighlightEnd() {
        highlightCallback?.cancel()
    }

    override fun onHighlightBegin() {}

    /**
     * Only leftward scrolling asks for more data; the right edge is ignored.
     */
    override fun onRightLoadMore() {}

    override fun onLeftLoadMore() {
        loadMoreCallback?.load()
    }

    interface HighlightCallback {
        fun move(entity: KEntity, preEntity: KEntity?)
        fun cancel()
    }

    fun getHighlightCallback() = highlightCallback

    fun setHighlightCallback(callback: HighlightCallback?) {
        highlightCallback = callback
    }

    /**
     * Only shows the spinner. Fetching starts through LoadMoreCallback, and loadMoreFinish hides
     * the spinner.
     */
    fun loadMore() {
        mLoadingMoreView.show()
    }

    fun loadMoreFinish() {
        mLoadingMoreView.hide()
    }

    /**
     * Sets the candle style and its menu icon. Types 1 and 2 keep the high/low labels, types 3 and
     * 4 pass null for them, and any other value restores the HighLow style used at start.
     */
    fun switchKLineType(type: Int) {

        when (type) {
            1 -> {
                moreType.setBackgroundResource(R.mipmap.K)

                mKChartConfig.apply {
                    style = KChartAxisConfig.KChartStyle.Style1(mHighestAndLowestLabelConfig)
                }
            }

            2 -> {
                moreType.setBackgroundResource(R.mipmap.J)
                mKChartConfig.apply {
                    style = KChartAxisConfig.KChartStyle.Style2(mHighestAndLowestLabelConfig)
                }
            }

            3 -> {
                moreType.setBackgroundResource(R.mipmap.M)
                mKChartConfig.apply {
                    style = KChartAxisConfig.KChartStyle.Style3(null)
                }
            }

            4 -> {
                moreType.setBackgroundResource(R.mipmap.N)
                mKChartConfig.apply {
                    style = KChartAxisConfig.KChartStyle.Style4(null)
                }
            }

            else -> {
                moreType.setBackgroundResource(R.mipmap.L)
                mKChartConfig.apply {
                    style = KChartAxisConfig.KChartStyle.HighLowStyle(mHighestAndLowestLabelConfig)
                }
            }
        }

        mStockChart.refresh()
    }


}
