/*
 * Draws one day's funds-flow series as a single line on a StockChart, with a time bar below it, a
 * pair of highlight dots and an image shown when there is no data. The configuration objects are
 * built lazily and wired into each other: the chart config holds a K-chart factory and a time-bar
 * factory, each with its own config, and the K-chart config reports highlight pixel positions back
 * to this view. A host calls initConfig first, because that is where the chart receives its
 * config, and then calls setKEntities with the data. Index-based highlight events become move or
 * cancel calls on an optional HighlightCallback, and applySkin re-reads theme colors into the same
 * config objects.
 */
package views.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import bean.FundsFlowBean
import com.github.chart.calmezo.timebar.TimeBarFactory
import com.github.chart.listener.OnHighlightListener
import com.github.chart.util.DecimalFormatter
import com.github.chart.util.DensityUtils
import com.github.chart.ChartConfig
import com.github.chart.R
import com.github.chart.StockChart
import com.github.chart.calmezo.base.ChildLabelConfig
import com.github.chart.calmezo.kchart.KChartAxisConfig
import com.github.chart.calmezo.kchart.KChartFactory
import com.github.chart.calmezo.timebar.TimeBarConfig
import com.github.chart.entities.Highlight
import com.github.chart.entities.KEntity
import skin.support.widget.SkinCompatFrameLayout
import utils.StockUtils

/**
 * Listens on two channels: OnHighlightListener gives the highlighted entry index, and
 * KChartAxisConfig.HighlightListener gives the pixel position used to place the dots.
 */
@SuppressLint("CustomViewStyleable")
class DayFundsLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        SkinCompatFrameLayout(context, attrs, 0), OnHighlightListener, KChartAxisConfig.HighlightListener {

    /**
     * These start values differ from initConfig's defaults, so a first call with the default
     * precision and flag counts as a config change.
     */
    private var mMarket = ""
    private var mPrecision: Int = 0
    private var mGreyFlag = -99
    /**
     * Reset to false at the start of each initConfig call, then set to true if the market,
     * precision or flag differs from the stored value.
     */
    private var isConfigChange = false
    private var isLand = false
    var highlightCallback: HighlightCallback? = null
    private val mStockChart by lazy { StockChart(context) }
    /**
     * Both dots start hidden; initConfig sizes them, coordinate shows and positions them, and
     * onHighlightEnd hides them again.
     */
    private val dot: View by lazy { ImageView(context).apply { setBackgroundResource(R.drawable.chart_highlight_dot); visibility = View.GONE } }
    private val dotHollow: View by lazy { ImageView(context).apply { setBackgroundResource(R.drawable.chart_highlight_dot_hollow); visibility = View.GONE } }
    private val emptyView: View by lazy {
        View(context).apply {
            setBackgroundResource(com.sylelix.mp.R.mipmap.y2)
            visibility = View.GONE
        }
    }

