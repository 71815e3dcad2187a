/*
 * Plots daily flow values from a bean, each paired with an index value, in a StockChart, and shows
 * a centered placeholder image when there is no data. Each setKEntities overload turns every kline
 * day into two KEntity records, stores them in the shared ChartConfig and redraws. The config, the
 * bar-line factory, the time bar and both axis label configs are lazy and build one another on
 * first use, so their settings, including the chart height, are fixed at that moment. applySkin
 * reloads the label and time bar text colours from resources and refreshes the chart.
 */
package views.chart

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import bean.Cn2hkBean
import bean.Hk2cnBean
import calmezo.CalmeZoConfig
import calmezo.CalmeZoCreator
import com.github.chart.ChartConfig
import com.github.chart.StockChart
import com.github.chart.calmezo.kchart.KChartAxisConfig
import com.github.chart.calmezo.timebar.TimeBarConfig
import com.github.chart.entities.KEntity
import com.sylelix.mp.R
import com.github.chart.calmezo.timebar.TimeBarFactory
import skin.support.widget.SkinCompatFrameLayout
import com.github.chart.util.DecimalFormatter
import com.github.chart.util.DensityUtils
import utils.DateUtils
import utils.StockUtils
import java.util.ArrayList
import java.util.Locale

class CNCapitalFlowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SkinCompatFrameLayout(context, attrs, 0) {


