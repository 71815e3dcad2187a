/*
 * Calls resetAccountPass on the verbose API with the given parameter map. Thrown errors are
 * converted into an HttpResult by the error factory, so callers get a result to inspect. The
 * function then branches on result.code. Success and the parse, offline, timeout and IO codes only
 * log. The server, parameter, login and unknown codes switch to the main dispatcher to show a
 * message or start a login screen, and some of these do so only when shouldShowToast is true.
 * Whitelisted codes are broadcast on EventBus. Every branch hands back the same result object.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.HttpResult
import bean.UserCounterBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

/**
 * 请求接口并按返回码处理结果
 */
suspend fun UserCounterFetchCoroutine(
    context: Context,
    shouldShowToast: Boolean,
    activity: ForgetCounterPasswordActivity,
    data: HashMap<String, Any>
): HttpResult<UserCounterBean> {

    // Any throwable from the request becomes an error HttpResult and is logged, so the code checks
    // below also cover failed calls.
    val result: HttpResult<UserCounterBean> = try {
        ApiClients.getVerboseApi(activity, false).resetAccountPass(data)
    } catch (throwable: Throwable) {
        val errorResult = HttpErrorHandler.ErrorResultFactory.createResult(context, throwable)
        LogUtils.logError(
            "ApiCaller",
            throwable.message
        )
        errorResult
    }

    when (result.code) {
        1 -> {
            return result
        }
        //数据加载失败
        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.logError("---->数据拉取失败")
            return result
        }
        // 	服务器异常
        500 -> {
            withContext(Dispatchers.Main) {
                ServerErrorToastCoroutine()()
            }
            return result
        }
        504 -> {
            LogUtils.logInfo("断网中，没有网络缓存")
            return result
        }
        1100201 -> {
            if (shouldShowToast) {
                withContext(Dispatchers.Main) {
                    StartLoginCounterType2(context, result)
                }
            }

            return result
        }
        1110301 -> {
            if (shouldShowToast) {
                withContext(Dispatchers.Main) {
                    StartLoginCounterType1(context, result)
                }
            }

            return result
        }
        //参数错误
        400 -> {
            // This branch has no return of its own; it falls through to the final return with the
            // same result.
            withContext(Dispatchers.Main) {
                ParamErrorToast()()
            }
        }
        //未登录
        401 -> {
            withContext(Dispatchers.Main) {
                StartLoginActivity(context, result)
            }

            return result
        }
        402 -> {
            if (shouldShowToast) {
                withContext(Dispatchers.Main) {
                    StartLoginCounterType0(context, result)
                }
            }
            return result
        }
        // 网络状态为1时才提示接口返回的信息
        HttpErrorHandler.CODE_UNKNOWN -> {
            // A missing networkStatus entry defaults to 1, so the message is shown unless another
            // status was stored.
            val networkStatus: Int? = Hawk.get<Int>("networkStatus", 1)
            if (networkStatus != null && networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    HttpMessageToastCoroutine(result)
                }

            }
            return result
        }
        //网络连接超时或者网络连接不可达
        HttpErrorHandler.CODE_TIMEOUT -> {
            LogUtils.logInfo("网络连接超时或者网络连接不可达")
        }

        //Io异常
        HttpErrorHandler.CODE_IO -> {
            LogUtils.logError("IO异常")
        }
        else -> {

            // Whitelisted codes are posted as HttpErrorCodeEvent for subscribers instead of being
            // shown. For other codes, msg is shown on the main thread only when it is non-null.
            if (result.code in AppConstants.ErrorCodes.HOLDER.whitelist()) {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            } else {
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        MessageToastCoroutine(it)
                    }
                }
            }
        }

    }

    return result
}
