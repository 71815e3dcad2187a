// Stand-in for the stock-chart library com.github.chart (not published anywhere):
// makes the chart of a RsiChartConfig.
package com.github.chart.calmezo.rsichart

import com.github.chart.StockChart
import com.github.chart.calmezo.base.BaseChildChart
import com.github.chart.calmezo.base.BaseChildChartFactory
import com.github.chart.entities.KEntity

class RsiChartFactory(stockChart: StockChart, config: RsiChartConfig) : BaseChildChartFactory<RsiChartConfig>(stockChart, config) {
    override fun createChart(): BaseChildChart<*> = object : BaseChildChart<RsiChartConfig>(stockChart, childChartConfig) {
        override val drawsBars: Boolean get() = false

    }
}
