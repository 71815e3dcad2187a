/*
 * Draws one day's profit-rate curve as a FrameLayout that wraps a StockChart built from a K-chart
 * factory and a time-bar factory. The lazy configs depend on each other: mChartConfig pulls in
 * both factories, and they pull in mKChartConfig, mLeftLabelConfig and mTimeBarConfig. The chart
 * gets its config only in initConfig, which also sizes the overlay views, so initConfig runs
 * before data is shown. setKEntities turns DayProfitBean rows into KEntity objects and toggles the
 * empty placeholder. During touch highlighting, coordinate places the two dots, onHighlight
 * forwards the entity under the finger to highlightCallback, and onHighlightEnd hides the dots and
 * reports the last entity.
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
import bean.DayProfitBean
import com.github.chart.ChartConfig
import com.github.chart.R
import com.github.chart.StockChart
import com.github.chart.calmezo.kchart.KChartAxisConfig
import com.github.chart.calmezo.kchart.KChartFactory
import com.github.chart.calmezo.timebar.TimeBarConfig
import com.github.chart.entities.Highlight
import com.github.chart.entities.KEntity
import com.github.chart.calmezo.timebar.TimeBarFactory
import com.github.chart.listener.CoordinateListener
import skin.support.widget.SkinCompatFrameLayout
import com.github.chart.util.DecimalFormatter
import com.github.chart.util.DensityUtils
import utils.StockUtils
import kotlin.math.max
import kotlin.math.min

/**
 * 当日净值图
 */
@SuppressLint("CustomViewStyleable")
class DayProfitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SkinCompatFrameLayout(context, attrs, 0), CoordinateListener, KChartAxisConfig.HighlightListener {


    /**
     * The first read of this lazy value also builds both factories and their configs, because
     * setFactories reads mKChartFactory and mTimeBarFactory.
     */
    private val mChartConfig: com.github.chart.ChartConfig by lazy {
        val config = com.github.chart.ChartConfig()
        config.backgroundColor = StockUtils.getColor(context, com.sylelix.mp.R.color.p9)
        config.setFactories(mKChartFactory, mTimeBarFactory)
        config.lineWidth = 1f
        config.textColor = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.U7)
        config.setOffset(0)
        config.setVisibleCount(4)
        // The offset is the K-chart height split into visibleCount + 1 parts, read each time the
        // chart asks. For example, a height of 444 px with a visible count of 4 gives 444 / 5 =
        // 88.8.
        config.setOffsetProvider({ chart ->
            mKChartConfig.height.toFloat() / (config.visibleCount + 1)
        })
        config.isShowVolume = false
        config.isShowMa = false
        config.isShowBoll = false
        config.isShowGrid = true
        config.isShowLabels = false
        config.isShowRightAxis = true

