// Stand-in for the stock-chart library com.github.chart (not published anywhere):
// the label settings of the child charts: size, colour, padding and how a value is written.
package com.github.chart.calmezo.base

import com.github.chart.calmezo.kchart.KChartAxisConfig.LabelConfig

class BaseLabelConfig(
    var textSize: Float = 0f,
    var textColor: Int = 0,
    var horizontalPadding: Float = 0f,
    var format: ((Double) -> String)? = null,
)

class ValueLabelConfig(
    var textSize: Number = 0,
    var textColor: Int = 0,
    var textPaddingTop: Int = 0,
    var formatter: ((Double) -> String)? = null,
)

class AxisLabelConfig(
    var primaryColor: Int = 0,
    var labelSize: Int = 0,
    var labelOffset: Int = 0,
    var formatAxisLabel: ((Double) -> String)? = null,
)

class ChildLabelConfig(
    textColor: Int = 0,
    var textSkewX: Float = 0f,
    var padding: Int = 0,
    textSize: Float = 0f,
    formatter: ((Double) -> String)? = null,
) : LabelConfig(format = formatter, textSize = textSize.toInt(), textColor = textColor)

/** How the values of the index lines are labelled: each line's colour and text. */
sealed class LabelStyle(
    @set:JvmName("assignTextColor") var textColor: Int,
    @set:JvmName("assignColors") var colors: List<Int>,
) {
    fun setTextColor(color: Int) {
        textColor = color
    }

    fun setColors(colors: List<Int>) {
        this.colors = colors
    }

    var customColor: List<Int>
        get() = colors
        set(value) {
            colors = value
        }

    class Formatted(
        var textSize: Number = 0,
        textColor: Int = 0,
        var textHorizontalPadding: Float = 0f,
        colors: List<Int> = emptyList(),
        var formatter: ((Int, Double?) -> String)? = null,
    ) : LabelStyle(textColor, colors)

    class Custom(
        textColor: Int = 0,
        var intervalMarginL: Float = 0f,
        var intervalMarginR: Int = 0,
        customColor: List<Int> = emptyList(),
        var formatCustomLabel: ((Int, Double?) -> String)? = null,
    ) : LabelStyle(textColor, customColor)
}
