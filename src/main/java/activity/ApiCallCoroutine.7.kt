/*
 * Sends a delete-optional request through the default API for this activity, and turns any thrown
 * error into an HttpResult instead of rethrowing it. Code 1 is returned at once. Every other code
 * triggers one reaction, such as opening a login screen, a toast helper, a log line, an event or a
 * message, and the same result is still returned. Screen work is wrapped in
 * withContext(Dispatchers.Main), so the caller may run this on a background dispatcher.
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

suspend fun StockDetailsActivity.apiCallCoroutine(context: Context, showError: Boolean, param: JSONObject): HttpResult<Any> {
  // Both paths give a non-null result, so the code checks below also cover network failures, using
  // the handler's CODE_* values.
  val b1 : HttpResult<Any> = try {
    ApiClients.getDefaultApi(this).deleteOptional(param)
  } catch (throwable: Throwable) {
    HttpErrorHandler.ErrorResultFactory.fromThrowable(context, throwable).also {
      LogUtils.logError("ApiCaller", throwable.message)
    }
  }
  when {
    b1.code == 1 -> return b1
    else -> {
      when (b1.code) {
        // The three login-counter codes open the screen only when showError is true; otherwise
        // nothing is done for them.
        1100201 -> if (showError) {
          withContext(Dispatchers.Main) {
            loginCounterType2Launcher(context, b1)
          }
        }
        1110301 -> if (showError) {
          withContext(Dispatchers.Main) {
            loginCounterType1Launcher(context, b1)
          }
        }
        402 -> if (showError) {
          withContext(Dispatchers.Main) {
            loginCounterType0Launcher(context, b1)
          }
        }
        // 401 opens the login task even when showError is false.
        401 -> withContext(Dispatchers.Main) {
          OpenLoginActivityTask(context, b1).run()
        }
        400 -> withContext(Dispatchers.Main) {
          paramErrorToast()
        }
        500 -> withContext(Dispatchers.Main) {
          serverErrorToast()
        }
        HttpErrorHandler.CODE_UNKNOWN -> {
          // The message is shown only when the stored "networkStatus" is 1; a missing key counts
          // as 1.
          val networkStatus = Hawk.get("networkStatus", 1)
          if (networkStatus == 1) {
            withContext(Dispatchers.Main) {
              resultMessageToast(b1)
            }
          }
        }
        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
        HttpErrorHandler.CODE_IO -> LogUtils.logWarn("IO异常")
        HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarn("---->数据拉取失败")
        504 -> LogUtils.logInfo("断网中，没有网络缓存")
        else -> if (AppConfig.ErrorCodeRegistry.whitelist.contains(b1.code)) {
          EventBus.getDefault().post(HttpErrorCodeEvent(b1.code))
        } else {
          val msg = b1.msg
          if (msg != null) {
            withContext(Dispatchers.Main) {
              ShowMessageTask(msg).run()
            }
          }
        }
      }
      // Failures are returned too, so callers must check code themselves.
      return b1
    }
  }
}
