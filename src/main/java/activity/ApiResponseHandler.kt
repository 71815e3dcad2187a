/*
 * Sends the profile-update request and turns every outcome into a HttpResult, then reacts to its
 * code. A thrown request error becomes an error result through the factory, so the function always
 * returns a result rather than throwing. Code 1 returns at once; other codes show a message, log,
 * open the login screen or post an EventBus event. Work that touches the UI switches to
 * Dispatchers.Main, because the caller's dispatcher is not fixed here.
 */
package activity

import android.content.Context
import app.AppConfig
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

internal suspend fun PersonDataActivity.ApiResponseHandler(
    showDialog: Boolean,
    context: Context?,
    params: JSONObject
): HttpResult<Any> {
    // A failed request is turned into an error result instead of being rethrown
    val result = runCatching { ApiClients.getService(this, false).updateUserProfile(params) }.getOrElse { throwable ->
        HttpErrorHandler.ErrorResultFactory.create<Any>(context, throwable).apply {
            LogUtils.error("ApiCaller", throwable.message)
        }
    }
    // Code 1 counts as success and skips all handling below.
    if (result.code == 1) return result
    val resultCode = result.code
    when (resultCode) {
        500 -> withContext(Dispatchers.Main) {
            ServerErrorToast()
        }
        400 -> withContext(Dispatchers.Main) {
            ParamErrorToast()
        }
        504 -> LogUtils.warn("断网中，没有网络缓存")
        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.warn("网络连接超时或者网络连接不可达")
        HttpErrorHandler.CODE_IO -> LogUtils.info("IO异常")
        HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.info("---->数据拉取失败")
        // Codes 1100201, 402 and 1110301 redirect only when showDialog is true, but 401 always
        // opens the login action.
        1100201 -> if (showDialog) withContext(Dispatchers.Main) {
            LoginRedirectType2(context, result)
        }
        401 -> withContext(Dispatchers.Main) {
            openLoginAction(context, result)
        }
        402 -> if (showDialog) withContext(Dispatchers.Main) {
            LoginRedirectType0(context, result)
        }
        1110301 -> if (showDialog) withContext(Dispatchers.Main) {
            LoginRedirectType1(context, result)
        }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // A missing networkStatus entry reads as 1, so the message is shown unless another
            // value was stored.
            val networkStatus = Hawk.get<Int>("networkStatus", 1)
            if (networkStatus == 1) withContext(Dispatchers.Main) {
                ResultMessageToast(result)
            }
        }
        // Codes in the registry are broadcast instead of being shown directly
        else -> if (!(AppConfig.ErrorCodeRegistry.whitelist.contains(resultCode))) {
            // A null msg shows nothing.
            result.msg?.let {
                withContext(Dispatchers.Main) {
                    MessageToast(it)
                }
            }
        } else {
            // Listeners get only the code, not the message.
            EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
        }
    }
    // Failures are returned too, so callers must check the code themselves.
    return result
}
