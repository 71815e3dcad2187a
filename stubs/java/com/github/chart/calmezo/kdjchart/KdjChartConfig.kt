// Stand-in for the stock-chart library com.github.chart (not published anywhere):
// the settings of a child chart. The stand-in keeps every setting it is given; its plain
// renderer uses the height.
package com.github.chart.calmezo.kdjchart

import com.github.chart.calmezo.base.BaseChildChartConfig
import com.github.chart.calmezo.base.BaseLabelConfig
import com.github.chart.calmezo.base.IndexStyle

class KdjChartConfig : BaseChildChartConfig() {
    //GENERATED
    @set:JvmName("assignChartHeight")
    @get:JvmName("readChartHeight")
    var chartHeight: Int
        get() = height
        set(value) {
            height = value
        }

    @set:JvmName("assignMarginTop")
    @get:JvmName("readMarginTop")
    var marginTop: Int = 0

    @set:JvmName("assignLabel")
    @get:JvmName("readLabel")
    var label: BaseLabelConfig? = null

    @set:JvmName("assignIndexStyle")
    @get:JvmName("readIndexStyle")
    var indexStyle: IndexStyle? = null

}
