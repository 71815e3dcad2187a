// Stand-in for the stock-chart library com.github.chart (not published anywhere): the settings of
// the main (K) chart: its style and labels, line and fill, and the listeners told of highlights
// and gestures. The stand-in keeps every setting it is given; its plain renderer uses the height.
package com.github.chart.calmezo.kchart

import com.github.chart.calmezo.base.AxisLabelConfig
import com.github.chart.calmezo.base.BaseChildChartConfig
import com.github.chart.calmezo.base.BaseLabelConfig
import com.github.chart.calmezo.base.ChildLabelConfig
import com.github.chart.calmezo.base.IndexStyle
import com.github.chart.calmezo.base.ValueLabelConfig
import com.github.chart.listener.ChartListener
import java.util.function.Supplier

class KChartAxisConfig(var style: KChartStyle? = null) : BaseChildChartConfig() {

    interface HighlightListener : ChartListener
    interface ChartGestureCallback : ChartListener
    interface Callback : ChartListener

    /** How the axis labels are formatted and drawn. */
    open class LabelConfig(
        var labelCount: Int = 5,
        var format: ((Double) -> String)? = null,
        var textSize: Int = 0,
        @set:JvmName("assignTextColor") var textColor: Int = 0,
        var textVerticalPadding: Int = 0,
        var textHorizontalPadding: Int = 0,
        var textPaddingBottom: Int = 0,
        var isEnabled: Boolean = true,
    ) {
        fun setTextColor(color: Int) {
            textColor = color
        }

        var color: Int
            get() = textColor
            set(value) {
                textColor = value
            }

        var formatter: ((Double) -> String)?
            get() = format
            set(value) {
                format = value
            }

        companion object {
            operator fun invoke(
                count: Int, formatLambda: (Double) -> String, textSize: Int, textColor: Int,
                paddingVertical: Int, paddingHorizontal: Int, corner: Int,
            ) = LabelConfig(count, formatLambda, textSize, textColor, paddingVertical, paddingHorizontal, corner)

            operator fun invoke(formatter: (Double) -> String, textColor: Int, textSize: Int, textSkewX: Int, labelMargin: Int) =
                LabelConfig(5, formatter, textSize, textColor, textSkewX, labelMargin, 0)
        }
    }

    /** The labels at the highest and lowest points. */
    class HighLowLabelConfig(
        var format: ((Double) -> String)? = null,
        var textColor: Int = 0,
        var textSize: Int = 0,
        var textPadding: Int = 0,
        var circleWidth: Int = 0,
    )

    sealed class KChartStyle(val labelConfig: HighLowLabelConfig?) {
        class HighLowStyle(labelConfig: HighLowLabelConfig?) : KChartStyle(labelConfig)
        class Style1(labelConfig: HighLowLabelConfig?) : KChartStyle(labelConfig)
        class Style2(labelConfig: HighLowLabelConfig?) : KChartStyle(labelConfig)
        class Style3(labelConfig: HighLowLabelConfig?) : KChartStyle(labelConfig)
        class Style4(labelConfig: HighLowLabelConfig?) : KChartStyle(labelConfig)
    }

    sealed class LabelMode {
        class Plain : LabelMode()
        class Custom(val labelConfig: LabelConfig) : LabelMode()
    }

    sealed class Fill {
        class Solid : Fill()
    }

    sealed class LineStyle {
        class Default : LineStyle()
    }

    sealed class Renderer {
        class Default : Renderer()
    }

    sealed class MarkerStyle<T> {
        class Default<T> : MarkerStyle<T>()
    }

    /** The labels of the highest and lowest points of the style. */
    class HighLowHolder(val label: HighLowLabelConfig?)

    val highLowHolder: HighLowHolder get() = HighLowHolder(style?.labelConfig)

    /** The label config of the custom label mode, if any. */
    val labelProvider: Supplier<LabelConfig?> = Supplier { (labelMode as? LabelMode.Custom)?.labelConfig }

    //GENERATED
    @set:JvmName("assignChartHeight")
    @get:JvmName("readChartHeight")
    var chartHeight: Int
        get() = height
        set(value) {
            height = value
        }

    @set:JvmName("assignLineColor")
    @get:JvmName("readLineColor")
    var lineColor: Int = 0xFF2196F3.toInt()

    fun setLineColor(value: Int) {
        lineColor = value
    }

