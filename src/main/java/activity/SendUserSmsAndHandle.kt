/*
 * Sends the SMS request through the verbose API client and turns any thrown error into an
 * HttpResult, so every path yields a result. It then branches on the result code: code 1 returns
 * at once, and the others log, run a UI handler on Dispatchers.Main, or post an EventBus event.
 * The same result object is returned afterwards.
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

// ============================================
// 协程版本方法 - sendUserSms
// ============================================

/**
 * 发送用户短信 - 协程版
 */
suspend fun sendUserSmsAndHandle(
    context: Context,
    showError: Boolean,
    activity: ForgetCounterPasswordActivity,
    params: JSONObject
): HttpResult<Any?> {
    // 1. 调用API
    val result = try {
        ApiClients.getVerboseApi(activity, false).sendUserSms(params)
    } catch (e: CancellationException) {
        // Rethrowing here stops the Throwable branch below from turning coroutine cancellation
        // into an error result, so cancellation still reaches the caller.
        throw e
    } catch (e: Throwable) {
        // Any other thrown error is turned into a result here, so the code dispatch below also covers
        // transport failures and the caller always receives an HttpResult.
        HttpErrorHandler.fromThrowable(context, e).also {
            LogUtils.logError("ApiCaller", e.message)
        }
    }
    
    // 2. 根据结果代码处理错误
    when (result.code) {
        // Success returns early, so none of the error handling below runs for code 1.
        1 -> return result
        
        HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logInfo("---->数据拉取失败")
        
        504 -> LogUtils.logWarn("断网中，没有网络缓存")
        
        HttpErrorHandler.CODE_IO -> LogUtils.logInfo("IO异常")
        
        500 -> {
            withContext(Dispatchers.Main) { showServerError() }
        }
        
        400 -> {
            withContext(Dispatchers.Main) { showParamError() }
        }
        
        401 -> {
            withContext(Dispatchers.Main) {
                OpenLoginCoroutine(context, result)(this)
            }
        }
        
        1100201 -> {
            // showError only controls these three codes (1100201, 1110301, 402); the 500, 400 and
            // 401 handlers run whatever it is.
            if (showError) {
                withContext(Dispatchers.Main) {
                    LoginCounterLauncher(context, result)
                }
            }
        }
        
        1110301 -> {
            if (showError) {
                withContext(Dispatchers.Main) {
                    OpenLoginCounterTypeOneCoroutine(context, result)
                }
            }
        }
        
        402 -> {
            if (showError) {
                withContext(Dispatchers.Main) {
                    OpenLoginCounterActivityCoroutine(context, result)
                }
            }
        }
        
        HttpErrorHandler.CODE_UNKNOWN -> {
            // When "networkStatus" has never been stored, the default of 1 applies, so the message
            // is shown.
            val status = Hawk.get("networkStatus", 1)
            if (status == 1) {
                withContext(Dispatchers.Main) {
                    showResultMessage(result)
                }
            }
        }
        
        HttpErrorHandler.CODE_TIMEOUT -> {
            LogUtils.logWarn("网络连接超时或者网络连接不可达")
        }
        
        else -> {
            // Whitelisted codes are not shown as a toast but posted as HttpErrorCodeEvent. Any
            // other code shows msg, and a null msg shows nothing.
            if (result.code !in AppConstants.ErrorCodeWhitelist.whitelist) {
                result.msg?.let { msg ->
                    withContext(Dispatchers.Main) {
                        MessageToastCoroutine(msg)
                    }
                }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
        }
    }
    
    // Every code except 1 ends here after its side effect, so the caller still gets the result and
    // can inspect it.
    return result
}
