/*
 * Receives the minute interval picked in the time picker and turns it into a K-line type code. It
 * then saves the interval and, if the last chart tab holds a KLineFragment, renames that tab and
 * reloads its chart.
 */
package fragment

import android.annotation.SuppressLint
import app.UserPrefs
import com.sylelix.mp.R
import popWindow.TimePickerPopupWindow
import utils.StockUtils

class IntervalPickListener(private val fragment: StockDetailFragment) :
    TimePickerPopupWindow.TimeCallback {
    @SuppressLint("SetTextI18n")
    override fun confirm(min: Int) {
        // For example, 15 gives 12 and 60 gives 14. Any value other than 5, 15, 30 or 60 falls
        // through to 10.
        val type = if (min == 5) {
            // 5分k
            11
        } else {
            if (min == 15) {
                // 15分k
                12
            } else {
                if (min == 30) {
                    // 30分k
                    13
                } else {
                    if (min == 60) {
                        // 60分k
                        14
                    } else {
                        10
                    }
                }
            }
        }
        // The interval is saved even when the last tab is not a KLineFragment.
        UserPrefs.saveKlineMin(min)
        val index = fragment.chartFragments.lastIndex
        val f = fragment.chartFragments[index]
        // Only the last chart fragment is checked. If it is not a KLineFragment, the tab label and
        // chart stay unchanged.
        if (f is KLineFragment) {
            // The !! on chartTabs throws if the tab view is still null when a time is confirmed.
            fragment.chartTabs!!.getTitleView(index)
                .setText("$min${StockUtils.getString(fragment.mContext, R.string.uf)}")
            f.updateType(type, false)
        }
    }
}