    @set:JvmName("assignLineWidth")
    @get:JvmName("readLineWidth")
    var lineWidth: Int = 0

    fun setLineWidth(value: Int) {
        lineWidth = value
    }

    @set:JvmName("assignStrokeColor")
    @get:JvmName("readStrokeColor")
    var strokeColor: Int = 0

    @set:JvmName("assignStrokeWidth")
    @get:JvmName("readStrokeWidth")
    var strokeWidth: Int = 0

    fun setStrokeWidth(value: Int) {
        strokeWidth = value
    }

    @set:JvmName("assignColor")
    @get:JvmName("readColor")
    var color: Int = 0

    fun setColor(value: Int) {
        color = value
    }

    @set:JvmName("assignAccentColor")
    @get:JvmName("readAccentColor")
    var accentColor: Int = 0

    @set:JvmName("assignAccentWidth")
    @get:JvmName("readAccentWidth")
    var accentWidth: Int = 0

    @set:JvmName("assignFillColor")
    @get:JvmName("readFillColor")
    var fillColor: Int = 0

    @set:JvmName("assignFillWidth")
    @get:JvmName("readFillWidth")
    var fillWidth: Int = 0

    @set:JvmName("assignGradientColors")
    @get:JvmName("readGradientColors")
    var gradientColors: IntArray? = null

    fun setGradientColors(value: IntArray?) {
        gradientColors = value
    }

    @set:JvmName("assignTextColor")
    @get:JvmName("readTextColor")
    var textColor: Int = 0

    fun setTextColor(value: Int) {
        textColor = value
    }

    @set:JvmName("assignLabelColor")
    @get:JvmName("readLabelColor")
    var labelColor: Int = 0

    fun setLabelColor(value: Int) {
        labelColor = value
    }

    @set:JvmName("assignGridColor")
    @get:JvmName("readGridColor")
    var gridColor: Int = 0

    @set:JvmName("assignAxisColor")
    @get:JvmName("readAxisColor")
    var axisColor: Int = 0

    @set:JvmName("assignBorderColor")
    @get:JvmName("readBorderColor")
    var borderColor: Int = 0

    fun setBorderColor(value: Int) {
        borderColor = value
    }

    @set:JvmName("assignCrossLineColor")
    @get:JvmName("readCrossLineColor")
    var crossLineColor: Int = 0

    @set:JvmName("assignSelectedColor")
    @get:JvmName("readSelectedColor")
    var selectedColor: Int = 0

    @set:JvmName("assignPointColor")
    @get:JvmName("readPointColor")
    var pointColor: Int = 0

    @set:JvmName("assignPointBorderColor")
    @get:JvmName("readPointBorderColor")
    var pointBorderColor: Int = 0

    @set:JvmName("assignUpColor")
    @get:JvmName("readUpColor")
    var upColor: Int = 0

    fun setUpColor(value: Int) {
        upColor = value
    }

    @set:JvmName("assignDownColor")
    @get:JvmName("readDownColor")
    var downColor: Int = 0

    fun setDownColor(value: Int) {
        downColor = value
    }

    @set:JvmName("assignBarSpacing")
    @get:JvmName("readBarSpacing")
    var barSpacing: Float = 0f

    @set:JvmName("assignTopSpacing")
    @get:JvmName("readTopSpacing")
    var topSpacing: Float = 0f

    @set:JvmName("assignTopPadding")
    @get:JvmName("readTopPadding")
    var topPadding: Int = 0

    @set:JvmName("assignPaddingTop")
    @get:JvmName("readPaddingTop")
    var paddingTop: Float = 0f

    fun setPaddingTop(value: Float) {
        paddingTop = value
    }

    @set:JvmName("assignPaddingBottom")
    @get:JvmName("readPaddingBottom")
    var paddingBottom: Float = 0f

    fun setPaddingBottom(value: Float) {
        paddingBottom = value
    }

    @set:JvmName("assignPaddingLeft")
    @get:JvmName("readPaddingLeft")
    var paddingLeft: Int = 0

    @set:JvmName("assignPaddingRight")
    @get:JvmName("readPaddingRight")
    var paddingRight: Int = 0

    @set:JvmName("assignMarginTop")
    @get:JvmName("readMarginTop")
    var marginTop: Int = 0

    @set:JvmName("assignMarginBottom")
    @get:JvmName("readMarginBottom")
    var marginBottom: Int = 0

