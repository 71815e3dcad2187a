// Stand-in for the stock-chart library com.github.chart (not published anywhere):
// makes the chart of a VolumeChartConfig.
package com.github.chart.calmezo.volumechart

import com.github.chart.StockChart
import com.github.chart.calmezo.base.BaseChildChart
import com.github.chart.calmezo.base.BaseChildChartFactory
import com.github.chart.entities.KEntity

class VolumeChartFactory(stockChart: StockChart, config: VolumeChartConfig) : BaseChildChartFactory<VolumeChartConfig>(stockChart, config) {
    override fun createChart(): BaseChildChart<*> = object : BaseChildChart<VolumeChartConfig>(stockChart, childChartConfig) {
        override val drawsBars: Boolean get() = true

        override fun valueOf(entity: KEntity): Double = entity.volume
    }
}
