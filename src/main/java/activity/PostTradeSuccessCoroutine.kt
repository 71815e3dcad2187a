/*
 * After a trade, posts a TradeSuccessEvent with the activity's currency and 0, dismisses the
 * progress dialog, shows a toast and opens MainActivity, in that order.
 */
package activity

import com.sylelix.mp.R
import event.TradeSuccessEvent
import org.greenrobot.eventbus.EventBus
import utils.ActivityRouter
import utils.StockUtils
import utils.ToastUtils

suspend fun PostTradeSuccessCoroutine(trade: FirmBargainActivity) {
    EventBus.getDefault().post(TradeSuccessEvent(trade.getCurrency(), 0))
    trade.dismissProgressDialog()
    ToastUtils.show(StockUtils.getStringRes(trade, R.string.rt))
    ActivityRouter.open(MainActivity::class.java)
}
