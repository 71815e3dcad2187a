/*
 * Sets the quantity field's hint on the bargain screen from the activity's state, and when
 * isChangeNum is 1 also pre-fills the field with dealNum.
 */
package activity

import com.sylelix.mp.R
import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

class HintUpdater(private val activity: SimulateFirmBargainActivity) {
    /**
     * Reads and writes the activity's views directly, so callers must run it on the main thread.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Direction 1 hints maxQty; every other direction hints dealNum instead.
        if (activity.direction == 1) {
            activity.bindingView.editNum.hint = StockUtils.getStringFormat(activity, R.string.Sz, "${activity.maxQty}")
        } else {
            if (activity.isChangeNum == 1) { // 预先填入可用数量
                activity.bindingView.editNum.setText(activity.dealNum.toString())
            }
            activity.bindingView.editNum.hint = StockUtils.getStringFormat(activity, R.string.Sz, "${activity.dealNum}")
        }
    }
}
