// Stand-in for the stock-chart library com.github.chart (not published anywhere):
// makes the chart of a KdjChartConfig.
package com.github.chart.calmezo.kdjchart

import com.github.chart.StockChart
import com.github.chart.calmezo.base.BaseChildChart
import com.github.chart.calmezo.base.BaseChildChartFactory
import com.github.chart.entities.KEntity

class KdjChartFactory(stockChart: StockChart, config: KdjChartConfig) : BaseChildChartFactory<KdjChartConfig>(stockChart, config) {
    override fun createChart(): BaseChildChart<*> = object : BaseChildChart<KdjChartConfig>(stockChart, childChartConfig) {
        override val drawsBars: Boolean get() = false

    }
}
