/*
 * Sends the SMS request built from paramMap, then reacts to any result code other than 1 with a
 * toast, a login or login-counter screen, a log line or an EventBus event. Thrown failures are
 * turned into an HttpResult by HttpErrorHandler instead of escaping. UI work switches to the main
 * dispatcher through withContext, while logging and event posting stay on the caller's dispatcher.
 */
package activity

import android.content.Context
import app.AppConstants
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

internal suspend fun loginRequest(
    context: Context,
    isShowError: Boolean,
    activity: LoginActivity,
    paramMap: JSONObject
): HttpResult<Any> {

    val result = try {
        val service = ApiClients.getVerboseApi(activity, false)
        service.sendMobileSms(paramMap)
    } catch (e: Throwable) {
        HttpErrorHandler.ErrorResultFactory.fromException<Any>(context, e).apply {
            LogUtils.logError("ApiCaller", e.message)
        }
    }

    // Code 1 needs no reaction here, and the result goes straight back to the caller.
    if (result.code == 1) {
    } else {
        when (result.code) {
            500 -> {
                withContext(Dispatchers.Main) {
                    ServerErrorToast()()
                }
            }

            504 -> {
                LogUtils.logWarn("断网中，没有网络缓存")
            }

            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logInfo("---->数据拉取失败")
                //数据拉取失败
            }

            400 -> {
                withContext(Dispatchers.Main) {
                    ParamErrorToast()()
                }
            }


            // Codes 1100201, 1110301 and 402 open the counter screen with types 2, 1 and 0
            // respectively, but only when isShowError is true; 401 reopens the login screen
            // regardless of isShowError.
            1100201 -> {
                if (isShowError) {
                    withContext(Dispatchers.Main) {
                        OpenLoginCounterType2(context, result).execute()
                    }
                }
            }

            1110301 -> {
                if (isShowError) {
                    withContext(Dispatchers.Main) {
                        OpenLoginCounterType1(context, result).execute()
                    }
                }
            }

            401 -> {
                withContext(Dispatchers.Main) {
                    OpenLoginActivity(context, result)()
                }
            }
            402 -> {

                if (isShowError) {
                    withContext(Dispatchers.Main) {
                        OpenLoginCounterType0(context, result).execute()
                    }
                }

            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // The stored networkStatus defaults to 1 when it is absent, and the message toast
                // appears only when it equals 1.
                val networkStatus = Hawk.get<Int>("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        ResultMessageToast(result)()
                    }
                }

            }
            //网络连接超时异常
            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.logWarn("网络连接超时或者网络连接不可达")
            }
            //IO异常
            HttpErrorHandler.CODE_IO -> {
                LogUtils.logInfo("IO异常")
            }

            else -> {//其他错误code
                // Codes outside the whitelist show the server message, which is skipped if msg is
                // null; whitelisted codes are broadcast as HttpErrorCodeEvent for subscribers to
                // handle.
                if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.codes().contains(result.code)) {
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
    }

    // The result is returned unchanged whichever branch ran, so callers can still inspect its
    // code.
    return result
}
