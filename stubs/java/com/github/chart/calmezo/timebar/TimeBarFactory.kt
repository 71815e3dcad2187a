// Stand-in for the stock-chart library com.github.chart (not published anywhere):
// makes the time bar: it writes the time of the first and the last entity.
package com.github.chart.calmezo.timebar

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.chart.StockChart
import com.github.chart.calmezo.base.BaseChildChart
import com.github.chart.calmezo.base.BaseChildChartFactory
import com.github.chart.entities.KEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimeBarFactory(stockChart: StockChart, config: TimeBarConfig) : BaseChildChartFactory<TimeBarConfig>(stockChart, config) {
    override fun createChart(): BaseChildChart<*> = object : BaseChildChart<TimeBarConfig>(stockChart, childChartConfig) {
        override fun draw(canvas: Canvas, rect: RectF, entities: List<KEntity>, start: Int, end: Int, color: Int) {
            val shown = entities.subList(start.coerceAtLeast(0), (end + 1).coerceAtMost(entities.size)).filter { !it.isEmpty }
            if (shown.isEmpty()) return
            val format = SimpleDateFormat("MM-dd HH:mm", Locale.ENGLISH)
            paint.color = childChartConfig.textColor
            paint.textSize = rect.height() * 0.6f
            val y = rect.centerY() - (paint.ascent() + paint.descent()) / 2
            paint.textAlign = Paint.Align.LEFT
            canvas.drawText(format.format(Date(shown.first().time * 1000)), rect.left, y, paint)
            paint.textAlign = Paint.Align.RIGHT
            canvas.drawText(format.format(Date(shown.last().time * 1000)), rect.right, y, paint)
        }
    }
}
