// Stand-in for the stock-chart library com.github.chart (not published anywhere):
// the settings of a child chart. The stand-in keeps every setting it is given; its plain
// renderer uses the height.
package com.github.chart.calmezo.labelchart

import com.github.chart.calmezo.base.BaseChildChartConfig
import com.github.chart.calmezo.base.IndexStyle
import com.github.chart.calmezo.base.LabelStyle

class IndexLabelConfig : BaseChildChartConfig() {
    //GENERATED
    @set:JvmName("assignTopMargin")
    @get:JvmName("readTopMargin")
    var topMargin: Int = 0

    @set:JvmName("assignIndexStyle")
    @get:JvmName("readIndexStyle")
    var indexStyle: IndexStyle? = null

    @set:JvmName("assignLabelStyle")
    @get:JvmName("readLabelStyle")
    var labelStyle: LabelStyle? = null

    @set:JvmName("assignStyle")
    @get:JvmName("readStyle")
    var style: LabelStyle?
        get() = labelStyle
        set(value) {
            labelStyle = value
        }

    fun setStyle(value: LabelStyle?) {
        labelStyle = value
    }

}
