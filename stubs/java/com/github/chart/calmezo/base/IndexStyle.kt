// Stand-in for the stock-chart library com.github.chart (not published anywhere):
// the index a chart shows (MA, EMA, BOLL, MACD, KDJ, RSI or volume) and how its values are
// labelled. The plain renderer draws no index lines.
package com.github.chart.calmezo.base

sealed class IndexStyle(
    var textSize: Float,
    var textColor: Int,
    var colors: List<Int>,
    var textMarginLeft: Float,
    var format: ((Int, Double?) -> String)?,
) {
    class MaIndex(textSize: Float = 0f, textColor: Int = 0, colors: List<Int> = emptyList(), textMarginLeft: Float = 0f, format: ((Int, Double?) -> String)? = null) :
        IndexStyle(textSize, textColor, colors, textMarginLeft, format)

    class EmaIndex(textSize: Float = 0f, textColor: Int = 0, colors: List<Int> = emptyList(), textMarginLeft: Float = 0f, format: ((Int, Double?) -> String)? = null) :
        IndexStyle(textSize, textColor, colors, textMarginLeft, format)

    class BollIndex(textSize: Float = 0f, textColor: Int = 0, colors: List<Int> = emptyList(), textMarginLeft: Float = 0f, format: ((Int, Double?) -> String)? = null) :
        IndexStyle(textSize, textColor, colors, textMarginLeft, format)

    class MacdIndex(textSize: Float = 0f, textColor: Int = 0, colors: List<Int> = emptyList(), textMarginLeft: Float = 0f, format: ((Int, Double?) -> String)? = null) :
        IndexStyle(textSize, textColor, colors, textMarginLeft, format)

    class KdjIndex(textSize: Float = 0f, textColor: Int = 0, colors: List<Int> = emptyList(), textMarginLeft: Float = 0f, format: ((Int, Double?) -> String)? = null) :
        IndexStyle(textSize, textColor, colors, textMarginLeft, format)

    class RsiIndex(textSize: Float = 0f, textColor: Int = 0, colors: List<Int> = emptyList(), textMarginLeft: Float = 0f, format: ((Int, Double?) -> String)? = null) :
        IndexStyle(textSize, textColor, colors, textMarginLeft, format)

    class VolumeIndex(textSize: Float = 0f, textColor: Int = 0, colors: List<Int> = emptyList(), textMarginLeft: Float = 0f, format: ((Int, Double?) -> String)? = null) :
        IndexStyle(textSize, textColor, colors, textMarginLeft, format)
}
