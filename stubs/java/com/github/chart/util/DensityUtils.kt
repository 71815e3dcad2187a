// Stand-in for the stock-chart library com.github.chart (not published anywhere):
// dp to pixels.
package com.github.chart.util

import android.content.Context

object DensityUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun toPx(context: Context, dp: Float): Int = dpToPx(context, dp)

    @JvmStatic
    fun toPixels(context: Context, dp: Float): Int = dpToPx(context, dp)
}