    @set:JvmName("assignMarginLeft")
    @get:JvmName("readMarginLeft")
    var marginLeft: Int = 0

    @set:JvmName("assignMarginRight")
    @get:JvmName("readMarginRight")
    var marginRight: Int = 0

    @set:JvmName("assignAnimationDuration")
    @get:JvmName("readAnimationDuration")
    var animationDuration: Long = 0L

    @set:JvmName("assignAnimated")
    @get:JvmName("readAnimated")
    var animated: Boolean = false

    @set:JvmName("assignIsAnimated")
    @get:JvmName("readIsAnimated")
    var isAnimated: Boolean
        get() = animated
        set(value) {
            animated = value
        }

    @set:JvmName("assignEnabled")
    @get:JvmName("readEnabled")
    var enabled: Boolean = true

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    @set:JvmName("assignShowLine")
    @get:JvmName("readShowLine")
    var showLine: Boolean = false

    @set:JvmName("assignIsShowLine")
    @get:JvmName("readIsShowLine")
    var isShowLine: Boolean
        get() = showLine
        set(value) {
            showLine = value
        }

    fun setShowLine(value: Boolean) {
        showLine = value
    }

    @set:JvmName("assignShowBorder")
    @get:JvmName("readShowBorder")
    var showBorder: Boolean = false

    fun setShowBorder(value: Boolean) {
        showBorder = value
    }

    @set:JvmName("assignShowMa")
    @get:JvmName("readShowMa")
    var showMa: Boolean = false

    fun setShowMa(value: Boolean) {
        showMa = value
    }

    @set:JvmName("assignShowLabels")
    @get:JvmName("readShowLabels")
    var showLabels: Boolean = false

    @set:JvmName("assignIsShowLabels")
    @get:JvmName("readIsShowLabels")
    var isShowLabels: Boolean
        get() = showLabels
        set(value) {
            showLabels = value
        }

    @set:JvmName("assignShowGrid")
    @get:JvmName("readShowGrid")
    var showGrid: Boolean = false

    @set:JvmName("assignIsShowGrid")
    @get:JvmName("readIsShowGrid")
    var isShowGrid: Boolean
        get() = showGrid
        set(value) {
            showGrid = value
        }

    @set:JvmName("assignShowGridLines")
    @get:JvmName("readShowGridLines")
    var showGridLines: Boolean
        get() = showGrid
        set(value) {
            showGrid = value
        }

    @set:JvmName("assignShowAxis")
    @get:JvmName("readShowAxis")
    var showAxis: Boolean = false

    @set:JvmName("assignIsShowAxisLine")
    @get:JvmName("readIsShowAxisLine")
    var isShowAxisLine: Boolean
        get() = showAxis
        set(value) {
            showAxis = value
        }

    @set:JvmName("assignShowTicks")
    @get:JvmName("readShowTicks")
    var showTicks: Boolean = false

    @set:JvmName("assignIsShowTicks")
    @get:JvmName("readIsShowTicks")
    var isShowTicks: Boolean
        get() = showTicks
        set(value) {
            showTicks = value
        }

    @set:JvmName("assignShowCrosshair")
    @get:JvmName("readShowCrosshair")
    var showCrosshair: Boolean = false

    @set:JvmName("assignIsShowCrosshair")
    @get:JvmName("readIsShowCrosshair")
    var isShowCrosshair: Boolean
        get() = showCrosshair
        set(value) {
            showCrosshair = value
        }

    @set:JvmName("assignShowZeroLine")
    @get:JvmName("readShowZeroLine")
    var showZeroLine: Boolean = false

    @set:JvmName("assignIsShowZeroLine")
    @get:JvmName("readIsShowZeroLine")
    var isShowZeroLine: Boolean
        get() = showZeroLine
        set(value) {
            showZeroLine = value
        }

    @set:JvmName("assignShowDots")
    @get:JvmName("readShowDots")
    var showDots: Boolean = false

    @set:JvmName("assignShowPoints")
    @get:JvmName("readShowPoints")
    var showPoints: Boolean = false

    @set:JvmName("assignShowFill")
    @get:JvmName("readShowFill")
    var showFill: Boolean = false

    @set:JvmName("assignIndexStyle")
    @get:JvmName("readIndexStyle")
    var indexStyle: IndexStyle? = null

    @set:JvmName("assignLabelMode")
    @get:JvmName("readLabelMode")
    var labelMode: LabelMode? = null

