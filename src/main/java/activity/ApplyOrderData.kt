/*
 * Copies an order-trade response into FirmBargainActivity's state through its static accessors,
 * then derives the sellable quantity, cash and available amount from the user part and refreshes
 * the views. The user, config and stock are stored first, so the later getOrderUser read sees the
 * user from this response. When the response carries no user, only those stores, the suspended
 * flag, the visibility change and finishRefresh run.
 */
package activity

import android.view.View
import bean.HttpResult
import bean.OrderTradeBean
import utils.StockUtils

internal fun ApplyOrderData(activity: FirmBargainActivity, response: HttpResult<OrderTradeBean>): Unit {

val binding = FirmBargainActivity.getBinding(activity)

    FirmBargainActivity.setOrderUser(activity, response.data?.user)
    FirmBargainActivity.setOrderConfig(activity,
        response.data?.config
    )
    FirmBargainActivity.setOrderStock(activity,
        response.data?.stock
    )
    // Set to true on every call, whatever the response holds.
    FirmBargainActivity.setSuspended(activity, true)
    FirmBargainActivity.getBinding(activity).n4.visibility = View.VISIBLE
    FirmBargainActivity.getBinding(activity).o4.finishRefresh()
    FirmBargainActivity.getOrderUser(activity)?.let { user ->
        FirmBargainActivity.setTradeMode(activity, user.assetType)
        // An amend of position keys "1|2" and "2|1" adds the order's own quantity back. Example:
        // restNum 100 with trade amount 20 gives 120.
        FirmBargainActivity.setSellableQty(activity,
            user.restNum + if (FirmBargainActivity.isModifyOrder(activity) && (FirmBargainActivity.getPositionKey(activity) == "1|2" || FirmBargainActivity.getPositionKey(activity) == "2|1"))  FirmBargainActivity.getTradeNum(activity) else 0.00
        )
        FirmBargainActivity.setAvailableCash(activity, user.enableBalance)
        // Example with ablePower 500 and trade freeze 80: an amend with finance flag 1 gives 80,
        // an amend with any other flag gives 580, and a new order gives 500.
        FirmBargainActivity.setAvailableAmount(
            activity, if (FirmBargainActivity.isModifyOrder(activity)) {

                if (FirmBargainActivity.getFinanceFlag(activity) == 1) FirmBargainActivity.getTradeFreeze(activity) else user.ablePower + FirmBargainActivity.getTradeFreeze(activity)

            } else user.ablePower
        )
        // Reads the value back through the getter, so it must run after setAvailableAmount above.
        binding.U3.text = StockUtils.formatTwoDecimals(FirmBargainActivity.getAvailableAmount(activity))

        // With a low-price warning, the price type is refreshed and the style is picked by
        // direction2: 1 gives the buy style, any other value the sell style.
        if (FirmBargainActivity.isLowPriceWarning(activity)) {
            FirmBargainActivity.refreshPriceTypeStatic(activity)
            if (FirmBargainActivity.getDirection2(activity) == 1) FirmBargainActivity.applyBuyStyleStatic(activity)   else FirmBargainActivity.applySellStyleStatic(activity)
        }

        else { FirmBargainActivity.updateTradeButtonStatic(activity)
        }

        // Fills the field only when it is blank, so any quantity the user already typed is kept.
        if (FirmBargainActivity.isClose(activity) && binding.R3.text.toString().isBlank()) binding.R3.setText(StockUtils.formatWholeDown(FirmBargainActivity.getSellableQty(activity)))
    }
}
