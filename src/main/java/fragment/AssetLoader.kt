/*
 * Deletes a simulated asset by id through the default API on the IO dispatcher, then switches to
 * the main thread to either call dismissAndShowMessage on the fragment or run ErrorToastLambda.
 * Failures come back as an HttpResult, including exceptions that HttpErrorHandler converts, and
 * callApi maps its code to one side effect: a log line, a toast, a login screen or an EventBus
 * event. Code 1 means success in both methods.
 */
package fragment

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
import utils.ToastUtils

/**
 * Sends the request for [assetId], handles the returned error codes, then reports the outcome
 * to [fragment] on the main thread.
 */
private class AssetLoader(
  private val assetId: Int,
  private val fragment: SimulateAccountFragment
) {
  suspend operator fun invoke() {
    val params = JSONObject().apply { put("assetId", assetId) }
    val context = fragment.context
    // The network call runs off the main thread; every UI step afterwards switches back to
    // Dispatchers.Main.
    val result = withContext(Dispatchers.IO) {
      callApi(context, true, params)
    }

    // callApi has already run its side effect for any code other than 1, so a failed result also
    // goes on to ErrorToastLambda here.
    if (result.code == 1) {
      withContext(Dispatchers.Main) {
        fragment.dismissAndShowMessage()
      }
    } else {
      withContext(Dispatchers.Main) {
        ErrorToastLambda(fragment).invoke()
      }
    }
  }

  private suspend fun callApi(context: Context?, allowRetry: Boolean, params: JSONObject): HttpResult<Any> {
    val result: HttpResult<Any> = try {
      ApiClients.getDefaultApi(fragment.context).deleteSimulateAsset(params)
    } catch (e: Throwable) {
      // Turn the failure into an error result instead of propagating it
      val errorResult = HttpErrorHandler.handleException(context, e)
      LogUtils.log("ApiCaller", e.message)
      errorResult
    }

    // On success the error dispatch below is skipped entirely.
    if (result.code == 1) {
      return result
    }

    when (val code = result.code) {
      HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.error("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
      500 -> withContext(Dispatchers.Main) { ToastUtils.show("server error") }
      504 -> LogUtils.info("\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
      // invoke always passes allowRetry as true, so this branch and the ones for 1110301 and 402
      // always run.
      1100201 -> if (allowRetry) {
        withContext(Dispatchers.Main) { openLoginCounterType2Coroutine(context, result) }
      }
      1110301 -> if (allowRetry) {
        withContext(Dispatchers.Main) { openLoginCounterType1Coroutine(context, result) }
      }
      400 -> withContext(Dispatchers.Main) { ToastUtils.show("request error") }
      401 -> withContext(Dispatchers.Main) { LoginNavigator(context, result)() }
      402 -> if (allowRetry) {
        withContext(Dispatchers.Main) { LoginCounterNavigator(context, result)() }
      }
      HttpErrorHandler.CODE_UNKNOWN -> {
        // The message is only shown while the stored network status is 1
        val networkStatus: Int? = Hawk.get("networkStatus", 1)
        if (networkStatus == 1) {
          withContext(Dispatchers.Main) { ToastUtils.show(result.msg) }
        }
      }
      HttpErrorHandler.CODE_TIMEOUT -> LogUtils.info("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
      HttpErrorHandler.CODE_IO -> LogUtils.error("IO\u5f02\u5e38")
      else -> {
        // Codes in the HOLDER list are not shown as toasts and are posted as HttpErrorCodeEvent
        // for subscribers.
        if (!AppConstants.ErrorCodes.HOLDER.codes().contains(code)) {
          val msg = result.msg
          if (msg != null) {
            withContext(Dispatchers.Main) { ToastUtils.show(msg) }
          }
        } else {
          EventBus.getDefault().post(HttpErrorCodeEvent(code))
        }
      }
    }
    // The result goes back to invoke whichever branch ran, so invoke makes its own check on the
    // code.
    return result
  }
}
