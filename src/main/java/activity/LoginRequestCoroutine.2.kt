/*
 * Calls the login API and returns an HttpResult, turning any thrown error into an error result
 * through HttpErrorHandler. The result code then picks a side effect. UI actions run on
 * Dispatchers.Main. Parse, 504, timeout and IO codes are only logged. The three login-counter
 * codes act only when showToast is true. Any other code is either shown as its message or posted
 * as an HttpErrorCodeEvent, depending on a whitelist.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.HttpResult
import bean.LoginBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

//从服务器拿数据
suspend fun requestLogin(
    context: Context,
    showToast: Boolean,
    activity: LoginActivity,
    param: JSONObject
): HttpResult<LoginBean> {
    // Catching Throwable turns network and parsing failures into a result object, so the code
    // dispatch below also runs for failures.
    val result = try {
        ApiClients.getVerboseApi(activity, false).login(param)
    } catch (e: Throwable) {
        HttpErrorHandler.ErrorResultFactory.createErrorResult<LoginBean>(context, e).also {
            LogUtils.logWithTag("ApiCaller", e.message)
        }
    }

    // Code 1 is treated as success and triggers nothing; the result is still returned to the
    // caller.
    when (result.code) {
        1 -> {
            // do nothing
        }
        401 -> {
            // Each UI action is wrapped in withContext(Dispatchers.Main) so this suspend function
            // can be called from a background dispatcher.
            withContext(Dispatchers.Main) {
                OpenLoginActivity(context, result)()
            }
        }
        500 -> {
            withContext(Dispatchers.Main) {
                ServerErrorToast()()
            }
        }
        400 -> {
            withContext(Dispatchers.Main) {
                ParamErrorToast()()
            }
        }
        402 -> {
            // When showToast is false, codes 402, 1110301 and 1100201 are returned without opening
            // any screen.
            if (showToast) {
                withContext(Dispatchers.Main) {
                    OpenLoginCounterType0(context, result).execute()
                }
            }
        }
        1110301 -> {
            if (showToast) {
                withContext(Dispatchers.Main) {
                    OpenLoginCounterType1(context, result).execute()
                }
            }
        }
        1100201 -> {
            if (showToast) {
                withContext(Dispatchers.Main) {
                    OpenLoginCounterType2(context, result).execute()
                }
            }
        }
        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.logError("---->数据拉取失败")
        }
        504 -> {
            LogUtils.logInfo("断网中，没有网络缓存")
        }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // networkStatus defaults to 1 when nothing is stored. The message is shown only when
            // the value equals 1; for example, a stored 0 suppresses it.
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    ResultMessageToast(result)()
                }
            }
        }
        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
        HttpErrorHandler.CODE_IO -> LogUtils.logError("IO异常")
        else -> {
            // Whitelisted codes are not shown here but posted on EventBus for subscribers. Other
            // codes show msg only when it is non-null.
            if (!AppConstants.ErrorCodeWhitelist.eventCodes().contains(result.code)) {
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        showMessage(it)
                    }
                }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
        }
    }

    return result
}
