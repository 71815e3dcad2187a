/*
 * Sends a user SMS request through the verbose API client, and any Throwable is turned into an
 * HttpResult by HttpErrorHandler, so the code check below always has a result to inspect. Each
 * code then leads to one action: logging, a helper run on Dispatchers.Main, a login-counter
 * redirect or an EventBus post. The result is returned unchanged whichever branch runs.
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

suspend fun ApiCallCoroutine(
    context: Context?,
    allowRedirect: Boolean,
    activity: LoginCounterActivity,
    param: JSONObject
): HttpResult<*> {
    val result: HttpResult<*> = try {
        ApiClients.getVerboseApi(activity, false)
            .sendUserSms(param)
    } catch (throwable: Throwable) {
        // 内部将异常处理为HttpResult
        val errorResult = HttpErrorHandler.fromThrowable<Any>(context, throwable)
        LogUtils.logWithTag("ApiCaller", throwable.message)
        errorResult
    }
    if (result.code == 1) {
        // do nothing
    } else if (result.code == 4000) {
        // Hawk returns 1 when nothing is stored under "networkStatus", so the 4000 message shows
        // unless some other status was saved.
        val networkStatus: Int? = Hawk.get("networkStatus", 1)
        if (networkStatus != null && networkStatus == 1) {
            withContext(Dispatchers.Main) { ResultMessageToast(result)() }
        }
    } else  if (result.code == 4001) {
        LogUtils.logNetwork("网络连接超时或者网络连接不可达")
    } else  if (result.code == 4002) {
        LogUtils.logFailure("IO异常")
    } else if (result.code == 504) {
        LogUtils.logNetwork("断网中，没有网络缓存")
    } else if (result.code == 400) {
        withContext(Dispatchers.Main) { ParamErrorToast()() }
    } else if (result.code == 401) {
        withContext(Dispatchers.Main) { OpenLoginActivity(context, result)() }
    }  else if (result.code == 402) {
        // Codes 402, 1110301 and 1100201 only redirect when allowRedirect is true; otherwise they
        // end with no UI action.
        if (allowRedirect) {
            withContext(Dispatchers.Main) { OpenLoginCounterType0(context, result).execute() }
        }
    } else if (result.code == 500) {
        // 服务器异常
        withContext(Dispatchers.Main) { ServerErrorToast()() }
    } else if (result.code == 6) {
        // 数据拉取失败
        LogUtils.logFailure("---->数据拉取失败")
    } else if (result.code == 1110301) {
        if (allowRedirect) {
            withContext(Dispatchers.Main) { OpenLoginCounterType1(context, result).execute() }
        }
    } else if (result.code == 1100201) {
        if (allowRedirect) {
            withContext(Dispatchers.Main) { OpenLoginCounterType2(context, result).execute() }
        }
    } else {
        // Whitelisted codes show nothing and are posted as an HttpErrorCodeEvent for subscribers;
        // other codes show the server msg only when it is non-null.
        if (!AppConstants.ErrorCodeWhitelist.codes().contains(result.code)) {
            val mess = result.msg
            if (mess != null) {
                withContext(Dispatchers.Main) { MessageToast(mess)() }
            }
        } else {
            EventBus.getDefault()
                .post(HttpErrorCodeEvent(result.code))
        }
    }
    return result
}
