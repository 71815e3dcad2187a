/*
 * Fetches the broker list page from the server and returns the HttpResult whether it succeeds or
 * fails. When the code is not 1, the failure is dispatched by code in one of four ways: a dialog
 * or toast on the main thread, a log line, an HttpErrorCodeEvent on EventBus, or nothing.
 * Exceptions from the call become error results, so thrown failures go through the same dispatch.
 * Login dialogs for 402, 1100201 and 1110301 appear only when cancel is true.
 */
package fragment

import android.content.Context
import app.AppConstants
import bean.BrokerIdBean
import bean.HttpResult
import bean.PageListBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

/**
 * brokerId 分页拉取，失败时按错误码处理
 */
suspend fun brokerIdPageFetch(
    context: Context,
    cancel: Boolean,
    fragment: StockDetailFragment
): HttpResult<PageListBean<BrokerIdBean>> {
    val response = try {
        ApiClients.getApiForServer(fragment.mContext, 0).getBrokerList()
    } catch (e: Throwable) {
        // The thrown exception becomes an HttpResult carrying an error code, which then goes
        // through the same code dispatch below.
        val error = HttpErrorHandler.toErrorResult(context, e)
        LogUtils.logTagged("ApiCaller", e.message)
        error
    }
    // Code 1 means success and skips all error handling.
    if (response.code == 1) return response
    when (response.code) {
        // UI work is moved to Dispatchers.Main because this suspend function may be running on a
        // background dispatcher.
        500 -> withContext(Dispatchers.Main) {
            showServerErrorCoroutine()
        }
        400 -> withContext(Dispatchers.Main) {
            showParamErrorCoroutine()
        }
        401 -> withContext(Dispatchers.Main) { startLoginActivityCoroutine(context, response) }
        402 -> if (cancel) withContext(Dispatchers.Main) { openLoginCounterType0Coroutine(context, response) }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // The unknown-error message is shown only when the stored networkStatus is 1. A
            // missing value also counts as 1.
            val networkStatus = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) { showResultMessageCoroutine(response) }
            }
        }
        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
        HttpErrorHandler.CODE_IO -> LogUtils.logDebug("IO异常")
        1100201 -> if (cancel) withContext(Dispatchers.Main) {
            openLoginCounterType2Coroutine(context, response)
        }
        1110301 -> if (cancel) withContext(Dispatchers.Main) {
            openLoginCounterType1Coroutine(context, response)
        }
        504 -> LogUtils.logInfo("断网中，没有网络缓存")
        HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logDebug("---->数据拉取失败")
        else -> {
            // Codes in the HOLDER list are sent to EventBus subscribers. Any other code shows its
            // msg as a toast, and if msg is null nothing is shown.
            if (response.code in AppConstants.ErrorCodes.HOLDER.getEventCodes()) {
                EventBus.getDefault().post(HttpErrorCodeEvent(response.code))
            } else if (response.msg != null)
                withContext(Dispatchers.Main) {
                    showMessageToast(response.msg!!)
                }
        }
    }
    // Failures are returned too, so the caller can check response.code itself.
    return response
}
