/*
 * Draws a compact intraday price line for one instrument inside a skinnable frame, and fills it
 * with a gradient whose colours follow whether the latest price is above, below or equal to the
 * previous close. initConfig stores market, precision and grey flag and attaches the lazily built
 * ChartConfig to the StockChart. setKEntities then flattens each point to one price, pads the list
 * to a fixed length per market, stores the close price and data, and recolours through
 * updateEqualPrice. The chart objects are created lazily in a chain: first use of mChartConfig
 * builds mKChartFactory, which builds mKChartConfig from the height and zero-line flag read in the
 * constructor. applySkin reapplies the themed colours for the current up/down state.
 */
package views.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.github.chart.ChartConfig
import com.github.chart.StockChart
import com.github.chart.calmezo.kchart.KChartAxisConfig
import com.github.chart.calmezo.kchart.KChartFactory
import com.github.chart.entities.KEntity
import com.sylelix.mp.R
import skin.support.widget.SkinCompatFrameLayout
import com.github.chart.util.DensityUtils
import utils.StockUtils

/**
 * 分时图
 */
class MiniDayLineView : SkinCompatFrameLayout {

    /**
     * Added to fill this layout in the constructor; every colour or data change ends with
     * notifyChanged on it.
     */
    private val mStockChart: StockChart by lazy { StockChart(context) }

    /**
     * First access runs getChartConfig, which in turn forces mKChartFactory and then mKChartConfig
     * into existence.
     */
    private val mChartConfig: ChartConfig by lazy { getChartConfig() }

    private val mKChartFactory: KChartFactory by lazy { getKChartFactory() }

    /**
     * Selects the padding length in setKEntities; while it is still empty because initConfig has
     * not run, no padding happens.
     */
    private var mMarket = ""

    /**
     * Starts at a value that neither initConfig default uses, so the first initConfig with the
     * default grey flag registers a change; for HKEX, 3 selects 110 padded points and any other
     * value 45.
     */
    private var mGreyFlag = -99

    private var mPrecision = 0

    private var mClose = 0f

    // 当前价格的涨跌 ： 1 上涨 ,0 平，-1 下跌
    private var mChgTag = 0

    private var isLand = false

    private var isConfigChange = false

    /**
     * Built on first use, so mChartHeight and isShowZeroLine must already hold their attribute
     * values; later changes to those fields do not reach this object. The starting colours match
     * the flat state (mChgTag 0), and each gradient runs from a resource colour to fully
     * transparent.
     */
    private val mKChartConfig: KChartAxisConfig by lazy {
        val instance = KChartAxisConfig()
        instance.apply {
            this.chartHeight = mChartHeight
            this.showBorder = false
            this.labelMode = KChartAxisConfig.LabelMode.Plain()
            this.lineWidth = DensityUtils.dpToPx(context = context, 0.5f)
            this.lineColor = StockUtils.getColorCompat(context, R.color.Z8)
            this.gradientColors = intArrayOf(StockUtils.getColorCompat(context, R.color.a9), Color.parseColor("#00000000"))
            this.dashEffect = null
            this.showLabels = false
            this.isShowZeroLine = this@MiniDayLineView.isShowZeroLine
            this.axisColor = StockUtils.getColorCompat(context, R.color.Z8)
            this.isShowCrosshair = false
            this.paddingTop = 0f
            this.paddingBottom = 0f
            this.showGridLines = false
        }
    }

    private var isShowZeroLine = true

