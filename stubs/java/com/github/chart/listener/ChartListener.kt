// Stand-in for the stock-chart library com.github.chart (not published anywhere):
// the events of a chart. Every listener of the library is one of these, and each implements the
// events it needs; the others do nothing.
package com.github.chart.listener

import com.github.chart.entities.Highlight

interface ChartListener {
    fun onHighlightBegin() {}
    fun onHighlight(highlight: Highlight) {}
    fun onHighlightEnd() {}
    fun coordinate(x: Float, y: Float) {}
    fun onLeftLoadMore() {}
    fun onRightLoadMore() {}
    fun doubleTap() {}
    fun barChartTap() {}
    fun lineChartTap() {}
}

interface OnHighlightListener : ChartListener
interface HighlightListener : ChartListener
interface ChartEventListener : ChartListener
interface CoordinateListener : ChartListener
