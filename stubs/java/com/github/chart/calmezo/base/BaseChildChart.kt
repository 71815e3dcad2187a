// Stand-in for the stock-chart library com.github.chart (not published anywhere):
// the base of the child charts: it draws its config's entities in its band of the StockChart.
// The stand-in draws plainly: a line of the prices, or bars of the volumes.
package com.github.chart.calmezo.base

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.chart.StockChart
import com.github.chart.entities.KEntity

open class BaseChildChart<C : BaseChildChartConfig>(val stockChart: StockChart, val childChartConfig: C) {
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** The value this chart shows for an entity; the price, or the volume for bar charts. */
    protected open fun valueOf(entity: KEntity): Double =
        if (entity.nowPrice != 0.0) entity.nowPrice else entity.closePrice

    protected open val drawsBars: Boolean get() = false

    open fun draw(canvas: Canvas, rect: RectF, entities: List<KEntity>, start: Int, end: Int, color: Int) {
        if (entities.isEmpty() || end < start) return
        var min = Double.MAX_VALUE
        var max = -Double.MAX_VALUE
        for (i in start..end) {
            val e = entities[i]
            if (e.isEmpty) continue
            val v = valueOf(e)
            min = minOf(min, v)
            max = maxOf(max, v)
        }
        if (min == Double.MAX_VALUE) return
        if (drawsBars) min = minOf(0.0, min)
        val span = if (max > min) max - min else 1.0
        val step = rect.width() / (end - start + 1)
        paint.color = color
        paint.strokeWidth = 2f
        var lastX = Float.NaN
        var lastY = Float.NaN
        for (i in start..end) {
            val e = entities[i]
            if (e.isEmpty) continue
            val x = rect.left + step * (i - start + 0.5f)
            val y = (rect.bottom - (valueOf(e) - min) / span * rect.height()).toFloat()
            if (drawsBars) {
                paint.style = Paint.Style.FILL
                val base = (rect.bottom - (0.0 - min) / span * rect.height()).toFloat()
                canvas.drawRect(x - step * 0.35f, minOf(y, base), x + step * 0.35f, maxOf(y, base), paint)
            } else {
                if (!lastX.isNaN()) canvas.drawLine(lastX, lastY, x, y, paint)
                lastX = x
                lastY = y
            }
        }
    }

    /** The y of an entity's value in the band, for the highlight. */
    open fun yOf(rect: RectF, entities: List<KEntity>, start: Int, end: Int, index: Int): Float = rect.centerY()
}
