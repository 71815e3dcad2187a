// Stand-in for the stock-chart library com.github.chart (not published anywhere): what a
// StockChart shows: the entities, the child charts from top to bottom, the previous close, the
// highlight listener and the look. The stand-in keeps every setting it is given; its plain
// renderer uses the background, line colour, paddings and cross colour.
package com.github.chart

import android.graphics.Color
import com.github.chart.calmezo.base.BaseChildChartFactory
import com.github.chart.entities.KEntity
import com.github.chart.listener.ChartListener

class ChartConfig {
    @get:JvmName("readEntities")
    val entities: MutableList<KEntity> = ArrayList()

    val charts: MutableList<BaseChildChartFactory<*>> = ArrayList()

    /** 0 while the data is loading, 1 once it is set. */
    var state: Int = 0
        private set

    fun setData(data: List<KEntity>) {
        entities.clear()
        entities.addAll(data)
        state = 1
    }

    fun setData(data: List<KEntity>, startIndex: Int, endIndex: Int) {
        setData(data.subList(startIndex.coerceIn(0, data.size), (endIndex + 1).coerceIn(startIndex.coerceIn(0, data.size), data.size)))
    }

    fun setEntities(data: List<KEntity>) = setData(data)

    fun setKEntities(data: List<KEntity>) = setData(data)

    fun getEntities(): MutableList<KEntity> = entities

    fun appendLeft(data: List<KEntity>) {
        entities.addAll(0, data)
    }

    fun appendEntities(data: List<KEntity>) = appendLeft(data)

    fun setEntity(index: Int, entity: KEntity) {
        entities[index] = entity
    }

    fun updateEntity(index: Int, entity: KEntity) = setEntity(index, entity)

    fun addChart(factory: BaseChildChartFactory<*>) {
        charts.add(factory)
    }

    fun setFactories(vararg factories: BaseChildChartFactory<*>) {
        charts.clear()
        charts.addAll(factories)
    }

    fun setChartFactories(vararg factories: BaseChildChartFactory<*>) = setFactories(*factories)

    fun addCalmeZoFactories(vararg factories: BaseChildChartFactory<*>) {
        charts.addAll(factories)
    }

    /** Sets the K chart as the only child chart. */
    var kChartFactory: BaseChildChartFactory<*>?
        get() = charts.firstOrNull()
        set(value) {
            charts.clear()
            if (value != null) charts.add(value)
        }

    var closePrice: Double? = null

    /** Gives the vertical offset of the data in a chart. */
    @set:JvmName("assignOffsetProvider")
    var offsetProvider: ((StockChart) -> Float)? = null

    fun setOffsetProvider(provider: (StockChart) -> Float) {
        offsetProvider = provider
    }

    fun setPreClose(preClose: Double) {
        closePrice = preClose
    }

    fun setClose(close: Double) {
        closePrice = close
    }

    //GENERATED
    @set:JvmName("assignBackgroundColor")
    @get:JvmName("readBackgroundColor")
    var backgroundColor: Int = Color.WHITE

    fun setBackgroundColor(value: Int) {
        backgroundColor = value
    }

    @set:JvmName("assignLineColor")
    @get:JvmName("readLineColor")
    var lineColor: Int = 0xFF2196F3.toInt()

    @set:JvmName("assignLineWidth")
    @get:JvmName("readLineWidth")
    var lineWidth: Float = 0f

    fun setLineWidth(value: Float) {
        lineWidth = value
    }

    @set:JvmName("assignTextColor")
    @get:JvmName("readTextColor")
    var textColor: Int = Color.GRAY

    fun setTextColor(value: Int) {
        textColor = value
    }

    @set:JvmName("assignGridColor")
    @get:JvmName("readGridColor")
    var gridColor: Int = Color.LTGRAY

    fun setGridColor(value: Int) {
        gridColor = value
    }

    @set:JvmName("assignGridWidth")
    @get:JvmName("readGridWidth")
    var gridWidth: Float = 0f

    fun setGridWidth(value: Float) {
        gridWidth = value
    }

    @set:JvmName("assignAxisColor")
    @get:JvmName("readAxisColor")
    var axisColor: Int = 0

    fun setAxisColor(value: Int) {
        axisColor = value
    }

    @set:JvmName("assignBorderColor")
    @get:JvmName("readBorderColor")
    var borderColor: Int = 0

    fun setBorderColor(value: Int) {
        borderColor = value
    }

    @set:JvmName("assignCrossColor")
    @get:JvmName("readCrossColor")
    var crossColor: Int = 0

    fun setCrossColor(value: Int) {
        crossColor = value
    }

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

    @set:JvmName("assignCandleColor")
    @get:JvmName("readCandleColor")
    var candleColor: Int = 0

    @set:JvmName("assignLabelColor")
    @get:JvmName("readLabelColor")
    var labelColor: Int = 0

    @set:JvmName("assignLabelCount")
    @get:JvmName("readLabelCount")
    var labelCount: Int = 0

    @set:JvmName("assignBarWidth")
    @get:JvmName("readBarWidth")
    var barWidth: Float = 0f

    fun setBarWidth(value: Float) {
        barWidth = value
    }

    @set:JvmName("assignCandleWidth")
    @get:JvmName("readCandleWidth")
    var candleWidth: Float = 0f

    @set:JvmName("assignStrokeWidth")
    @get:JvmName("readStrokeWidth")
    var strokeWidth: Float = 0f

    @set:JvmName("assignTopSpace")
    @get:JvmName("readTopSpace")
    var topSpace: Float = 0f

    @set:JvmName("assignPaddingLeft")
    @get:JvmName("readPaddingLeft")
    var paddingLeft: Int = 0

    fun setPaddingLeft(value: Int) {
        paddingLeft = value
    }

