/*
 * Runs the success steps in order: it dismisses the progress dialog, logs the Pl string, posts
 * IPOSubSuccessEvent, then opens IPORecordListActivity without a bundle.
 */
package activity

import event.IPOSubSuccessEvent

import com.sylelix.mp.R

import org.greenrobot.eventbus.EventBus

import utils.StockUtils

internal class SubscribeSuccessAction(private val activity: IPOSubscribeActivity) {
    suspend fun run() {
        activity.dismissProgressDialog()
        StockUtils.logMessage(StockUtils.getStringRes(activity, R.string.Pl))
        EventBus.getDefault().post(IPOSubSuccessEvent())
        IPOSubscribeActivity.startActivityNoBundle(activity, IPORecordListActivity::class.java, true)
    }
}
