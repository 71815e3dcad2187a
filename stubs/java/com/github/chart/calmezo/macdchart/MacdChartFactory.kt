// Stand-in for the stock-chart library com.github.chart (not published anywhere):
// makes the chart of a MacdChartConfig.
package com.github.chart.calmezo.macdchart

import com.github.chart.StockChart
import com.github.chart.calmezo.base.BaseChildChart
import com.github.chart.calmezo.base.BaseChildChartFactory
import com.github.chart.entities.KEntity

class MacdChartFactory(stockChart: StockChart, config: MacdChartConfig) : BaseChildChartFactory<MacdChartConfig>(stockChart, config) {
    override fun createChart(): BaseChildChart<*> = object : BaseChildChart<MacdChartConfig>(stockChart, childChartConfig) {
        override val drawsBars: Boolean get() = true

        override fun valueOf(entity: KEntity): Double = entity.volume
    }
}
