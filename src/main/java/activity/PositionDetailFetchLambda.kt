/*
 * Requests simulated position detail, then maps the result code to one side effect: a message, a
 * login or counter-login screen, a log line, or an EventBus event. A failed request becomes an
 * error result from HttpErrorHandler instead of an exception. The result always goes back to the
 * caller. UI work is switched to Dispatchers.Main with withContext, so the function can be called
 * from a background dispatcher.
 */
package activity

import app.AppConstants
import android.content.Context
import bean.HttpResult
import bean.PositionDetailBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

suspend fun fetchPositionDetail(
    context: Context,
    shouldNavigate: Boolean,
    owner: SimulateFirmBargainActivity,
    params: JSONObject
): HttpResult<PositionDetailBean> {
    // Any throwable from the request is logged by its message and replaced with an error result
    // that the factory builds from it.
    val result = runCatching {
        ApiClients.getDefaultApi(owner).getSimulatePositionInfo(params)
    }.getOrElse { throwable ->
        HttpErrorHandler.ErrorResultFactory
            .createErrorResult<PositionDetailBean>(context, throwable)
            .also {
                LogUtils.logError("ApiCaller", throwable.message)
            }
    }

    when (result.code) {
        // Code 1 means success and returns with no side effect.
        1 -> return result
        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.logWarn("---->数据拉取失败")
            return result
        }
        500 -> {
            withContext(Dispatchers.Main) { showServerError() }
            return result
        }
        400 -> {
            withContext(Dispatchers.Main) { showParamError() }
            return result
        }
        401 -> {
            withContext(Dispatchers.Main) { openLoginActivity(context, result) }
            return result
        }
        402 -> {
            // The counter-login screens open only when shouldNavigate is true. The result is
            // returned in either case.
            if (shouldNavigate) {
                withContext(Dispatchers.Main) { openLoginCounterType0(context, result) }
            }
            return result
        }
        1100201 -> {
            if (shouldNavigate) {
                withContext(Dispatchers.Main) { openLoginCounterType2(context, result) }
            }
            return result
        }
        1110301 -> {
            if (shouldNavigate) {
                withContext(Dispatchers.Main) { openLoginCounterType1(context, result) }
            }
            return result
        }
        504 -> {
            LogUtils.logInfo("断网中，没有网络缓存")
            return result
        }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // A message is shown only when the stored networkStatus is 1, and 1 is also the
            // default when no value is stored.
            if (Hawk.get<Int>("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) { ShowResultMessage(result) }
            }
        }
        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
        HttpErrorHandler.CODE_IO -> LogUtils.logWarn("IO异常")
        else -> {
            // For codes outside the whitelist, the server's msg is shown if it is not null.
            // Whitelisted codes show nothing.
            if (!AppConstants.ErrorCodeWhitelist.whitelist().contains(result.code)) {
                result.msg?.let { message ->
                    withContext(Dispatchers.Main) { ShowMessage(message) }
                }
            } else {
                // Registered error codes are broadcast instead of shown
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
        }
    }
    // Unknown, timeout, IO and all other codes reach this return, because the earlier branches
    // return directly.
    return result
}
