/*
 * Fetches the OTC funds summary and turns each non-success result code into a side effect: a
 * message passed to StockUtils.logMessage on the main thread, a log line, a login or counter-login
 * screen, or an event-bus post. The extension helpers below update the funds view or the empty
 * state and share a Ref.IntRef counter with other pending requests. Whichever call brings that
 * counter to zero triggers updateTotalAsset, so the counter must start at the number of
 * outstanding requests.
 */
package fragment

import app.AppConstants

import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.AppConfig
import bean.CapitalAccountBean
import bean.FundsInfoBean
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

suspend fun fetchFundsInfo(
    context: Context?,
    needLog: Boolean,
    fragment: AccountOverviewFragment,
    params: HashMap<String, Any>
): HttpResult<FundsInfoBean> {
    // Exceptions are converted into an HttpResult by the error factory, so network failures reach
    // the code checks below as ordinary codes.
    val resp = try {
        ApiClients.getVerboseApi(fragment.mContext, false).getOtcSummaryTotal(params)
    } catch (e: Throwable) {
        HttpErrorHandler.ErrorResultFactory.toResult(context, e).also {
            LogUtils.logError("ApiCaller", e.message)
        }
    }

    // Code 1 means success and skips all error handling.
    if (resp.code == 1) return resp

    when (resp.code) {
        400 -> {
            withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
        }
        401 -> withContext(Dispatchers.Main) {
            fragment.startLoginActivity(context, resp)
        }
        // needLog gates the screens for 1100201, 1110301 and 402; when it is false, these codes
        // produce no side effect but are still returned.
        1100201 -> if (needLog) {
            withContext(Dispatchers.Main) { OpenCounterActivityType2(context, resp)() }
        }
        1110301 -> if (needLog) {
            withContext(Dispatchers.Main) { OpenCounterActivityType1(context, resp)() }
        }
        402 -> if (needLog) {
            withContext(Dispatchers.Main) { fragment.startCounterLoginActivity(context, resp) }
        }
        HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarning("---->数据拉取失败")
        500 -> {
            withContext(Dispatchers.Main) {
                StockUtils.logMessage("server error")
            }
        }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // Only surface the message while the network is flagged as available
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) { StockUtils.logMessage(resp.msg) }
            }
        }
        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
        HttpErrorHandler.CODE_IO -> LogUtils.logWarning("IO异常")
        504 -> LogUtils.logInfo("断网中，没有网络缓存")
        else -> {
            // Whitelisted codes are broadcast as HttpErrorCodeEvent instead of being shown; any
            // other code shows msg only when msg is non-null.
            if (resp.code in AppConstants.ErrorCodeWhitelist.codes()) {
                EventBus.getDefault().post(HttpErrorCodeEvent(resp.code))
            } else {
                resp.msg?.let {
                    withContext(Dispatchers.Main) { StockUtils.logMessage(it) }
                }
            }
        }
    }
    // Every failing path still returns resp, so the caller can inspect the code.
    return resp
}

internal fun AccountOverviewFragment.updateFundsView(
    counter: Ref.IntRef,
    fundsResp: HttpResult<CapitalAccountBean?>
) {
    // The counter is decremented before the zero check, so the total is updated only after the
    // last pending request finishes.
    counter.element--
    capitalAccount = fundsResp.data
    contentBinding.refreshLayout.finishRefresh()
    contentBinding.contentLayout.visibility = View.VISIBLE
    contentBinding.emptyLayout.visibility = View.GONE
    refreshSummary(2)
    if (counter.element == 0) updateTotalAsset()
}

internal fun AccountOverviewFragment.showEmptyState(counter: Ref.IntRef) {
    counter.element--
    contentBinding.refreshLayout.finishRefresh(false)
    contentBinding.contentLayout.visibility = View.GONE
    contentBinding.emptyLayout.visibility = View.VISIBLE
    // Cleared before refreshSummary(2) runs, so the summary sees no account.
    capitalAccount = null
    refreshSummary(2)
    if (counter.element == 0) updateTotalAsset()
}

/**
 * Used by requests that finish without touching this view but must still count toward the total.
 */
internal fun AccountOverviewFragment.decrementCounter(counter: Ref.IntRef) {
    counter.element--
    if (counter.element == 0) updateTotalAsset()
}

fun AccountOverviewFragment.startLoginActivity(context: Context?, resp: HttpResult<*>) {
    // A null context means no screen is started.
    context?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", resp.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}

fun AccountOverviewFragment.startCounterLoginActivity(context: Context?, resp: HttpResult<*>) {
    context?.let {
        val intent = Intent(it, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", resp.code)
        // Unlike the LoginActivity intent, this one also carries "type" 0.
        bundle.putInt("type", 0)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