        config.borderColor = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.V4)

        config.isAnimated = false

        config.paddingLeft = DensityUtils.toPx(context, 1f)
        config.paddingRight = DensityUtils.toPx(context, 1f)

        config
    }

    private val mStockChart: StockChart by lazy { StockChart(context) }

    var highlightCallback: HighlightCallback? = null

    /**
     * The filled dot stays hidden until coordinate moves it. initConfig gives it a 4 dp square
     * size.
     */
    private val dot: View by lazy { ImageView(context).apply { setBackgroundResource(R.drawable.chart_highlight_dot);visibility = View.GONE } }


    private val dotHollow: View by lazy { ImageView(context).apply { setBackgroundResource(R.drawable.chart_highlight_dot_hollow);visibility = View.GONE } }


    /**
     * The placeholder image is shown only when setKEntities receives a null or empty list.
     */
    private val emptyView: View by lazy { View(context).apply { setBackgroundResource(com.sylelix.mp.R.mipmap.y2);visibility = View.GONE } }


    private val mKChartFactory: KChartFactory by lazy { KChartFactory(mStockChart, mKChartConfig) }

    /**
     * Setting highlightListener to this view routes highlight events back to onHighlight,
     * onHighlightBegin and onHighlightEnd.
     */
    private val mKChartConfig: KChartAxisConfig by lazy {
        KChartAxisConfig().apply {
            height = DensityUtils.toPx(context, 148f)
            lineWidth = DensityUtils.toPx(context, 0.8f)
            lineColor = Color.parseColor("#333FAD")
            isShowLine = true
            fillColor = Color.parseColor("#EB5350")
            fillWidth = DensityUtils.toPx(context, 0.8f)
            renderer = KChartAxisConfig.Renderer.Default()
            tickFormatter = null
            isShowTicks = false
            isShowLabels = false
            isShowGrid = true
            isShowAxisLine = true
            gridColor = Color.parseColor("#333FAD")
            textColor = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.p)
            labelConfig = mLeftLabelConfig
            marginLeft = DensityUtils.toPx(context, 6f)
            marginRight = DensityUtils.toPx(context, 6f)
            highlightListener = this@DayProfitView
            markerView = null
        }
    }

    private val mLeftLabelConfig: KChartAxisConfig.LabelConfig by lazy {
        // Each axis value is multiplied by 100 and formatted with 2 as the precision argument
        // before "%" is added, so 0.0123 is formatted from 1.23.
        KChartAxisConfig.LabelConfig(5, { d ->
            DecimalFormatter.format(d.times(100), 2) + "%"
        }, DensityUtils.toPx(context, 11f), StockUtils.getColorCompat(context, com.sylelix.mp.R.color.V4), StockUtils.dpToPx(1f), DensityUtils.toPx(context, 2f), DensityUtils.toPx(context, 2f), false)
    }

    private val mTimeBarFactory: TimeBarFactory by lazy { TimeBarFactory(mStockChart, mTimeBarConfig) }

    private val mTimeBarConfig: TimeBarConfig by lazy {
        TimeBarConfig().apply {
            textSize = DensityUtils.toPx(context, 11f)
            height = DensityUtils.toPx(context, 20f)
            textColor = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.V4)
            backgroundColor = StockUtils.getColor(context, com.sylelix.mp.R.color.p9)
            isShowDivider = false
            lineColor = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.i9)
            paddingTop = DensityUtils.toPx(context, 11f)
        }
    }

    /**
     * Children draw in the order added. The chart fills the parent, the hollow dot sits above it,
     * the filled dot above that, and the empty placeholder is on top.
     */
    init {
        addView(mStockChart, -1, -1)
        addView(dotHollow)
        addView(dot)
        addView(emptyView)
    }


    /**
     * Skin-dependent colors are read again into the shared config objects that the chart already
     * holds. refresh then redraws the chart with them. The grid color is reset to the same fixed
     * literal each time.
     */
    override fun applySkin() {
        super.applySkin()

        mKChartConfig.apply {
            gridColor = Color.parseColor("#333FAD")
            textColor = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.p)
        }
        mLeftLabelConfig.color = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.V4)

        mTimeBarConfig.run {
            textColor = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.V4)
        }
        mChartConfig.apply {
            textColor = StockUtils.getColorCompat(context, com.sylelix.mp.R.color.U7)
        }

        mStockChart.refresh()

    }

    /**
     * Both dots are centred on (x, y), and half the width is used for both axes. This works
     * because initConfig makes each dot's width equal its height. Before layout the width is 0, so
     * the dot's corner sits on the point.
     */
    override fun coordinate(x: Float, y: Float) {

        dot.x = (x - dot.width / 2f)
        dot.y = (y - dot.width / 2f)

        dotHollow.x = (x - dotHollow.width / 2f)
        dotHollow.y = (y - dotHollow.width / 2f)

        dot.visibility = View.VISIBLE
        dotHollow.visibility = View.VISIBLE
    }

    /**
     * The casts below hold because init added these views to this FrameLayout, which gives them
     * FrameLayout.LayoutParams.
     */
    fun initConfig(marketType: String) {

        mTimeBarConfig.title = TimeBarConfig.TimeBarTitle.TimeBarTitleEntry(marketType)

        val a1 = DensityUtils.toPx(context, 4f)

        (dot.layoutParams as FrameLayout.LayoutParams).let {
            it.width = a1
            it.height = a1
            dot.layoutParams = it
        }

        (dotHollow.layoutParams as FrameLayout.LayoutParams).let {
            it.width = a1
            it.height = a1
            dotHollow.layoutParams = it
        }

        (emptyView.layoutParams as FrameLayout.LayoutParams).let {
            it.height = DensityUtils.toPx(context, 69f)
            it.width = DensityUtils.toPx(context, 100f)
            it.gravity = Gravity.CENTER
            emptyView.layoutParams = it
        }
        // The chart receives its config only here, so data set before this call is not drawn
        // through it.
        mStockChart.config = mChartConfig

        mStockChart.refresh()
    }

    fun onDestroy() {
        mStockChart.release()
    }

    /**
     * The highlighted index is clamped into the visible range. For example, with start 10, end 20
     * and idx 25, the callback gets entities[20] and entities[19]. A null start becomes -1, which
     * cancels with the last entity instead. At index 0 there is no previous entity, so null is
     * passed.
     */
    override fun onHighlight(highlight: Highlight) {

        highlightCallback?.let {
            val entities = mChartConfig.entities

            val start = mStockChart.getStartIndex() ?: -1
            val end = mStockChart.getEndIndex() ?: -1
            val idx = highlight.idx
            if (start > -1) {
                var idx1 = max(idx, start)
                idx1 = min(idx1, end)
                highlightCallback?.move(entities[idx1], if (idx1 > 0) {
                    entities[idx1 - 1]
                } else {
                    null
                })
            } else highlightCallback?.cancel(mChartConfig.entities.lastOrNull())
        }

    }

    override fun onHighlightBegin() {
    }

    /**
     * The last entity is reported so the listener can fall back to the latest value. Both dots are
     * hidden again until the next coordinate call.
     */
    override fun onHighlightEnd() {
        highlightCallback?.cancel(mChartConfig.entities.lastOrNull())
        dot.visibility = View.GONE
        dotHollow.visibility = View.GONE
    }

    fun onPause() {
        mStockChart.pause()
    }

    fun onResume() {
        mStockChart.resume()
    }

    /**
     * 设置当日净值数据
     * @param list List<DayProfitBean>?
     */
    fun setKEntities(list: List<DayProfitBean>?) {
        // profitRate fills the second argument and the four following ones. indexGain goes in the
        // third argument, and the trailing arguments are zeros.
        val data = arrayListOf<KEntity>()
        list?.forEach {
            var open = it.profitRate
            var volume = it.indexGain
            data.add(KEntity(it.time, open, volume, open, open, open, open, 0.toDouble(), 0.toDouble(), 0))
        }

        mChartConfig.setEntities(data)
        mStockChart.refresh()
        // A null list gives an empty data list here, so the chart is cleared and the placeholder
        // is shown.
        if (data.isNotEmpty()) {
            emptyView.visibility = View.GONE
        } else {
            emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * move receives the highlighted entity and the one before it, or null at index 0. cancel
     * receives the last entity, or null when there is none.
     */
    interface HighlightCallback {
        fun move(entity: KEntity, previous: KEntity?)
        fun cancel(entity: KEntity?)
    }

}
