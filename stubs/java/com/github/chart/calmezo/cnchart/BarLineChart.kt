// Stand-in for the stock-chart library com.github.chart (not published anywhere):
// a chart of bars, one for each entity's price.
package com.github.chart.calmezo.cnchart

import com.github.chart.StockChart
import com.github.chart.calmezo.base.BaseChildChart
import com.github.chart.calmezo.base.BaseChildChartConfig

class BarLineChart(stockChart: StockChart, config: BaseChildChartConfig) :
    BaseChildChart<BaseChildChartConfig>(stockChart, config) {
    override val drawsBars: Boolean get() = true
}
