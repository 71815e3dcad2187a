/*
 * Shows an intraday line chart for order data, with a placeholder image centred over it when the
 * data list is empty. initConfig stores market, precision and grey flag, sizes the placeholder,
 * attaches the lazily built ChartConfig to the StockChart and clears its data. setKEntities then
 * flattens each point to one price, hands the list to the chart and toggles the placeholder. The
 * chart objects are created lazily: mChartConfig builds mKChartFactory, which builds
 * mKChartConfig, which uses mHighestAndLowestLabelConfig. applySkin reapplies the stroke and label
 * colours after a theme change.
 */
package views.chart

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.github.chart.ChartConfig
import com.github.chart.StockChart
import com.github.chart.calmezo.kchart.KChartAxisConfig
import com.github.chart.calmezo.kchart.KChartFactory
import com.github.chart.entities.KEntity
import com.sylelix.mp.R
import skin.support.widget.SkinCompatFrameLayout
import com.github.chart.util.DecimalFormatter
import com.github.chart.util.DensityUtils
import utils.StockUtils

/**
 * 五档 分时图
 */
class OrderFiveDayView : SkinCompatFrameLayout {

    private val mStockChart: StockChart by lazy { StockChart(context) }

    /**
     * Starts hidden and becomes visible only when setKEntities receives an empty list.
     */
    private val emptyView: View by lazy {
        View(context).also {
            it.setBackgroundResource(R.mipmap.y2)
            it.visibility = View.GONE
        }
    }
    private val mChartConfig: ChartConfig by lazy { getChartConfig() }

    private val mKChartFactory: KChartFactory by lazy { getKChartFactory() }

    private var mMarket = ""

    private var mGreyFlag = -99

    private var mPrecision = 0

    private var isLand = false

    private var isConfigChange = false

    /**
     * Built on first use, so mChartHeight must already be read from attributes. The line animates
     * over 500 ms with 6 dp of padding above and below.
     */
    private val mKChartConfig: KChartAxisConfig by lazy {
        KChartAxisConfig().apply {
            chartHeight = mChartHeight
            strokeWidth = DensityUtils.dpToPx(context, 1f)
            strokeColor = StockUtils.getColorCompat(context, R.color.y9)
            showBorder = false
            labelMode = KChartAxisConfig.LabelMode.Custom(mHighestAndLowestLabelConfig)
            dashEffect = null
            showLabels = false
            isShowZeroLine = false
            isShowCrosshair = false
            paddingTop = DensityUtils.dpToPx(context, 6f).toFloat()
            paddingBottom = DensityUtils.dpToPx(context, 6f).toFloat()
            showGridLines = false
            isShowCrosshair = false
            isAnimated = true
            animationDuration = 500L
        }
    }

    private val mHighestAndLowestLabelConfig: KChartAxisConfig.LabelConfig by lazy {
        // The formatter reads mPrecision each time it formats, so a precision change from
        // initConfig affects later labels without rebuilding this object.
        KChartAxisConfig.LabelConfig(
            formatter = { value -> DecimalFormatter.formatDecimal(value, mPrecision) },
            textColor = StockUtils.getColorCompat(context, R.color.V3),
            textSize = DensityUtils.dpToPx(context, 11f),
            textSkewX = DensityUtils.dpToPx(context, 1f),
            labelMargin = DensityUtils.dpToPx(context, 8f)
        )
    }

    private var mChartHeight: Int = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0) {
        // 解析自定义属性
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DayLineView)
            try {
                // The default 80f is in pixels; without attrs mChartHeight stays 0.
                mChartHeight = typedArray.getDimension(R.styleable.DayLineView_chartHeight, 80f).toInt()
            } finally {
                typedArray.recycle()
            }
        }
        addView(mStockChart, -1, -1)
        // Added after the chart so it draws on top; initConfig replaces its size and gravity.
        addView(emptyView)
    }

    override fun applySkin() {
        super.applySkin()

        mKChartConfig.apply {
            strokeColor = StockUtils.getColorCompat(context, R.color.y9)
            // When the label provider returns null, the text colour is left unchanged.
            labelProvider.get()?.textColor = StockUtils.getColorCompat(context, R.color.V3)
        }

        mStockChart.apply {
            notifyChanged()
        }
    }

    /**
     * Call this before setKEntities, because it attaches mChartConfig to the chart. Each call also
     * clears the chart data and leaves the placeholder's visibility as it was.
     */
    fun initConfig(market: String,precision: Int = 3, greyFlag: Int = 3, isLand: Boolean = false) {
        isConfigChange = false
        this.isLand = isLand

        if (mMarket != market) {
            mMarket = market
            isConfigChange = true
        }

        if (mPrecision != precision) {
            mPrecision = precision
            isConfigChange = true
        }

        if (mGreyFlag != greyFlag) {
            mGreyFlag = greyFlag
            isConfigChange = true
        }

        (emptyView.layoutParams as FrameLayout.LayoutParams).apply {
            // The cast relies on the layout params emptyView received when it was added in the
            // constructor. The placeholder is fixed at 100 by 69 dp and centred.
            height = DensityUtils.dpToPx(context, 69f)
            width = DensityUtils.dpToPx(context, 100f)
            gravity = Gravity.CENTER
            emptyView.layoutParams = this
        }

        mStockChart.config = mChartConfig
        // The empty list removes any earlier data before new entities arrive.
        mChartConfig.setData(arrayListOf())
        mStockChart.notifyChanged()
    }

    /**
     * Null leaves the chart and placeholder untouched, while an empty list clears the chart and
     * shows the placeholder. Entities are modified in place.
     */
    fun setKEntities(entities: List<KEntity>?) {
        if (entities == null) {
            return
        }
        entities.forEach {
            // With open, high, low and close all set to price, each point becomes one value; a
            // null price becomes 0.0.
            val price = it.price ?: 0.0
            it.highPrice = price
            it.lowPrice = price
            it.openPrice = price
            it.closePrice = price
        }
        mChartConfig.setData(entities)
        mStockChart.notifyChanged()
        if (entities.isNotEmpty()) {
            emptyView.visibility = GONE
        } else {
            emptyView.visibility = VISIBLE
        }
    }


    private fun getChartConfig(): ChartConfig {
        return ChartConfig().apply {
            backgroundColor = StockUtils.getColor(context, R.color.p9)
            // Reading mKChartFactory here creates the factory and the axis config it draws with.
            kChartFactory = mKChartFactory
            showGrid = false
            showLabels = false
            isShowCrosshair = false
            showMarkers = false
            showAxis = false
            isShowFill = false
            paddingTop = 0f
            paddingBottom = 0f
        }
    }

    private fun getKChartFactory(): KChartFactory {
        return KChartFactory(mStockChart, mKChartConfig)
    }
}