    private var mChartHeight: Int = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0) {
        // 解析自定义属性
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DayLineView)
            try {
                // The default 80f is in pixels; without attrs mChartHeight stays 0.
                mChartHeight = typedArray.getDimension(R.styleable.DayLineView_chartHeight, 80f).toInt()
                isShowZeroLine = typedArray.getBoolean(R.styleable.DayLineView_showZeroLine, true)
            } finally {
                typedArray.recycle()
            }
        }
        // -1 is MATCH_PARENT for both width and height.
        addView(mStockChart, -1, -1)
    }

    /**
     * The line and fill colours are picked from mChgTag, so a theme switch keeps the up, flat or
     * down colouring set by the last updateEqualPrice.
     */
    override fun applySkin() {
        super.applySkin()
        mChartConfig.apply {
            lineColor = StockUtils.getColorCompat(context, R.color.q9)
            upColor = StockUtils.getColorCompat(context, R.color.R8)
            downColor = StockUtils.getColorCompat(context, R.color.Z8)
        }

        mKChartConfig.apply {
            axisColor = StockUtils.getColorCompat(context, R.color.Z8)
            if (mChgTag > 0) {
                lineColor = StockUtils.getColorCompat(context, R.color.q9)
                // 面积填充颜色跟随颜色变化
                gradientColors = intArrayOf(StockUtils.getColorCompat(context, R.color.r9), Color.parseColor("#00000000"))
            } else if (mChgTag < 0) {
                lineColor = StockUtils.getColorCompat(context, R.color.R8)
                // 面积填充颜色跟随颜色变化
                gradientColors = intArrayOf(StockUtils.getColorCompat(context, R.color.S8), Color.parseColor("#00000000"))
            } else {
                lineColor = StockUtils.getColorCompat(context, R.color.Z8)
                // 面积填充颜色跟随颜色变化
                gradientColors = intArrayOf(StockUtils.getColorCompat(context, R.color.a9), Color.parseColor("#00000000"))
            }
        }
        mStockChart.notifyChanged()
    }

    /**
     * 根据价格相对收盘价的涨跌更新线条与填充颜色
     */
    private fun updateEqualPrice(price: Double, isUpdateEntity: Boolean) {
        // A missing close price counts as 0.0, so any positive price reads as up.
        val closePrice = mChartConfig.closePrice ?: 0.0
        // Example: with close 10.0, price 10.5 gives 1, 9.8 gives -1 and exactly 10.0 gives 0.
        val pc = if (price > closePrice) {
            1
        } else if (price < closePrice) {
            -1
        } else {
            0
        }

        // Without new data, the recolour and redraw are skipped when the direction has not
        // changed; setKEntities passes true, so new data always repaints.
        if (!isUpdateEntity && mChgTag == pc) {
            return
        }

        mChgTag = pc

        mKChartConfig.apply {
            if (mChgTag > 0) {
                lineColor = StockUtils.getColorCompat(context, R.color.q9)
                // 面积填充颜色跟随颜色变化
                gradientColors = intArrayOf(StockUtils.getColorCompat(context, R.color.r9), Color.parseColor("#00000000"))
            } else if (mChgTag < 0) {
                lineColor = StockUtils.getColorCompat(context, R.color.R8)
                // 面积填充颜色跟随颜色变化
                gradientColors = intArrayOf(StockUtils.getColorCompat(context, R.color.S8), Color.parseColor("#00000000"))
            } else {
                lineColor = StockUtils.getColorCompat(context, R.color.Z8)
                // 面积填充颜色跟随颜色变化
                gradientColors = intArrayOf(StockUtils.getColorCompat(context, R.color.a9), Color.parseColor("#00000000"))
            }
        }
        mStockChart.notifyChanged()
    }

    /**
     * Call this before setKEntities: it attaches mChartConfig to the chart, and mMarket decides
     * the padding. isConfigChange ends up true only when market, precision or grey flag differs
     * from the stored value.
     */
    fun initConfig(market: String, precision: Int = 2, greyFlag: Int = 3, isLand: Boolean) {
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

        mStockChart.config = mChartConfig
        mStockChart.notifyChanged()
    }

    /**
     * Mutates the caller's list: each entity's prices are overwritten and empty placeholders are
     * appended. kClose becomes the reference for up/down colouring, and equalPrice is the price
     * compared with it.
     */
    fun setKEntities(entities: MutableList<KEntity>?, kClose: Double, equalPrice: Double) {
        mClose = kClose.toFloat()
        // Setting open, high, low and close all to price turns each point into a single value,
        // with a null price treated as 0.0.
        entities?.forEach {
            val price = it.price ?: 0.0
            it.highPrice = price
            it.lowPrice = price
            it.openPrice = price
            it.closePrice = price
        }

        // Null or empty input returns before touching the chart, so the previous data and colours
        // stay on screen.
        if (entities.isNullOrEmpty()) {
            return
        }

        // 按市场补齐空数据点，使横轴长度固定
        when (mMarket) {
            "US" -> {
                // Example: 100 US points get 30 empty placeholders to reach 130. Lists already at
                // or above the target are left unchanged, and markets not matched here are not
                // padded.
                if (entities.size < 130) {
                    for (index in entities.size until 130) {
                        entities.add(KEntity.obtainEmptyKEntity())
                    }
                }

            }
            // 上证
            "SSE" -> {
                // SSE and SZSE both pad to 80 points.
                if (entities.size < 80) {
                    for (index in entities.size until 80) {
                        entities.add(KEntity.obtainEmptyKEntity())
                    }
                }
            }
            // 深证
            "SZSE" -> {
                if (entities.size < 80) {
                    for (index in entities.size until 80) {
                        entities.add(KEntity.obtainEmptyKEntity())
                    }
                }
            }
            // 港股
            "HKEX" -> {
                // Grey flag 3 pads HKEX to 110 points; any other flag pads to 45.
                if (mGreyFlag != 3) {
                    if (entities.size < 45) {
                        for (index in entities.size until 45) {
                            entities.add(KEntity.obtainEmptyKEntity())
                        }
                    }
                } else {
                    if (entities.size < 110) {
                        for (index in entities.size until 110) {
                            entities.add(KEntity.obtainEmptyKEntity())
                        }
                    }
                }
            }
        }

        // The close price is set before updateEqualPrice, which reads it back from mChartConfig to
        // decide the direction.
        mChartConfig.apply {
            this.closePrice = kClose
            setData(entities)
        }
        // Passing true forces the recolour and the notifyChanged that redraws the new data, even
        // when the direction is unchanged.
        updateEqualPrice(equalPrice, true)
    }

    private fun getChartConfig(): ChartConfig {
        return ChartConfig().apply {
            backgroundColor = StockUtils.getColor(context, R.color.p9)
            // Reading mKChartFactory here constructs the factory and the axis config it draws the
            // line with.
            kChartFactory = mKChartFactory

            showGrid = false
            showLabels = false
            isShowCrosshair = false
            showMarkers = false
            showAxis = false

            // applySkin overwrites these colours on each skin change.
            lineColor = StockUtils.getColorCompat(context, R.color.q9)
            upColor = StockUtils.getColorCompat(context, R.color.R8)
            downColor = StockUtils.getColorCompat(context, R.color.Z8)
            isShowFill = false
            paddingTop = 0f
            paddingBottom = 0f
        }
    }

    private fun getKChartFactory(): KChartFactory {
        // The factory shares mStockChart and mKChartConfig, so colour changes made on
        // mKChartConfig appear after the next notifyChanged.
        return KChartFactory(mStockChart, mKChartConfig)
    }
}
