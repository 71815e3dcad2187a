// Stand-in for the stock-chart library com.github.chart (not published anywhere): the settings of
// the time bar under the main chart. The stand-in keeps every setting it is given; its plain
// renderer uses the height and text colour.
package com.github.chart.calmezo.timebar

import android.graphics.Color
import com.github.chart.calmezo.base.BaseChildChartConfig

class TimeBarConfig : BaseChildChartConfig() {

    /** What the time bar writes for the market and period. */
    sealed class TimeBarTitle(val name: String) {
        class TimeBarTitleEntry(name: String) : TimeBarTitle(name)
        class TimeBarTitleMinute(name: String) : TimeBarTitle(name)
        class Market(name: String) : TimeBarTitle(name)
        class MarketTitle(name: String) : TimeBarTitle(name)
        class Info(name: String) : TimeBarTitle(name)
    }

    fun barHeight(): Int = height

    //GENERATED
    @set:JvmName("assignTextSize")
    @get:JvmName("readTextSize")
    var textSize: Int = 0

    @set:JvmName("assignTitleTextSize")
    @get:JvmName("readTitleTextSize")
    var titleTextSize: Int
        get() = textSize
        set(value) {
            textSize = value
        }

    @set:JvmName("assignFontSize")
    @get:JvmName("readFontSize")
    var fontSize: Int
        get() = textSize
        set(value) {
            textSize = value
        }

    @set:JvmName("assignTickTextSize")
    @get:JvmName("readTickTextSize")
    var tickTextSize: Int = 0

    @set:JvmName("assignTitleSize")
    @get:JvmName("readTitleSize")
    var titleSize: Int = 0

    fun setTitleSize(value: Int) {
        titleSize = value
    }

    @set:JvmName("assignTextColor")
    @get:JvmName("readTextColor")
    var textColor: Int = Color.GRAY

    @set:JvmName("assignTitleColor")
    @get:JvmName("readTitleColor")
    var titleColor: Int
        get() = textColor
        set(value) {
            textColor = value
        }

    fun setTitleColor(value: Int) {
        textColor = value
    }

    @set:JvmName("assignBackgroundColor")
    @get:JvmName("readBackgroundColor")
    var backgroundColor: Int = 0

    fun setBackgroundColor(value: Int) {
        backgroundColor = value
    }

    @set:JvmName("assignBackground")
    @get:JvmName("readBackground")
    var background: Int
        get() = backgroundColor
        set(value) {
            backgroundColor = value
        }

    @set:JvmName("assignLineColor")
    @get:JvmName("readLineColor")
    var lineColor: Int = 0

    fun setLineColor(value: Int) {
        lineColor = value
    }

    @set:JvmName("assignSplitColor")
    @get:JvmName("readSplitColor")
    var splitColor: Int = 0

    @set:JvmName("assignLineWidth")
    @get:JvmName("readLineWidth")
    var lineWidth: Int = 0

    fun setLineWidth(value: Int) {
        lineWidth = value
    }

    @set:JvmName("assignPadding")
    @get:JvmName("readPadding")
    var padding: Int = 0

    @set:JvmName("assignPaddingTop")
    @get:JvmName("readPaddingTop")
    var paddingTop: Int = 0

    @set:JvmName("assignShowLine")
    @get:JvmName("readShowLine")
    var showLine: Boolean = false

    fun setShowLine(value: Boolean) {
        showLine = value
    }

    @set:JvmName("assignShowTitle")
    @get:JvmName("readShowTitle")
    var showTitle: Boolean = false

    @set:JvmName("assignIsShowTitle")
    @get:JvmName("readIsShowTitle")
    var isShowTitle: Boolean
        get() = showTitle
        set(value) {
            showTitle = value
        }

    @set:JvmName("assignShowDivider")
    @get:JvmName("readShowDivider")
    var showDivider: Boolean = false

    @set:JvmName("assignIsShowDivider")
    @get:JvmName("readIsShowDivider")
    var isShowDivider: Boolean
        get() = showDivider
        set(value) {
            showDivider = value
        }

    @set:JvmName("assignMarket")
    @get:JvmName("readMarket")
    var market: String? = null

    fun setMarket(value: String?) {
        market = value
    }

    @set:JvmName("assignTitle")
    @get:JvmName("readTitle")
    var title: TimeBarTitle? = null

    fun setTitle(value: TimeBarTitle?) {
        title = value
    }

}
