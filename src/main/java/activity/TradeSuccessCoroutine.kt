/*
 * Ends a successful trade on FirmBargainTRSActivity. It posts a TradeSuccessEvent with the
 * activity's currency and 1, hides the progress dialog, shows the R.string.rt text and routes back
 * to MainActivity.
 */
package activity

import com.sylelix.mp.R
import event.TradeSuccessEvent
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import utils.ActivityRouter
import utils.StockUtils
import utils.ToastUtils

internal class TradeSuccessCoroutine(private val activity: FirmBargainTRSActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The event is posted before backTo runs, while this activity is still on screen.
        EventBus.getDefault().post(TradeSuccessEvent(FirmBargainTRSActivity.getCurrency(activity), 1))
        activity.dismissProgressDialog()
        ToastUtils.show(StockUtils.getStringRes(activity, R.string.rt))
        ActivityRouter.backTo(MainActivity::class.java)
    }
}
