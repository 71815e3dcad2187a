// Stand-in for the stock-chart library com.github.chart (not published anywhere):
// data a child chart is given besides the entities.
package com.github.chart

class ChildChartData
