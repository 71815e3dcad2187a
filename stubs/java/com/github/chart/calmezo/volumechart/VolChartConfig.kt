// Stand-in for the stock-chart library com.github.chart (not published anywhere):
// the settings of a child chart. The stand-in keeps every setting it is given; its plain
// renderer uses the height.
package com.github.chart.calmezo.volumechart

import com.github.chart.calmezo.base.AxisLabelConfig
import com.github.chart.calmezo.base.BaseChildChartConfig
import com.github.chart.calmezo.base.LabelStyle
import com.github.chart.calmezo.base.ValueLabelConfig

class VolChartConfig : BaseChildChartConfig() {
    //GENERATED
    @set:JvmName("assignBarWidth")
    @get:JvmName("readBarWidth")
    var barWidth: Float = 0f

    fun setBarWidth(value: Float) {
        barWidth = value
    }

    @set:JvmName("assignBarSpacing")
    @get:JvmName("readBarSpacing")
    var barSpacing: Int = 0

    @set:JvmName("assignBarAlpha")
    @get:JvmName("readBarAlpha")
    var barAlpha: Float = 0f

    @set:JvmName("assignBarRatio")
    @get:JvmName("readBarRatio")
    var barRatio: Float = 0f

    fun setBarRatio(value: Float) {
        barRatio = value
    }

    @set:JvmName("assignPaddingTop")
    @get:JvmName("readPaddingTop")
    var paddingTop: Float = 0f

    fun setPaddingTop(value: Float) {
        paddingTop = value
    }

    @set:JvmName("assignAxisConfig")
    @get:JvmName("readAxisConfig")
    var axisConfig: AxisLabelConfig? = null

    @set:JvmName("assignTopLabel")
    @get:JvmName("readTopLabel")
    var topLabel: ValueLabelConfig? = null

    fun setTopLabel(value: ValueLabelConfig?) {
        topLabel = value
    }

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

    fun setLabelStyle(value: LabelStyle?) {
        labelStyle = value
    }

}
