/*
 * Fetches the simulated securities account and reacts to each non-success code with a log line, a
 * toast, a login screen or an event. It hands the same result back to the caller. A thrown error
 * is turned into an error result by HttpErrorHandler, so the code checks only ever see an
 * HttpResult. Toasts and screen launches run on Dispatchers.Main, while logging and event posting
 * stay on the caller's dispatcher. The three login-counter screens open only when isRetry is true.
 */
package fragment

import app.AppConstants

import android.content.Context
import bean.HttpResult
import bean.SimulateSecuritiesAccountBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.AppConfig
import utils.LogUtils
import utils.StockUtils

/** 请求模拟账户数据，并按返回码分别处理。 */
internal suspend fun AccountFetchSuspendLambda(
  context: Context,
  isRetry: Boolean,
  fragment: SimulateAccountFragment,
  params: JSONObject,
): HttpResult<SimulateSecuritiesAccountBean> {
  // An exception becomes an error result and is logged, so a failed request goes through the same
  // code checks instead of propagating.
  val result = try {
    ApiClients.getDefaultApi(fragment.mContext).getSimulateAccount(params)
  } catch (e: Throwable) {
    val errorResult = HttpErrorHandler.ErrorResultFactory.fromThrowable(context, e)
    LogUtils.logTagged("ApiCaller", e.message)
    errorResult
  }
  // Code 1 counts as success and returns with no side effect.
  if (result.code == 1) {
    return result
  }
  val resCode = result.code
  if (resCode == 6) {
    LogUtils.logError("---->数据拉取失败")
    return result
  }
  // Code 500 skips every branch below and only shows the server error toast.
  if (resCode != 500) {
    if (resCode == 504) {
      LogUtils.logInfo("断网中，没有网络缓存")
      return result
    } else if (resCode != 1100201) {
      if (resCode != 1110301) {
        when (resCode) {
          400 -> withContext(Dispatchers.Main) { ParamErrorToast()() }
          401 -> withContext(Dispatchers.Main) {
            LoginActivityLauncher(context, result)()
          }
          402 -> {
            if (isRetry) {
              withContext(Dispatchers.Main) {
                LoginCounterType0Launcher(context, result)()
              }
            }
          }
          else -> {
            when (resCode) {
              HttpErrorHandler.CODE_UNKNOWN -> {
                // The stored status defaults to 1 when missing, so the message shows unless
                // another status was saved.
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
                // 全局处理的错误码交给事件总线，其余直接提示服务端消息
                if (!AppConstants.ErrorCodeWhitelist.codes().contains(result.code)) {
                  val resultMsg = result.msg
                  resultMsg?.let {
                    withContext(Dispatchers.Main) {
                      StockUtils.showToast(resultMsg)
                    }
                  }
                } else {
                  EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
              }
            }
          }
        }
      } else if (isRetry) {
        withContext(Dispatchers.Main) {
          LoginCounterType1Launcher(context, result)()
        }
      }
    } else if (isRetry) {
      withContext(Dispatchers.Main) {
        LoginCounterType2Launcher(context, result).run()
      }
    }
  } else {
    withContext(Dispatchers.Main) {
      ServerErrorToast()()
    }
  }
  // Every path returns the same result, so the caller still gets the data or error after any UI
  // action above.
  return result
}
