// Stand-in for the stock-chart library com.github.chart (not published anywhere):
// makes the chart of a KChartAxisConfig.
package com.github.chart.calmezo.kchart

import com.github.chart.StockChart
import com.github.chart.calmezo.base.BaseChildChart
import com.github.chart.calmezo.base.BaseChildChartFactory
import com.github.chart.entities.KEntity

class KChartFactory(stockChart: StockChart, config: KChartAxisConfig) : BaseChildChartFactory<KChartAxisConfig>(stockChart, config) {
    override fun createChart(): BaseChildChart<*> = object : BaseChildChart<KChartAxisConfig>(stockChart, childChartConfig) {
        override val drawsBars: Boolean get() = false

    }
}
