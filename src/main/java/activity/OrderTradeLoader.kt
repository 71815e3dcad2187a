/*
 * Applies a loaded order-trade result to the activity. It stops the loading indicators, stores the
 * user and config, and derives trade limits, using zero wherever data is missing. It then
 * refreshes the display and submits any pending order once the data has arrived.
 */
package activity

import android.view.View
import bean.HttpResult
import bean.OrderTradeBean
import kotlinx.coroutines.CoroutineScope
import utils.StockUtils

internal suspend fun CoroutineScope.OrderTradeLoader(
    activity: FirmBargainTRSActivity,
    httpResult: HttpResult<OrderTradeBean>
) {
    activity.binding.progressBar.visibility = View.GONE
    activity.binding.loadingView.finishRefresh()

    activity.orderUser = httpResult.data?.user
    activity.orderConfig = httpResult.data?.config
    activity.configEdited = true

    activity.lotSize = activity.orderUser?.assetType ?: 0
    // When modifying an order, the quantity already placed counts as available again
    activity.restNum =
        if (activity.isModifyOrder) (activity.orderUser?.restNum ?: 0.0) + activity.getTradeNum() else (activity.orderUser?.restNum
            ?: 0.0)
    activity.orderStep = activity.orderUser?.enableBalance ?: 0.0
    activity.maxBuyAmount = activity.orderUser?.remainInvestmentPower ?: 0.0
    // A negative remaining investment power is clamped, so -50.0 becomes a maximum buy amount of
    // 0.0.
    if (activity.maxBuyAmount < 0.0) {
        activity.maxBuyAmount = 0.0
    }
    activity.maxSellAmount = activity.orderUser?.usablePower ?: 0.0
    activity.binding.totalAmount.text = StockUtils.formatAmount(activity, activity.baseAmount + activity.extraAmount)
    activity.refreshTradeInfo()
    // Trade type 1 submits a buy order, and any other value submits a sell order.
    if (activity.isPendingSubmit) {
        if (activity.tradeType == 1) {
            activity.submitBuyOrder()
        } else {
            activity.submitSellOrder()
        }
    }
}
