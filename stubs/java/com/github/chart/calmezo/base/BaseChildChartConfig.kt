// Stand-in for the stock-chart library com.github.chart (not published anywhere):
// the settings every child chart has: its height in the StockChart and its margins.
package com.github.chart.calmezo.base

import com.github.chart.ChartConfig
import com.github.chart.ChildChartData

open class BaseChildChartConfig(
    height: Int = 0,
    var startIndex: Int = 0,
    var endIndex: Int = 0,
    var chartConfig: ChartConfig? = null,
    var chartData: ChildChartData? = null,
    minValue: Float = 0f,
    maxValue: Float = 0f,
) {
    /** The space around the chart. */
    var margin: Int = 0

    /** The value range of the chart's axis; the renderer fits the data when both are 0. */
    @set:JvmName("assignMinValue")
    var minValue: Float = minValue

    @set:JvmName("assignMaxValue")
    var maxValue: Float = maxValue

    fun setMinValue(value: Float) {
        minValue = value
    }

    fun setMaxValue(value: Float) {
        maxValue = value
    }

    @set:JvmName("assignHeight")
    @get:JvmName("readHeight")
    var height: Int = height

    fun setHeight(height: Int) {
        this.height = height
    }

    fun getHeight(): Int = height

    /** The listeners set in this config, told of highlights and gestures. */
    open fun listeners(): List<com.github.chart.listener.ChartListener> = emptyList()
}
