/*
 * Calls resetOtcPassword on the verbose API with the given map and turns any thrown error into an
 * HttpResult instead of letting it propagate. A code of 1 returns at once. Any other code is
 * matched to one reaction: logging, a message on the main dispatcher, opening a login screen, or
 * posting an event. The result is then returned to the caller.
 */
package activity

import android.content.Context

import app.AppConstants

import bean.HttpResult

import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils

suspend fun CoroutineScope.RequestCoroutine(
    context: Context,
    allowPrompt: Boolean,
    activity: ForgetCounterPasswordActivity,
    map: HashMap<String, Any>
): HttpResult<Any> {
    // Exceptions from the request become an HttpResult built by errorResultFactory, so the code
    // below only branches on result.code; the throwable's message is logged under the ApiCaller
    // tag.
    val result = try {
        ApiClients.getVerboseApi(
            activity,
            false
        ).resetOtcPassword(map)
    } catch (throwable: Throwable) {
        HttpErrorHandler.errorResultFactory.toHttpResult<Any>(context, throwable)
            .apply { LogUtils.logError("ApiCaller", throwable.message) }
    }
    // code 1 means success
    if (result.code == 1) {
        return result
    }
    // Branches that open screens or show messages switch to Dispatchers.Main, while the
    // logging-only branches stay on the caller's dispatcher.
    when (result.code) {
        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.logWarn("---->数据拉取失败")
        }

        400 -> {
            //参数错误
            withContext(Dispatchers.Main) { ParamErrorToast()() }
        }

        // The three login-counter codes open a screen only when allowPrompt is true; otherwise
        // they go straight to the final return with no reaction. 1110301 opens type 1, 1100201
        // opens type 2 and 402 opens type 0.
        1110301 -> {
            if (allowPrompt) {
                withContext(Dispatchers.Main) {
                    StartLoginCounterType1(
                        context,
                        result
                    )
                }
            }
        }

        1100201 -> {
            if (allowPrompt) {
                withContext(Dispatchers.Main) {
                    StartLoginCounterType2(
                        context,
                        result
                    )
                }
            }
        }

        402 -> {
            if (allowPrompt) {
                withContext(Dispatchers.Main) {
                    StartLoginCounterType0(
                        context,
                        result
                    )
                }
            }
        }

        500 -> {
            //系统错误
            withContext(Dispatchers.Main) { ServerErrorToast()() }
        }

        504 -> {
            //没有网络，并且缓存为空
            LogUtils.logInfo("断网中，没有网络缓存")
        }

        HttpErrorHandler.CODE_TIMEOUT -> {
            //网络连接超时
            LogUtils.logInfo("网络连接超时或者网络连接不可达")
        }

        HttpErrorHandler.CODE_IO -> {
            //IO异常
            LogUtils.logWarn("IO异常")
        }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // only shown while the stored network status is 1
            val networkStatus = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) { ResultMessageToast(result)() }
            }
        }

        401 -> {
            // Unlike the login-counter codes, 401 opens the login screen whether or not
            // allowPrompt is set.
            withContext(Dispatchers.Main) { StartLoginActivity(context, result) }
        }
        else -> {
            // codes in this list are handed to the event bus instead of being shown
            if (!AppConstants.ErrorCodes.codes.contains(result.code)) {
                // A code outside the list whose msg is null produces neither a message nor an
                // event.
                val msg = result.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) { MessageToast(msg)() }
                }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
        }
    }
    return result
}