    /**
     * Up and down colors read the same resource, so the line and bars keep one color whichever way
     * the value moves.
     */
    private val mChartConfig by lazy {
        val config = ChartConfig()
        config.backgroundColor = StockUtils.getColor(context, com.sylelix.mp.R.color.p9)
        config.setFactories(mKChartFactory, mTimeBarFactory)
        config.setShowGrid(false)
        config.setShowCrosshair(false)
        config.setShowTimeAxis(false)
        config.setShowVolume(true)
        config.upColor = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.V4)
        config.downColor = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.V4)
        config.setShowBorder(false)
        config.paddingStart = DensityUtils.toPx(context, 2f)
        config.paddingEnd = DensityUtils.toPx(context, 2f)

        config.textColor = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.q9)
        config.gridColor = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.R8)
        config.axisColor = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.Z8)
        config
    }
    /**
     * The factories and configs refer to each other, and lazy delegation builds them in the order
     * they are first read, starting from mChartConfig in initConfig.
     */
    private val mKChartFactory by lazy { KChartFactory(mStockChart, mKChartConfig) }
    private val mKChartConfig by lazy {
        val config = KChartAxisConfig()
        config.topPadding = DensityUtils.toPx(context, 180f)
        config.lineWidth = DensityUtils.toPx(context, 1f)
        config.showLine = true
        config.lineColor = Color.parseColor("#2174F3")
        config.showPoints = false
        config.setLineStyle(KChartAxisConfig.LineStyle.Default())
        config.highlightLabel = null
        config.showFill = false
        config.showDots = false
        config.showLabels = true
        config.showBorder = true
        config.crossLineColor = Color.parseColor("#2174F3")
        config.textColor = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.p)
        config.leftLabel = mLeftLabelConfig
        config.rightLabel = ChildLabelConfig(StockUtils.getColorCompat(context, com.sylelix.mp.R.color.i9),
                0f,
                StockUtils.dpToPx(3f),
                DensityUtils.toPx(context, 11f).toFloat()) { value -> DecimalFormatter.format(value, mPrecision) }
        config.paddingLeft = DensityUtils.toPx(context, 10f)
        config.paddingRight = DensityUtils.toPx(context, 10f)
        // Registers this view so that coordinate receives the highlight point's pixel position.
        config.highlightListener = this
        config
    }
    /**
     * This is the same instance that is assigned to leftLabel, so changing its textColor in
     * applySkin also changes the K-chart's left label.
     */
    private val mLeftLabelConfig by lazy {
        KChartAxisConfig.LabelConfig(4,
                { value -> DecimalFormatter.format(value, mPrecision) },
                DensityUtils.toPx(context, 11f),
                StockUtils.getColorCompat(context, com.sylelix.mp.R.color.y9),
                StockUtils.dpToPx(1f),
                DensityUtils.toPx(context, 2f),
                DensityUtils.toPx(context, 2f))
    }
    private val mTimeBarFactory by lazy { TimeBarFactory(mStockChart, mTimeBarConfig) }
    private val mTimeBarConfig by lazy {
        val config = TimeBarConfig()
        config.textSize = DensityUtils.toPx(context, 11f)
        config.paddingTop = DensityUtils.toPx(context, 15f)
        config.textColor = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.y9)
        config.backgroundColor = StockUtils.getColor(context, com.sylelix.mp.R.color.p9)
        config.lineColor = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.i9)
        config.lineWidth = DensityUtils.toPx(context, 11f)
        config.setShowLine(true)
        config
    }

    init {
        // FrameLayout draws later children on top, so the filled dot sits above the hollow one and
        // the empty image sits above the chart.
        addView(mStockChart, -1, -1)
        addView(dotHollow)
        addView(dot)
        addView(emptyView)
    }

    /**
     * Records whether any setting changed, points the time bar at the market, sizes the dots and
     * empty image, then hands mChartConfig to the chart and redraws.
     */
    fun initConfig(market: String, mPrecision: Int = 2, mGreyFlag: Int = 3, isLand: Boolean) {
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
        mTimeBarConfig.title = TimeBarConfig.TimeBarTitle.Market(market)
        mTimeBarConfig.market = market
        val radius = DensityUtils.toPx(context, 4f)
        // The cast holds because addView in init gave every child the default
        // FrameLayout.LayoutParams.
        var layoutParams = dot.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = radius
        layoutParams.height = radius
        dot.layoutParams = layoutParams

        layoutParams = dotHollow.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = radius
        layoutParams.height = radius
        dotHollow.layoutParams = layoutParams

        layoutParams = emptyView.layoutParams as FrameLayout.LayoutParams
        layoutParams.height = DensityUtils.toPx(context, 69f)
        layoutParams.width = DensityUtils.toPx(context, 100f)
        layoutParams.gravity = Gravity.CENTER
        emptyView.layoutParams = layoutParams

        // The chart receives mChartConfig only here, so setKEntities has to come after this call
        // for its entities to be drawn.
        mStockChart.config = mChartConfig
        mStockChart.refresh()
    }

    /**
     * Turns each bean into a flat KEntity, optionally prepends a zero point, pads the list to a
     * fixed length for the known markets, installs unit-aware label formatters, then pushes the
     * list to the chart.
     */
    fun setKEntities(entities: List<FundsFlowBean>?, ratio: Double, unit: String) {

        val list = mutableListOf<KEntity>()
        if (entities != null) {
            for (entity in entities) {
                // The same scaled value fills all six price fields and both volumes are 0, so each
                // point is flat; for example chg 1500 with ratio 100 gives 15.0. A ratio of 0
                // gives infinity or NaN under Double division rather than an exception.
                val data = entity.chg / ratio
                list.add(KEntity(entity.date, data, data, data, data, data, data, 0.0, 0.0, 0))
            }

            if (list.isNotEmpty()) {
                if ((list.first().price ?: 0.0) != 0.0) {
                    // When the first price is neither null nor 0.0, a zero entity stamped 60 below
                    // the first time is put in front, so the line starts from zero.
                    val zeroKEntity = KEntity(list.first().time - 60, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0)
                    list.add(0, zeroKEntity)
                }

                // pad with empty entities up to a full trading session of the market
                val size = list.size
                // The size is taken after any zero entity is added; for example 100 SSE entries
                // get 140 empty entities appended, and the last one's dotTime becomes the first
                // time plus 19800. Lists already at or above the target length, and any other
                // market, are left as they are.
                when (mMarket) {
                    "US" -> {
                        if (size < 389) {
                            for (i in size until 389) {
                                list.add(KEntity.obtainEmptyKEntity())
                            }
                            list.last().dotTime = list.first().time + 23340
                        }
                    }
                    "HKEX" -> {
                        if (size < 330) {
                            for (i in size until 330) {
                                list.add(KEntity.obtainEmptyKEntity())
                            }
                            list.last().dotTime = list.first().time + 23400
                        }
                    }
                    "SSE" -> {
                        if (size < 240) {
                            for (i in size until 240) {
                                list.add(KEntity.obtainEmptyKEntity())
                            }
                            list.last().dotTime = list.first().time + 19800
                        }
                    }
                    "SZSE" -> {
                        if (size < 240) {
                            for (i in size until 240) {
                                list.add(KEntity.obtainEmptyKEntity())
                            }
                            list.last().dotTime = list.first().time + 19800
                        }
                    }
                }

                // Both label formatters are replaced on every non-empty load, so the unit passed
                // here is the one shown until the next load.
                mKChartConfig.leftLabel?.formatter = { value ->
                    DecimalFormatter.format(value, mPrecision) + unit
                }

                val currentFormatter = mKChartConfig.rightLabel
                currentFormatter?.formatter = { value ->
                    DecimalFormatter.format(value, mPrecision) + unit
                }
                mChartConfig.setEntities(list)
                mStockChart.refresh()
            }
        }
        // Null or empty input clears the chart entities and shows the empty view.
        if (list.isNotEmpty()) {
            emptyView.visibility = View.GONE
        } else {
            // The empty list is still sent to the chart, so data from an earlier load is cleared
            // instead of staying on screen.
            mChartConfig.setEntities(list)
            mStockChart.refresh()
            emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing unless a callback is set, and cancels when the chart reports no selected index.
     */
    override fun onHighlight(highlight: Highlight) {
        if (highlightCallback != null) {
            val list = mChartConfig.entities
            var selectIndex = mStockChart.selectedIndex ?: -1
            var lastIndex = mStockChart.lastIndex ?: -1
            val highlightIndex = highlight.idx
            if (selectIndex > -1) {
                // keep the highlighted index within selectIndex..lastIndex
                if (highlightIndex >= selectIndex) {
                    selectIndex = highlightIndex
                }
                if (selectIndex <= lastIndex) {
                    lastIndex = selectIndex
                }

                // Example: with selectedIndex 5 and lastIndex 10, idx 7 reports entry 7 with entry
                // 6; idx 3 reports entry 5; idx 12 reports entry 10. Entry 0 is reported with a
                // null predecessor.
                highlightCallback?.move(list[lastIndex], if (lastIndex > 0) list[lastIndex - 1] else null)
            } else {
                highlightCallback?.cancel()
            }
        }
    }

    override fun coordinate(x: Float, y: Float) {
        // Subtracting half the width centers each dot on the point, and the y offset also uses the
        // width, so this relies on the dots being square as sized in initConfig.
        dot.x = x - dot.width / 2f
        dot.y = y - dot.width / 2f
        dotHollow.x = x - dotHollow.width / 2f
        dotHollow.y = y - dotHollow.width / 2f

        dot.visibility = View.VISIBLE
        dotHollow.visibility = View.VISIBLE
    }

    /**
     * Colors were copied into the config objects when they were built, so each one is read again
     * from the current skin before the chart redraws.
     */
    override fun applySkin() {
        super.applySkin()
        mChartConfig.apply {
            backgroundColor = StockUtils.getColor(context, com.sylelix.mp.R.color.p9)
            upColor = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.V4)
            downColor = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.V4)

            textColor = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.q9)
            gridColor = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.R8)
            axisColor = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.Z8)
        }

        mKChartConfig.apply {
            textColor = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.p)
            rightLabel?.textColor = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.i9)
        }

        mLeftLabelConfig.apply {
            textColor = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.y9)
        }

        mTimeBarConfig.textColor = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.y9)
        mTimeBarConfig.backgroundColor = StockUtils.getColor(context, com.sylelix.mp.R.color.p9)
        mTimeBarConfig.lineColor = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.i9)
        mStockChart.refresh()
    }

    /**
     * Nothing happens at the start of a highlight; the dots appear once coordinate is called.
     */
    override fun onHighlightBegin() { }

    /**
     * Ending a highlight always cancels the callback and hides the dots.
     */
    override fun onHighlightEnd() {
        highlightCallback?.cancel()
        dot.visibility = View.GONE
        dotHollow.visibility = View.GONE
    }

    /**
     * The host must forward its lifecycle events to these three methods, because the view does not
     * observe them by itself.
     */
    fun onDestroy() {
        mStockChart.release()
    }

    fun onPause() {
        mStockChart.pause()
    }

    fun onResume() {
        mStockChart.resume()
    }

    /**
     * move receives the highlighted entity and the one before it, which is null at index 0; cancel
     * is called when the highlight ends or nothing is selected.
     */
    interface HighlightCallback {
        fun move(kEntity: KEntity, lastKEntity: KEntity?)
        fun cancel()
    }
}
