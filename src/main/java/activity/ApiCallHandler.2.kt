/*
 * Submits an amend order built from the query map through the default API and always hands back an
 * HttpResult, turning any thrown failure into an error result. Code 1 returns at once; every other
 * code is logged, triggers main-thread work, or is posted on the event bus, and then the same
 * result is returned. The ok flag gates only the three login-counter codes.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

internal suspend fun FirmBargainActivity.apiCallHandler(
    context: Context,
    ok: Boolean,
    activity: FirmBargainActivity,
    queryPairs: HashMap<String, Any>
): HttpResult<Any> {
    // Failures are not rethrown: the factory builds a result whose code then goes through the same
    // when, so callers never see an exception from this call.
    val data = runCatching { ApiClients.getDefaultApi(activity).submitAmendOrder(queryPairs) }
        .getOrElse { throwable ->
            val errorResult = HttpErrorHandler.ErrorResultFactory.fromThrowable<Any>(context, throwable)
            LogUtils.logWithTag("ApiCaller", throwable.message)
            errorResult
        }
    // Only code 1 returns early; every other branch falls through to the final return of the same
    // result.
    when (data.code) {
        1 -> { return data }
        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.logWarning("---->数据拉取失败")
        }
        500 -> {
            withContext(Dispatchers.Main) { ServerErrorToast()() }
        }
        504 -> {
            LogUtils.logInfo("断网中，没有网络缓存")
        }
        1100201 -> {
            // When ok is false this code is silently ignored, but the result is still returned.
            if (ok) {
                withContext(Dispatchers.Main) { OpenLoginCounterType2(context, data).execute() }
            }
        }
        1110301 -> {
            if (ok) {
                withContext(Dispatchers.Main) { OpenLoginCounterType1(context, data).execute() }
            }
        }
        400 -> {
            withContext(Dispatchers.Main) { ParamErrorToast()() }
        }
        401 -> {
            withContext(Dispatchers.Main) { OpenLoginActivity(context, data)() }
        }
        402 -> {
            if (ok) {
                withContext(Dispatchers.Main) { OpenLoginCounterType0(context, data).execute() }
            }
        }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // A missing key reads as 1, so the message is shown unless a different status was
            // stored.
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus != null && networkStatus == 1) {
                withContext(Dispatchers.Main) { data.msg?.let { StockUtils.logMessage(it) } }
            }
        }
        HttpErrorHandler.CODE_TIMEOUT -> {
            LogUtils.logInfo("网络连接超时或者网络连接不可达")
        }
        HttpErrorHandler.CODE_IO -> {
            LogUtils.logWarning("IO异常")
        }
        else -> {
            // Codes in the shared list are handled globally through the event bus
            if (!AppConstants.ErrorCodes.HOLDER.codes().contains(data.code)) {
                // A null msg shows nothing.
                data.msg?.let { withContext(Dispatchers.Main) { StockUtils.logMessage(it) } }
            } else {
                // Unlike the other branches, the post is not switched to the main thread.
                EventBus.getDefault().post(HttpErrorCodeEvent(data.code))
            }
        }
    }
    return data
}
