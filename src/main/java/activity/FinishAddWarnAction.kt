/*
 * Finishes the add-warn flow after a save. It closes the progress dialog, notifies the JS bridge
 * and refreshes the warning list through an event. It then returns a result whose code and extras
 * depend on position, and closes the activity.
 */
package activity

import android.content.Intent
import com.sylelix.mp.R
import event.MineWarningListFragmentEvent
import org.greenrobot.eventbus.EventBus
import utils.JsBridge
import utils.StockUtils

class FinishAddWarnAction(private val activity: AddWarnActivity) {
    operator fun invoke() {
        activity.dismissProgressDialog()
        val handler = JsBridge.getHandler()
        handler?.complete("${activity.symbol},add")
        // A blank warnId is treated as "0", so it picks R.string.Zq. Any other id, such as "12",
        // picks R.string.nu.
        val id = activity.warnId.ifBlank { "0" }
        StockUtils.logMessage(StockUtils.getStringRes(activity, if (id == "0") R.string.Zq else R.string.nu))
        EventBus.getDefault().post(MineWarningListFragmentEvent())
        val intent = Intent()
        // A position of -1 returns code 180 with isWarn=1. Any other position returns code 130
        // with that position.
        if (activity.position != -1) {
            intent.putExtra("position", activity.position)
            activity.setResult(130, intent)
        } else {
            intent.putExtra("isWarn", 1)
            activity.setResult(180, intent)
        }
        activity.finish()
    }
}
