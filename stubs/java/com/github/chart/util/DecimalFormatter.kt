// Stand-in for the stock-chart library com.github.chart (not published anywhere):
// number formats of the labels.
package com.github.chart.util

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object DecimalFormatter {
    /** The value with exactly [precision] decimals, rounded half up. */
    @JvmStatic
    fun format(value: Double, precision: Int): String {
        val format = DecimalFormat(if (precision > 0) "0." + "0".repeat(precision) else "0", DecimalFormatSymbols(Locale.ENGLISH))
        format.roundingMode = RoundingMode.HALF_UP
        return format.format(value)
    }

    @JvmStatic
    fun format(value: Float, precision: Int): String = format(value.toDouble(), precision)

    @JvmStatic
    fun formatDecimal(value: Float, precision: Int): String = format(value.toDouble(), precision)

    @JvmStatic
    fun formatDecimal(value: Double, precision: Int): String = format(value, precision)

    @JvmStatic
    fun formatPrecision(value: Float, precision: Int): String = format(value.toDouble(), precision)

    @JvmStatic
    fun formatPrecision(value: Double, precision: Int): String = format(value, precision)

    /** A percentage with two decimals. */
    @JvmStatic
    fun formatPercent(value: Double): String = format(value, 2)

    @JvmStatic
    fun formatPercent(value: Float): String = format(value.toDouble(), 2)

    /** An axis label: the value with two decimals. */
    @JvmStatic
    fun formatAxis(value: Float): String = format(value.toDouble(), 2)

    @JvmStatic
    fun formatAxis(value: Double): String = format(value, 2)

    /** The right axis label: the value with two decimals. */
    @JvmStatic
    fun formatRightLabel(value: Float): String = format(value.toDouble(), 2)

    @JvmStatic
    fun formatRightLabel(value: Double): String = format(value, 2)
}
