/*
 * Fetches stock details through the default API client and, on any code other than success, sends
 * the failure to a log line, a message, a login redirect or an event-bus post, then hands back
 * that same result. A thrown exception is turned into a result, so the caller always receives an
 * HttpResult and must check its code itself. Each call that reaches the UI layer first switches to
 * the main dispatcher.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.HttpResult
import bean.StockDetailsBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

suspend fun detailFetchCoroutine(context: Context, isLandChange: Boolean, activity: StockDetailLandActivity, paramMap: HashMap<String, Any>): HttpResult<StockDetailsBean> {
    // Catching Throwable turns every failure here into a result object, and the result built by
    // the error handler carries the code that the branches below match on.
    val responseResult = try {
        ApiClients.getDefaultApi(activity).getStockDetails(paramMap)
    } catch (exception: Throwable) {
        val fromThrowable = HttpErrorHandler.fromThrowable<StockDetailsBean>(context, exception)
        LogUtils.logError("ApiCaller", exception.message)
        fromThrowable
    }
    // Code 1 is the only success value. For example, a 401 result skips this return, opens the
    // login screen, and still reaches the final return with its failing code.
    if (responseResult.code == 1) {
        return responseResult
    } else when (responseResult.code) {
        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.logWarn("---->数据拉取失败")
        }
        504 -> LogUtils.logInfo("断网中，没有网络缓存")
        HttpErrorHandler.CODE_UNKNOWN -> {
            // The message is shown only when the stored networkStatus is 1. A missing key also
            // counts as 1 because of the default.
            if (Hawk.get("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) {
                    resultMessageToast(responseResult)
                }
            }
        }
        HttpErrorHandler.CODE_TIMEOUT -> {
            LogUtils.logInfo("网络连接超时或者网络连接不可达")
        }
        HttpErrorHandler.CODE_IO -> LogUtils.logWarn("IO异常")
        500 -> {
            withContext(Dispatchers.Main) {
                serverErrorToast()
            }
        }
        400 -> {
            withContext(Dispatchers.Main) {
                paramErrorToast()
            }
        }
        401 -> {
            withContext(Dispatchers.Main) {
                LoginActivityLauncher(context, responseResult)
            }
        }
        402 -> {
            // Codes 402, 1110301 and 1100201 redirect only when isLandChange is true. Otherwise
            // they produce no action, and the result is simply returned.
            if (isLandChange)
                withContext(Dispatchers.Main) {
                    loginRedirectTypeZero(context, responseResult)
                }
        }
        1110301 -> {
            if (isLandChange)
                withContext(Dispatchers.Main) {
                    loginRedirectTypeOne(context, responseResult)
                }
        }
        1100201 -> {
            if (isLandChange)
                withContext(Dispatchers.Main) {
                    loginRedirectTypeTwo(context, responseResult)
                }
        }
        else -> {
            // Codes in this list are broadcast as events instead of being shown as a message.
            if (!AppConstants.ErrorCodes.HOLDER.whitelist.contains(responseResult.code)) {
                // A null msg shows nothing, so a code outside the whitelist that has no message
                // passes without any output.
                responseResult.msg?.let {
                    withContext(Dispatchers.Main) {
                        stringMessageToast(it)
                    }
                }
            } else {
                val event = HttpErrorCodeEvent(responseResult.code)
                EventBus.getDefault().post(event)
            }
        }
    }
    return responseResult
}
