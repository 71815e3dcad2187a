/*
 * Fetches the OTC funds summary and turns any failed result into a user-facing reaction before
 * returning it. The API is built from the fragment's context, while error conversion and screen
 * navigation use the context argument. Code 1 returns at once. Every other code goes through one
 * branch of the when block: it is logged, shown as a message or navigation on the main thread, or
 * posted on EventBus. Counter-login screens (codes 1100201, 1110301, 402) open only when
 * showDialog is true, but code 401 always opens the login screen.
 */
package fragment

import android.content.Context
import app.AppConstants
import bean.FundsInfoBean
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

suspend fun fetchFundsCoroutine(context: Context?, showDialog: Boolean, fragment: LoginAssetFragment, params: HashMap<String, Any>): HttpResult<FundsInfoBean> {
  // Any Throwable, including one from building the API, becomes an error result from
  // HttpErrorHandler, so later steps always get a result.
  val result: HttpResult<FundsInfoBean> = try { val api = ApiClients.getVerboseApi(fragment.context, false); api.getOtcSummaryTotal(params) } catch (e: Throwable) { val errorResult = HttpErrorHandler.ErrorResultFactory.createResult(context, e); LogUtils.logError("ApiCaller", e.message); errorResult }
  // Success skips all error handling below.
  if (result.code == 1) { return result }
  when {
    (result.code == 6) -> LogUtils.logWarning("---->数据拉取失败")
    (result.code == 500) -> withContext(Dispatchers.Main) { serverErrorToastCoroutine() }
    (result.code == 504) -> LogUtils.logDebug("断网中，没有网络缓存")
    // 柜台登录跳转只在 showDialog 为 true 时进行
    (result.code == 1100201) -> if (showDialog) { withContext(Dispatchers.Main) { loginCounterType2Coroutine(context, result) } }
    (result.code == 1110301) -> if (showDialog) { withContext(Dispatchers.Main) { loginCounterType1Coroutine(context, result) } }
    (result.code == 400) -> withContext(Dispatchers.Main) { paramErrorToastCoroutine() }
    (result.code == 401) -> withContext(Dispatchers.Main) { loginRedirectCoroutine(context, result) }
    (result.code == 402) -> if (showDialog) { withContext(Dispatchers.Main) { loginCounterType0Coroutine(context, result) } }
    (result.code == 4000) -> {
      // 仅在 networkStatus 为 1 时提示服务端消息
      val networkStatus = Hawk.get<Int>("networkStatus", 1)
      // A missing networkStatus key falls back to 1, so the server message is shown by default.
      if (networkStatus != null && networkStatus == 1) { withContext(Dispatchers.Main) { resultMessageToastCoroutine(result) } }
    }
    (result.code == 4001) -> LogUtils.logDebug("网络连接超时或者网络连接不可达")
    (result.code == 4002) -> LogUtils.logWarning("IO异常")
    else -> {
      // Whitelisted codes go to EventBus subscribers instead of a message; other codes show msg
      // only when it is non-null.
      if (AppConstants.ErrorCodeWhitelist.codes().contains(result.code)) { EventBus.getDefault().post(HttpErrorCodeEvent(result.code)) } else { val msg = result.msg; if (msg != null) { withContext(Dispatchers.Main) { stringToastCoroutine(msg) } } }
    }
  }
  // Failed results are returned too, so callers must check code themselves.
  return result
}
