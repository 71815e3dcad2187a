/*
 * Sends the app-init request through the default API client, then reacts to the result code before
 * returning the result unchanged. Exceptions are turned into an HttpResult by HttpErrorHandler, so
 * every path reaches the code dispatch. Login launchers and toasts run on the main dispatcher.
 * Logging and EventBus posts stay on the caller's context.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.HttpResult
import bean.UpDataVBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

/**
 * Can be called from any dispatcher because each UI step is wrapped in withContext. The API client
 * is built from mainActivity, while the error handler and launchers receive context. isQuote gates
 * only the 402, 1100201 and 1110301 redirects, whereas 401 always launches login.
 */
suspend fun MainActivity.UpdateCheckCall(context: Context, isQuote: Boolean, mainActivity: MainActivity, map: HashMap<String, Any>): HttpResult<UpDataVBean> {
    // Any failure of the request is turned into an error result instead of being thrown
    val result: HttpResult<UpDataVBean> = try {
        val rxApiService = ApiClients.getDefaultApi(mainActivity)
        rxApiService.getAppInit(map)
    } catch (e: Throwable) {
        val errorResult: HttpResult<UpDataVBean> = HttpErrorHandler.handleException(context, e)
        LogUtils.logError("ApiCaller", e.message)
        errorResult
    }
    // Every branch returns the same result object, so callers must still check its code. Code 1 is
    // returned with no side effect.
    return when (result.code) {
        1 -> {
            result
        }
        402 -> {
            if (isQuote) {
                withContext(Dispatchers.Main) {
                    loginCounterTypeZeroLauncher(context, result)
                }
            }
            result
        }
        401 -> {
            withContext(Dispatchers.Main) {
                loginActivityLauncher(context, result)
            }
            result
        }
        1100201 -> {
            if (isQuote) {
                withContext(Dispatchers.Main) {
                    loginCounterTypeTwoLauncher(context, result)
                }
            }
            result
        }
        1110301 -> {
            if (isQuote) {
                withContext(Dispatchers.Main) {
                    loginCounterTypeOneLauncher(context, result)
                }
            }
            result
        }
        400 -> {
            withContext(Dispatchers.Main) {
                ParamErrorToast()()
            }
            result
        }
        // The message is shown only when the stored networkStatus is 1. A missing value defaults
        // to 1, so it is shown then too.
        HttpErrorHandler.CODE_UNKNOWN -> {
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    ShowResultMessageCoroutine(result)
                }
            }
            result
        }
        // 504, parse, IO and timeout codes are only logged and show nothing to the user.
        504 -> {
            LogUtils.logInfo("断网中，没有网络缓存")
            result
        }
        500 -> {
            withContext(Dispatchers.Main) {
                ServerErrorToast()()
            }
            result
        }
        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.logWarning("---->数据拉取失败")
            result
        }
        HttpErrorHandler.CODE_IO -> {/*IO异常*/
            LogUtils.logWarning("IO异常")
            result
        }
        HttpErrorHandler.CODE_TIMEOUT -> {/*网络连接超时*/
            LogUtils.logInfo("网络连接超时或者网络连接不可达")
            result
        }
        else -> {
            // A non-whitelisted code toasts the server's msg, or nothing if msg is null. A
            // whitelisted code shows nothing here and instead posts an HttpErrorCodeEvent carrying
            // the code, so code 2001, if whitelisted, posts HttpErrorCodeEvent(2001).
            if (!(AppConstants.ErrorCodeWhitelist.whitelist().contains(result.code))) {
                val str = result.msg
                if (str != null) {
                    withContext(Dispatchers.Main) {
                        StringMessageToast(str)()
                    }
                }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
            result
        }
    }
}
