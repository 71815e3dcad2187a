/*
 * Handles the time picker's confirm. It saves the picked minute interval to UserPrefs. If the last
 * chart tab holds a KLineFragment, it relabels that tab with the interval plus a string resource
 * and switches the chart to the matching K-line type.
 */
package fragment

import android.annotation.SuppressLint

import app.UserPrefs

import com.sylelix.mp.R

import popWindow.TimePickerPopupWindow
import utils.StockUtils

class QuoteDetailIntervalPickListener(private val quoteDetail: StockDetailFragment) :
    TimePickerPopupWindow.TimeCallback {

    @SuppressLint("SetTextI18n")
    override fun confirm(interval: Int) {
        // The interval is saved before the type check, so it is stored even when the last tab is
        // not a KLineFragment.
        UserPrefs.saveKlineMin(interval)
        // Only the last tab is affected. An empty chartFragments gives index -1, and a null
        // chartTabs throws at the !!.
        val index = quoteDetail.chartFragments.lastIndex
        val frag = quoteDetail.chartFragments[index]
        if (frag is KLineFragment) {
            quoteDetail.chartTabs!!.getTitleView(index).text =
                "$interval" + StockUtils.getStringRes(quoteDetail.mContext, R.string.uf)
            val klineType = getKLineType(interval)
            frag.updateType(klineType, false)
        }
    }

    // Maps the picked minute interval to the K-line chart type
    private fun getKLineType(interval: Int): Int {
        // For example, 15 maps to 12. Any interval other than 5, 15, 30 or 60 falls back to 10.
        return when (interval) {
            5 -> {
                11
            }
            15 -> {
                12
            }
            30 -> {
                13
            }
            60 -> {
                14
            }
            else -> {
                10
            }
        }
    }
}
