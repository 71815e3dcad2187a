// Stand-in for the stock-chart library com.github.chart (not published anywhere):
// makes a child chart of a StockChart from its config.
package com.github.chart.calmezo.base

import com.github.chart.StockChart

abstract class BaseChildChartFactory<C : BaseChildChartConfig>(val stockChart: StockChart, val childChartConfig: C) {
    private var chart: BaseChildChart<*>? = null

    abstract fun createChart(): BaseChildChart<*>

    /** The chart, made on first use. */
    fun chart(): BaseChildChart<*> = chart ?: createChart().also { chart = it }
}
