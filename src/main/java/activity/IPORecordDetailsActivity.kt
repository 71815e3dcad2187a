package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity

import androidx.lifecycle.lifecycleScope

import bean.HttpResult
import bean.SubscribeRecordBean

import com.sylelix.mp.R

import event.ChangeOrderEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import popWindow.OrderPopWindow2
import popWindow.SubscribeRecordPopup

import razerdp.basepopup.BasePopupWindow

import utils.StockUtils

/**
 * Data reloads and the dialog closes before ChangeOrderEvent goes out with the record's symbol.
 */
private suspend fun IPORecordDetailsActivity.orderChangedCoroutine(bean: SubscribeRecordBean) {
    initData()
    dismissProgressDialog()
    EventBus.getDefault().post(ChangeOrderEvent(bean.symbol))
    StockUtils.logMessage(StockUtils.getStringRes(this, R.string.p7))
}

private suspend fun IPORecordDetailsActivity.dismissProgressCoroutine() {
    dismissProgressDialog()
}

/**
 * With a null context nothing opens. The result code travels under "code".
 */
private suspend fun Context?.loginRedirectCoroutine(result: HttpResult) {
    this?.run {
        val intent = Intent(this, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}

/**
 * Differs from the type 1 and 2 helpers only in the "type" extra.
 */
private suspend fun Context?.loginCounterType0Coroutine(result: HttpResult) {
    this?.run {
        val intent = Intent(this, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 0)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}

private suspend fun Context?.loginCounterType1Coroutine(result: HttpResult) {
    this?.run {
        val intent = Intent(this, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 1)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}

private suspend fun Context?.loginCounterType2Coroutine(result: HttpResult) {
    this?.run {
        val intent = Intent(this, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 2)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
class IPORecordDetailsActivity {
    class PopupActionListener(private val activity: IPORecordDetailsActivity) : OrderPopWindow2.OnOrderConfirmListener {
        override fun onConfirm(financeAmount: Int, financeRatio: Double) {
            activity.invokeSubmitAction(financeAmount)
        }

        override fun onCancel() {
            // Gears load only while the dialog has none, so cancelling again reuses the list from
            // the first load.
            if (!activity.invokeGearDialog().hasGears()) {
                activity.lifecycleScope.launch {
                    val list = activity.invokeLoadGearList()
                    withContext(Dispatchers.Main) { activity.invokeGearDialog().setGears(list) }
                }
            }
            // Runs apart from the gear load, and both end if the lifecycle scope is cancelled.
            activity.lifecycleScope.launch {
                val dingliAmount = activity.invokeLoadAvailableBalance()
                // Example: a balance of 1000, applyAmount 500 and financeAmount 200 give 1300.
                // With no record, both terms are 0 and only the balance counts.
                withContext(Dispatchers.Main) {
                    // Balance plus this record's applied amount, minus its financed part
                    val available = dingliAmount + (activity.getSubscribeRecord()?.applyAmount ?: 0.0) - (activity.getSubscribeRecord()?.financeAmount ?: 0.0)
                    // With no record the ratio is 0.0.
                    activity.invokeGearDialog().updateAmounts(available, activity.getSubscribeRecord()?.financeRatio ?: 0.0)
                }
            }
            // This is shown right away, before either launch finishes, so the gears and amounts
            // arrive in a dialog that is already open.
            activity.invokeGearDialog().linkTo(activity.invokeSubscribeDialog().subNumView).setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM).setBackgroundColor(android.R.color.transparent).showPopupWindow(activity.invokeSubscribeDialog().subNumView)
        }
    }

    class ConfirmCallback(private val activity: IPORecordDetailsActivity) : SubscribeRecordPopup.SubscribeConfirmListener {
        override fun confirm() {
            activity.invokeCancelOrder()
        }
    }
}
