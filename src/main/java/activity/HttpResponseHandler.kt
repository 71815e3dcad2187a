/*
 * Submits an amend order with the given params and turns every non-success code into a side
 * effect: login redirects, toasts, logs, an EventBus event or a message on the main thread. The
 * result is returned to the caller whichever branch runs.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

internal suspend fun handleResponse(
    context: Context,
    showError: Boolean,
    activity: FirmBargainTRSActivity,
    params: HashMap<String, Any>
): HttpResult<Any> {
    // Exceptions from the call become an error HttpResult and are logged, so failures reach the
    // code dispatch below.
    val result = runCatching {
        ApiClients.getDefaultApi(activity).submitAmendOrder(params)
    }.getOrElse { throwable ->
        HttpErrorHandler.ExceptionConverter.convert(context, throwable)
            .also { LogUtils.logError("ApiCaller", throwable.message) }
    }

    // Code 1 means success and skips all error handling.
    if (result.code == 1) {
        return result
    }

    when (result.code) {
        HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarn("---->数据拉取失败")
        // UI work is switched to the main thread because this suspend function may run elsewhere.
        401 -> withContext(Dispatchers.Main) { loginActivityRedirect(context, result) }
        // Codes 402, 1110301 and 1100201 open the counter login screen with type 0, 1 or 2, only
        // when showError is true.
        402 -> if (showError) withContext(Dispatchers.Main) { loginCounterTypeZeroRedirect(context, result) }
        500 -> withContext(Dispatchers.Main) { serverErrorToast() }
        400 -> withContext(Dispatchers.Main) { paramErrorToast() }
        1110301 -> if (showError) withContext(Dispatchers.Main) { loginCounterTypeOneRedirect(context, result) }
        1100201 -> if (showError) withContext(Dispatchers.Main) { loginCounterTypeTwoRedirect(context, result) }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // The message shows only when the stored network status is 1, also the default when
            // none is stored.
            val status: Int? = Hawk.get("networkStatus", 1)
            if (status == 1) {
                withContext(Dispatchers.Main) { showResultMessage(result) }
            }
        }
        504 -> LogUtils.logInfo("断网中，没有网络缓存")
        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
        HttpErrorHandler.CODE_IO -> {
            LogUtils.logWarn("IO异常")
        }
        else -> {
            // Whitelisted codes go to EventBus subscribers instead of showing msg.
            if (AppConstants.ErrorCodes.ErrorCodeWhitelist.codes().contains(result.code)) {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            } else {
                result.msg?.let {
                    withContext(Dispatchers.Main) { showMessage(it) }
                }
            }
        }
    }

    return result
}
