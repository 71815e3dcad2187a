// Stand-in for the stock-chart library com.github.chart (not published anywhere): the chart view.
// It stacks the child charts of its ChartConfig from top to bottom, each in the height its config
// gives (the ones without a height share what is left), and draws the entities plainly: lines of
// prices, bars of volumes, the first and last time on a time bar. A long press highlights the
// entity under the finger; taps and double taps go to the gesture callback.
package com.github.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.github.chart.calmezo.base.BaseChildChartFactory
import com.github.chart.entities.Highlight
import com.github.chart.listener.ChartListener

class StockChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface OnHighlightListener : ChartListener
    interface CustomGestureCallback : ChartListener

    @set:JvmName("assignConfig")
    @get:JvmName("readConfig")
    var config: ChartConfig? = null
        set(value) {
            field = value
            notifyChanged()
        }

    fun setConfig(config: ChartConfig) {
        this.config = config
    }

    fun getConfig(): ChartConfig? = config

    private var gestureCallback: ChartListener? = null
    private var highlighting = false
    private var paused = false

    /** The index of the highlighted entity, or null. */
    @get:JvmName("readSelectedIndex")
    var selectedIndex: Int? = null
        private set

    fun getSelectedIndex(): Int? = selectedIndex

    // The library's findLastNotEmptyKEntityIdxInDisplayArea and findFirstNotEmptyKEntityIdxInDisplayArea: the last
    // and first entities that hold data (padding entities are empty); the stand-in shows every entity.
    /** The index of the last entity that holds data, or null without one. */
    @get:JvmName("readLastIndex")
    val lastIndex: Int?
        get() = config?.entities?.indexOfLast { !it.isEmpty }?.takeIf { it >= 0 }

    @get:JvmName("readStartIndex")
    val startIndex: Int?
        get() = config?.entities?.indexOfFirst { !it.isEmpty }?.takeIf { it >= 0 }

    @get:JvmName("readEndIndex")
    val endIndex: Int?
        get() = lastIndex

    fun getStartIndex(): Int? = startIndex

    fun getLastIndex(): Int? = lastIndex

    fun getEndIndex(): Int? = endIndex

    fun setOnCustomGestureCallback(callback: ChartListener) {
        gestureCallback = callback
    }

    fun notifyChanged() {
        requestLayout()
        invalidate()
    }

    fun refresh() = notifyChanged()

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
        invalidate()
    }

    fun release() {
        config = null
    }

    fun destroy() = release()

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val bars = bands().firstOrNull { it.second.contains(e.x, e.y) }?.first?.let { it !is com.github.chart.calmezo.kchart.KChartFactory }
            if (bars == true) gestureCallback?.barChartTap() else gestureCallback?.lineChartTap()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            gestureCallback?.doubleTap()
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            highlighting = true
            listeners().forEach { it.onHighlightBegin() }
            highlight(e.x)
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        if (highlighting) {
            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> highlight(event.x)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    highlighting = false
                    selectedIndex = null
                    listeners().forEach { it.onHighlightEnd() }
                    invalidate()
                }
            }
        }
        return true
    }

    private fun listeners(): List<ChartListener> {
        val cfg = config ?: return emptyList()
        val list = ArrayList<ChartListener>()
        cfg.highlightListener?.let { list.add(it) }
        cfg.charts.forEach { factory -> factory.childChartConfig.listeners().forEach { if (it !in list) list.add(it) } }
        return list
    }

    private fun highlight(x: Float) {
        val entities = config?.entities ?: return
        if (entities.isEmpty()) return
        val band = bands().firstOrNull() ?: return
        val step = band.second.width() / entities.size
        val index = ((x - band.second.left) / step).toInt().coerceIn(0, entities.lastIndex)
        selectedIndex = index
        val cx = band.second.left + step * (index + 0.5f)
        val cy = band.first.chart().yOf(band.second, entities, 0, entities.lastIndex, index)
        val highlight = Highlight(index, cx, cy)
        listeners().forEach {
            it.onHighlight(highlight)
            it.coordinate(cx, cy)
        }
        invalidate()
    }

    /** Each child chart with the band it draws in. */
    private fun bands(): List<Pair<BaseChildChartFactory<*>, RectF>> {
        val cfg = config ?: return emptyList()
        val charts = cfg.charts
        val fixed = charts.sumOf { it.childChartConfig.height.coerceAtLeast(0) }
        val free = charts.count { it.childChartConfig.height <= 0 }
        val share = if (free > 0) ((height - fixed).coerceAtLeast(0) / free.toFloat()) else 0f
        var top = 0f
        return charts.map { factory ->
            val h = factory.childChartConfig.height.let { if (it > 0) it.toFloat() else share }
            val rect = RectF(cfg.paddingLeft.toFloat(), top, (width - cfg.paddingRight).toFloat(), top + h)
            top += h
            factory to rect
        }
    }

    private val crossPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cfg = config ?: return
        canvas.drawColor(cfg.backgroundColor)
        val entities = cfg.entities
        for ((factory, rect) in bands()) {
            factory.chart().draw(canvas, rect, entities, 0, entities.lastIndex, cfg.lineColor)
        }
        val index = selectedIndex ?: return
        val band = bands().firstOrNull()?.second ?: return
        val step = band.width() / entities.size.coerceAtLeast(1)
        val x = band.left + step * (index + 0.5f)
        crossPaint.color = if (cfg.crossColor != 0) cfg.crossColor else Color.GRAY
        canvas.drawLine(x, 0f, x, height.toFloat(), crossPaint)
    }
}
