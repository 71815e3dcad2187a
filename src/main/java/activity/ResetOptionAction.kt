/*
 * Suspend action that closes the progress dialog, swaps the arrow image background, sets the
 * stock's option id to "0" and shows a toast.
 */
package activity

import com.sylelix.mp.R
import kotlinx.coroutines.CoroutineScope
import utils.StockUtils
import utils.ToastUtils2

internal class ResetOptionAction(private val activity: StockDetailsActivity) {
    suspend fun invoke(scope: CoroutineScope) {
        activity.dismissProgressDialog()
        kotlin.run { activity.binding.arrowImage.setBackgroundResource(R.drawable.S9) }
        // Skipped when stockDetails is null, but the image change and the toast still happen.
        activity.stockDetails?.let { it.optionId = "0" }
        ToastUtils2.showToast(StockUtils.getStringRes(activity, R.string.Qn))
    }
}