    @set:JvmName("assignLabelConfig")
    @get:JvmName("readLabelConfig")
    var labelConfig: LabelConfig? = null

    @set:JvmName("assignLeftLabel")
    @get:JvmName("readLeftLabel")
    var leftLabel: LabelConfig? = null

    fun setLeftLabel(value: LabelConfig?) {
        leftLabel = value
    }

    @set:JvmName("assignLeftLabelConfig")
    @get:JvmName("readLeftLabelConfig")
    var leftLabelConfig: LabelConfig?
        get() = leftLabel
        set(value) {
            leftLabel = value
        }

    @set:JvmName("assignRightLabel")
    @get:JvmName("readRightLabel")
    var rightLabel: LabelConfig? = null

    fun setRightLabel(value: LabelConfig?) {
        rightLabel = value
    }

    @set:JvmName("assignRightLabelConfig")
    @get:JvmName("readRightLabelConfig")
    var rightLabelConfig: LabelConfig? = null

    @set:JvmName("assignLeftAxisConfig")
    @get:JvmName("readLeftAxisConfig")
    var leftAxisConfig: AxisLabelConfig? = null

    @set:JvmName("assignRightAxisConfig")
    @get:JvmName("readRightAxisConfig")
    var rightAxisConfig: AxisLabelConfig? = null

    @set:JvmName("assignBaseLabel")
    @get:JvmName("readBaseLabel")
    var baseLabel: BaseLabelConfig? = null

    @set:JvmName("assignTopLabel")
    @get:JvmName("readTopLabel")
    var topLabel: ValueLabelConfig? = null

    fun setTopLabel(value: ValueLabelConfig?) {
        topLabel = value
    }

    @set:JvmName("assignBottomLabel")
    @get:JvmName("readBottomLabel")
    var bottomLabel: ValueLabelConfig? = null

    fun setBottomLabel(value: ValueLabelConfig?) {
        bottomLabel = value
    }

    @set:JvmName("assignExtraLabel")
    @get:JvmName("readExtraLabel")
    var extraLabel: ValueLabelConfig? = null

    fun setExtraLabel(value: ValueLabelConfig?) {
        extraLabel = value
    }

    @set:JvmName("assignHighlightLabel")
    @get:JvmName("readHighlightLabel")
    var highlightLabel: ValueLabelConfig? = null

    @set:JvmName("assignFill")
    @get:JvmName("readFill")
    var fill: Fill? = null

    fun setFill(value: Fill?) {
        fill = value
    }

    @set:JvmName("assignLineStyle")
    @get:JvmName("readLineStyle")
    var lineStyle: LineStyle? = null

    fun setLineStyle(value: LineStyle?) {
        lineStyle = value
    }

    @set:JvmName("assignRenderer")
    @get:JvmName("readRenderer")
    var renderer: Renderer? = null

    @set:JvmName("assignMarker")
    @get:JvmName("readMarker")
    var marker: MarkerStyle<Float>? = null

    @set:JvmName("assignMarkerView")
    @get:JvmName("readMarkerView")
    var markerView: Any? = null

    @set:JvmName("assignShader")
    @get:JvmName("readShader")
    var shader: Any? = null

    @set:JvmName("assignDashEffect")
    @get:JvmName("readDashEffect")
    var dashEffect: Any? = null

    @set:JvmName("assignTickFormatter")
    @get:JvmName("readTickFormatter")
    var tickFormatter: Any? = null

    @set:JvmName("assignHighlightListener")
    @get:JvmName("readHighlightListener")
    var highlightListener: ChartListener? = null

    @set:JvmName("assignGestureCallback")
    @get:JvmName("readGestureCallback")
    var gestureCallback: ChartListener? = null

    @set:JvmName("assignListener")
    @get:JvmName("readListener")
    var listener: ChartListener? = null

    fun setListener(value: ChartListener?) {
        listener = value
    }

    @set:JvmName("assignCallback")
    @get:JvmName("readCallback")
    var callback: ChartListener? = null

    fun setCallback(value: ChartListener?) {
        callback = value
    }

    @set:JvmName("assignPriceCallback")
    @get:JvmName("readPriceCallback")
    var priceCallback: ChartListener? = null

    fun setPriceCallback(value: ChartListener?) {
        priceCallback = value
    }

    override fun listeners(): List<ChartListener> = listOfNotNull(highlightListener, gestureCallback, listener, callback, priceCallback)

}
