// Stand-in for the stock-chart library com.github.chart (not published anywhere):
// makes the index label row; the plain renderer leaves it empty.
package com.github.chart.calmezo.labelchart

import android.graphics.Canvas
import android.graphics.RectF
import com.github.chart.StockChart
import com.github.chart.calmezo.base.BaseChildChart
import com.github.chart.calmezo.base.BaseChildChartFactory
import com.github.chart.entities.KEntity

class IndexLabelFactory(stockChart: StockChart, config: IndexLabelConfig) : BaseChildChartFactory<IndexLabelConfig>(stockChart, config) {
    override fun createChart(): BaseChildChart<*> = object : BaseChildChart<IndexLabelConfig>(stockChart, childChartConfig) {
        override fun draw(canvas: Canvas, rect: RectF, entities: List<KEntity>, start: Int, end: Int, color: Int) {
        }
    }
}