    @set:JvmName("assignPaddingStart")
    @get:JvmName("readPaddingStart")
    var paddingStart: Int
        get() = paddingLeft
        set(value) {
            paddingLeft = value
        }

    @set:JvmName("assignPaddingRight")
    @get:JvmName("readPaddingRight")
    var paddingRight: Int = 0

    fun setPaddingRight(value: Int) {
        paddingRight = value
    }

    @set:JvmName("assignPaddingEnd")
    @get:JvmName("readPaddingEnd")
    var paddingEnd: Int
        get() = paddingRight
        set(value) {
            paddingRight = value
        }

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

    @set:JvmName("assignOffset")
    @get:JvmName("readOffset")
    var offset: Int = 0

    fun setOffset(value: Int) {
        offset = value
    }

    @set:JvmName("assignVisibleCount")
    @get:JvmName("readVisibleCount")
    var visibleCount: Int = 0

    fun setVisibleCount(value: Int) {
        visibleCount = value
    }

    @set:JvmName("assignPaddingTop")
    @get:JvmName("readPaddingTop")
    var paddingTop: Float = 0f

    @set:JvmName("assignPaddingBottom")
    @get:JvmName("readPaddingBottom")
    var paddingBottom: Float = 0f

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

    fun setShowGrid(value: Boolean) {
        showGrid = value
    }

    @set:JvmName("assignShowAxis")
    @get:JvmName("readShowAxis")
    var showAxis: Boolean = false

    fun setShowAxis(value: Boolean) {
        showAxis = value
    }

    @set:JvmName("assignShowLabels")
    @get:JvmName("readShowLabels")
    var showLabels: Boolean = false

    fun setShowLabels(value: Boolean) {
        showLabels = value
    }

    @set:JvmName("assignIsShowLabels")
    @get:JvmName("readIsShowLabels")
    var isShowLabels: Boolean
        get() = showLabels
        set(value) {
            showLabels = value
        }

    @set:JvmName("assignShowVolume")
    @get:JvmName("readShowVolume")
    var showVolume: Boolean = false

    @set:JvmName("assignIsShowVolume")
    @get:JvmName("readIsShowVolume")
    var isShowVolume: Boolean
        get() = showVolume
        set(value) {
            showVolume = value
        }

    fun setShowVolume(value: Boolean) {
        showVolume = value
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

    fun setShowCrosshair(value: Boolean) {
        showCrosshair = value
    }

    @set:JvmName("assignShowBorder")
    @get:JvmName("readShowBorder")
    var showBorder: Boolean = false

    fun setShowBorder(value: Boolean) {
        showBorder = value
    }

    @set:JvmName("assignShowTimeAxis")
    @get:JvmName("readShowTimeAxis")
    var showTimeAxis: Boolean = false

    fun setShowTimeAxis(value: Boolean) {
        showTimeAxis = value
    }

    @set:JvmName("assignShowHighlight")
    @get:JvmName("readShowHighlight")
    var showHighlight: Boolean = false

    fun setShowHighlight(value: Boolean) {
        showHighlight = value
    }

    @set:JvmName("assignHighlightEnabled")
    @get:JvmName("readHighlightEnabled")
    var highlightEnabled: Boolean = false

    fun setHighlightEnabled(value: Boolean) {
        highlightEnabled = value
    }

    @set:JvmName("assignShowBoll")
    @get:JvmName("readShowBoll")
    var showBoll: Boolean = false

    @set:JvmName("assignIsShowBoll")
    @get:JvmName("readIsShowBoll")
    var isShowBoll: Boolean
        get() = showBoll
        set(value) {
            showBoll = value
        }

    @set:JvmName("assignShowMa")
    @get:JvmName("readShowMa")
    var showMa: Boolean = false

    @set:JvmName("assignIsShowMa")
    @get:JvmName("readIsShowMa")
    var isShowMa: Boolean
        get() = showMa
        set(value) {
            showMa = value
        }

    @set:JvmName("assignShowFill")
    @get:JvmName("readShowFill")
    var showFill: Boolean = false

    @set:JvmName("assignIsShowFill")
    @get:JvmName("readIsShowFill")
    var isShowFill: Boolean
        get() = showFill
        set(value) {
            showFill = value
        }

    @set:JvmName("assignShowLeftAxis")
    @get:JvmName("readShowLeftAxis")
    var showLeftAxis: Boolean = false

    @set:JvmName("assignIsShowLeftAxis")
    @get:JvmName("readIsShowLeftAxis")
    var isShowLeftAxis: Boolean
        get() = showLeftAxis
        set(value) {
            showLeftAxis = value
        }

    @set:JvmName("assignShowRightAxis")
    @get:JvmName("readShowRightAxis")
    var showRightAxis: Boolean = false

    @set:JvmName("assignIsShowRightAxis")
    @get:JvmName("readIsShowRightAxis")
    var isShowRightAxis: Boolean
        get() = showRightAxis
        set(value) {
            showRightAxis = value
        }

    @set:JvmName("assignShowBottomLine")
    @get:JvmName("readShowBottomLine")
    var showBottomLine: Boolean = false

    @set:JvmName("assignShowTopLine")
    @get:JvmName("readShowTopLine")
    var showTopLine: Boolean = false

    @set:JvmName("assignShowLines")
    @get:JvmName("readShowLines")
    var showLines: Boolean = false

    @set:JvmName("assignShowMarkers")
    @get:JvmName("readShowMarkers")
    var showMarkers: Boolean = false

    @set:JvmName("assignHighlightListener")
    @get:JvmName("readHighlightListener")
    var highlightListener: ChartListener? = null

    fun setHighlightListener(value: ChartListener?) {
        highlightListener = value
    }

}
