/*
 * Calls the manager-info endpoint and gives the caller a single HttpResult. Thrown errors are
 * first turned into error results. The result code then picks a reaction: a log line, a toast, a
 * login or counter-login screen, or an EventBus post. UI reactions are switched to the main thread
 * with withContext, so callers may use any dispatcher. Every path ends by returning the result, so
 * callers must check its code.
 */
package activity

import app.AppConstants
import android.content.Context
import bean.HttpResult
import bean.ManagerInfoBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.showParamErrorToast
import utils.showServerErrorToast

/**
 * Requests the manager info and handles non-success result codes.
 */
suspend fun AccountAssetActivity.ManagerInfoRequest(
    context: Context,
    showDialogs: Boolean
): HttpResult<ManagerInfoBean> {
    // Any thrown error other than cancellation becomes an error result from the factory, so the
    // code checks below run and the caller never receives the exception.
    val result: HttpResult<ManagerInfoBean> = try {
        ApiClients.getDefaultApi(this).getManagerInfo()
    } catch (e: CancellationException) {
        // Rethrown so the calling coroutine still stops; the Throwable catch below would otherwise
        // turn cancellation into an ordinary error result.
        throw e
    } catch (t: Throwable) {
        val r = HttpErrorHandler.ErrorResultFactory.create(context, t)
        LogUtils.logError("ApiCaller", t.message)
        r
    }

    // Only code 1 returns early; any other code is handled first and then still returned.
    when (result.code) {
        1 -> return result
        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.logWarning("---->数据拉取失败")
        }
        401 -> withContext(Dispatchers.Main) { startLogin(context, result) }
        400 -> withContext(Dispatchers.Main) { showParamErrorToast() }
        500 -> withContext(Dispatchers.Main) { showServerErrorToast() }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // The toast appears only when the stored networkStatus is 1, and a missing value
            // defaults to 1.
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) withContext(Dispatchers.Main) { ResultMessageToast(result)() }
        }
        504 -> {
            LogUtils.logInfo("断网中，没有网络缓存")
        }
        HttpErrorHandler.CODE_TIMEOUT -> {
            LogUtils.logInfo("网络连接超时或者网络连接不可达")
        }
        HttpErrorHandler.CODE_IO -> {
            LogUtils.logWarning("IO异常")
        }
        // These three codes do nothing when showDialogs is false, while 401 starts login either
        // way.
        402 -> if (showDialogs) withContext(Dispatchers.Main) { startLoginCounterType0(context, result) }
        1110301 -> if (showDialogs) withContext(Dispatchers.Main) { startLoginCounterType1(context, result) }
        1100201 -> if (showDialogs) withContext(Dispatchers.Main) { startLoginCounterType2(context, result) }
        else -> {
            // Codes listed in the registry are broadcast as events; others show their message
            if (!AppConstants.ErrorCodeWhitelist.whitelist().contains(result.code)) {
                result.msg?.let {
                    withContext(Dispatchers.Main) { MessageToast(it)() }
                }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
        }
    }
    return result
}
