/*
 * Suspend extensions for the IPO record screen. One reloads the screen after an order change, and
 * one only closes the progress dialog. Three private helpers open LoginCounterActivity with the
 * result's code and a fixed type of 0, 1 or 2. The login helpers do nothing when the receiver
 * Context is null.
 */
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
internal suspend fun IPORecordDetailsActivity.orderChangedCoroutine(bean: SubscribeRecordBean) {
    initData()
    dismissProgressDialog()
    // Subscribers to ChangeOrderEvent receive only the record's symbol, not the whole record.
    EventBus.getDefault().post(ChangeOrderEvent(bean.symbol))
    StockUtils.logMessage(StockUtils.getStringRes(this, R.string.p7))
}

/**
 * Wraps dismissProgressDialog so callers can use it as a suspend step.
 */
internal suspend fun IPORecordDetailsActivity.dismissProgressCoroutine() {
    dismissProgressDialog()
}

/**
 * Differs from the type 1 and 2 helpers only in the "type" extra.
 */
private suspend fun Context?.loginCounterType0Coroutine(result: HttpResult<*>) {
    // The this?.run guard skips building and starting the intent when the Context is null.
    this?.run {
        val intent = Intent(this, LoginCounterActivity::class.java)
        val bundle = Bundle()
        // Both values are stored as Int extras under the keys "code" and "type".
        bundle.putInt("code", result.code)
        bundle.putInt("type", 0)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}

/**
 * Same steps as the type 0 helper, with "type" set to 1.
 */
private suspend fun Context?.loginCounterType1Coroutine(result: HttpResult<*>) {
    this?.run {
        val intent = Intent(this, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 1)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}

/**
 * Same steps as the type 0 helper, with "type" set to 2.
 */
private suspend fun Context?.loginCounterType2Coroutine(result: HttpResult<*>) {
    this?.run {
        val intent = Intent(this, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 2)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
