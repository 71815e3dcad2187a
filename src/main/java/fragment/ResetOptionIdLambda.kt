/*
 * Dismisses the progress dialog, then finds the adapter row whose market and symbol match the
 * target, sets its optionId to "0", and refreshes only that row's option status view.
 */
package fragment

import bean.TodayQuotationBean
import com.sylelix.mp.R

class ResetOptionIdLambda(
    private val fragment: WealthFragment,
    private val target: TodayQuotationBean
) {
    suspend operator fun invoke() {
        fragment.dismissProgressDialog()
        val data = fragment.productAdapter.data
        // The first row where both market and symbol are equal wins.
        val pos = data.indexOfFirst {
            it.market == target.market && it.symbol == target.symbol
        }
        // With no match, only the dialog dismissal takes effect.
        if (pos != -1) {
            fragment.productAdapter.data[pos].optionId = "0"
            // partial refresh with the view id as payload
            fragment.productAdapter.notifyItemChanged(pos, R.id.option_status)
        }
    }
}