    /**
     * Fills the whole frame, since it is added with -1 (MATCH_PARENT) width and height.
     */
    private val mStockChart: StockChart by lazy { StockChart(context) }
    /**
     * Placeholder drawn above the chart; it starts hidden and only the setKEntities methods toggle
     * it.
     */
    private val emptyView by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.y2)
            visibility = GONE
        }
    }

    init {
        addView(mStockChart, -1, -1)
        addView(emptyView)
        (emptyView.layoutParams as FrameLayout.LayoutParams).apply {
            height = DensityUtils.toPx(context, 69f)
            width = DensityUtils.toPx(context, 100f)
            gravity = Gravity.CENTER

        }.let {
            emptyView.layoutParams = it
        }
    }

    /**
     * Changes the existing label and time bar config objects in place, so the chart picks up the
     * new colours on refresh without being configured again.
     */
    override fun applySkin() {
        super.applySkin()
        mLeftLabelConfig.setTextColor(
            StockUtils.getColorCompat(
                context,
                R.color.y9
            )
        )
        mRightLabelConfig.setTextColor(
            StockUtils.getColorCompat(
                context,
                R.color.y9
            )
        )
        mTimeBarConfig.textColor = StockUtils.getColorCompat(
            context,
            R.color.y9
        )
        mStockChart.refresh()
    }

    /**
     * First access builds both factories and, through them, the bar-line config, time bar config
     * and label configs.
     */
    private val mChartConfig: ChartConfig by lazy {
        ChartConfig().apply {
            backgroundColor = StockUtils.getColor(context, R.color.p9)
            // Registers the bar-line factory together with the time bar factory.
            addCalmeZoFactories(mBarLineChartFactory, mTimeBarFactory)
            candleWidth = 8f
            isShowGrid = true
            gridWidth = 0.5f
            isShowVolume = true
            isShowMa = true
            isShowBoll = true
            upColor = StockUtils.getColorCompat(context, R.color.U4)
            downColor = StockUtils.getColorCompat(context, R.color.X3)
            isShowLeftAxis = false
            isShowRightAxis = false
        }
    }
    private val mTimeBarFactory: TimeBarFactory by lazy {
        TimeBarFactory(
            mStockChart,
            mTimeBarConfig
        )
    }

    /**
     * Its bar height is subtracted from the view height to get the bar-line chart height.
     */
    private val mTimeBarConfig: TimeBarConfig by lazy {
        TimeBarConfig().apply {
            textSize = DensityUtils.toPx(context, 11f)
            height = DensityUtils.toPx(context, 17f)
            title = TimeBarConfig.TimeBarTitle.TimeBarTitleEntry("SSE")
            textColor = StockUtils.getColorCompat(
                context,
                R.color.y9
            )
            lineColor = StockUtils.getColor(context, R.color.p9)
            splitColor = StockUtils.getColorCompat(
                context,
                R.color.i9
            )
            padding = DensityUtils.toPx(context, 11f)
            // Hides the "SSE" title set above.
            isShowTitle = false
        }
    }

    private val mBarLineChartFactory: CalmeZoCreator by lazy {
        CalmeZoCreator(
            mStockChart,
            mBarLineChartConfig
        )
    }

    /**
     * 图表默认高度
     */
    private val mChartHeight: Int
        get() = height - mTimeBarConfig.barHeight()


    /**
     * height is read once from mChartHeight when this is first created, so it reflects the view
     * height at that moment and is not updated on later resizes.
     */
    private val mBarLineChartConfig: CalmeZoConfig by lazy {
        CalmeZoConfig().apply {
            height = mChartHeight
            margin = StockUtils.dpToPx(15F)
            scale = DensityUtils.toPx(context, 1f).toFloat()
            primaryLine = mLeftLabelConfig
            secondaryLine = mRightLabelConfig
            spacing = 0.5f
            upColor = null
        }
    }

    /**
     * 左侧坐标轴标签的配置（以亿为单位显示）
     */
    private val mLeftLabelConfig: KChartAxisConfig.LabelConfig by lazy {
        KChartAxisConfig.LabelConfig(
            2,
            {
                // Divides by 100,000,000 before rounding to two places, so 123456789 is shown as
                // about 1.23.
                DecimalFormatter.format(
                    it / 100000000,
                    2
                )
            },
            DensityUtils.toPx(context, 11f),
            StockUtils.getColorCompat(context, R.color.y9),
            StockUtils.dpToPx(1f),
            DensityUtils.toPx(context, 5f),
            DensityUtils.toPx(context, 1f)
        )
    }
    private val mRightLabelConfig: KChartAxisConfig.LabelConfig by lazy {
        // Labels the secondary line, which carries the index values, at their raw scale with two
        // decimals.
        KChartAxisConfig.LabelConfig(
            2,
            {
                DecimalFormatter.format(
                    it,
                    2
                )
            },
            DensityUtils.toPx(context, 11f),
            StockUtils.getColorCompat(context, R.color.y9),
            StockUtils.dpToPx(1f),
            DensityUtils.toPx(context, 5f),
            DensityUtils.toPx(context, 1f)
        )
    }


    /**
     * Attaches the lazily built config; setKEntities writes its entities to this same config
     * object.
     */
    fun initConfig() {
        mStockChart.setConfig(mChartConfig)
    }

    /**
     * Builds two entities per day: the first pairs hk2sh with shIndex and the second pairs hk2sz
     * with szIndex. The list therefore alternates between the two, and three days give six
     * entities.
     */
    fun setKEntities(bean: Hk2cnBean?) {
        // Set before the data is stored, so it takes effect on the next refresh.
        mBarLineChartConfig.lineWidth = 1
        val entities: MutableList<KEntity> =
            ArrayList()

        bean?.kline?.forEach {
            // When either flow is zero, the day still adds two empty entities, so the entries keep
            // alternating between the two flows.
            if (it.hk2sh == 0.0 || it.hk2sz == 0.0) {
                entities.add(KEntity.obtainEmptyKEntity())
                entities.add(KEntity.obtainEmptyKEntity())
            } else {
                entities.add(
                    KEntity(
                        DateUtils.parseToMillis(it.date ?: "", "yyyy-MM-dd", Locale.CHINA) / 1000,
                        it.hk2sh, it.shIndex, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0
                    )
                )
                entities.add(
                    KEntity(
                        DateUtils.parseToMillis(it.date ?: "", "yyyy-MM-dd", Locale.CHINA) / 1000,
                        it.hk2sz, it.szIndex, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0
                    )
                )
            }
        }
        // A null bean, a null kline or an empty kline gives an empty list. The chart then keeps
        // its earlier entities and is not refreshed, and only the placeholder is shown.
        if (entities.isNotEmpty()) {
            mChartConfig.setKEntities(entities)
            mStockChart.refresh()
            emptyView.visibility = View.GONE

        } else {

            emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * Works like the other overload but with lineWidth 2. Here both of a day's entities use
     * hkIndex as their second value, paired with sh2hk and sz2hk in turn.
     */
    fun setKEntities(bean: Cn2hkBean?) {
        mBarLineChartConfig.lineWidth = 2
        val entities: MutableList<KEntity> =
            ArrayList()
        bean?.kline?.forEach {
            // Empty pairs keep the two flows alternating, as in the other overload.
            if (it.sh2hk == 0.0 || it.sz2hk == 0.0) {
                entities.add(KEntity.obtainEmptyKEntity())
                entities.add(KEntity.obtainEmptyKEntity())
            } else {
                entities.add(
                    KEntity(
                        DateUtils.parseToMillis(it.date ?: "", "yyyy-MM-dd", Locale.CHINA) / 1000,
                        it.sh2hk, it.hkIndex, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0
                    )
                )
                entities.add(
                    KEntity(
                        DateUtils.parseToMillis(it.date ?: "", "yyyy-MM-dd", Locale.CHINA) / 1000,
                        it.sz2hk, it.hkIndex, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0
                    )
                )
            }
        }
        // Same empty-data handling as the other overload.
        if (entities.isNotEmpty()) {
            mChartConfig.setKEntities(entities)
            mStockChart.refresh()
            emptyView.visibility = View.GONE

        } else {

            emptyView.visibility = View.VISIBLE
        }
    }


}
