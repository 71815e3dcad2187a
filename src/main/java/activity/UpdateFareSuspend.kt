/*
 * Copies the fare from a fetch result into the activity's tradeFare field and into its trade fare
 * label. It sets a view's text, so it must run on the main thread.
 */
package activity

import bean.FareBean
import bean.HttpResult

import utils.StockUtils

class UpdateFareSuspend(
    private val activity: FirmBargainTRSActivity,
    private val result: HttpResult<FareBean>
) {

    suspend operator fun invoke() {
        // A null data object yields 0.0, so the label then shows a zero amount.
        val fare = result.data?.tradeFare ?: 0.0
        activity.tradeFare = fare
        activity.binding.tvTradeFare.text = StockUtils.formatAmount(activity, activity.tradeFare)
    }
}
