/*
 * Fetches one page of the asset list through the verbose API and reacts to the response code
 * before handing the result back. Any thrown error other than cancellation is converted by
 * HttpErrorHandler into an error result, so that failure goes through the same code switch as a
 * server reply. Code 1 returns at once, and parse errors are only logged. Other codes show toasts,
 * open login screens, log, or post an EventBus event. Screen work is switched to the main
 * dispatcher first.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.AssetBean
import bean.HttpResult
import bean.PageListBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

suspend fun IPORecordDetailsActivity.RecordPageLoader(
        context: Context,
        useCache: Boolean,
        activity: IPORecordDetailsActivity, params: HashMap<String, Any>): HttpResult<PageListBean<AssetBean>> {

    // A failed request is turned into an error result and handled like any other response code
    val result: HttpResult<PageListBean<AssetBean>> = try {
        // Any throwable other than cancellation is turned into an error result rather than
        // propagated.
        ApiClients.getVerboseApi(activity, false).getAssetList(params)
    } catch (e: Throwable) {
        // Cancellation is rethrown so the calling coroutine still stops when its scope is
        // cancelled, instead of the cancellation being treated as a network error.
        if (e is CancellationException) throw e
        val error = HttpErrorHandler.ErrorResultFactory.fromThrowable(context, e)
        LogUtils.logError("ApiCaller", e.message)
        error
    }
    if (result.code == 1) {
        return result
    } else {
        val __code = result.code
        when (__code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logWarn("---->数据拉取失败")
                return result
            }
            400 -> withContext(Dispatchers.Main) { ParamErrorToastCoroutine()() }
            500 -> withContext(Dispatchers.Main) { ServerErrorToastCoroutine()() }
            401 -> withContext(Dispatchers.Main) { LoginRedirectCoroutine(context, result)() }
            // The three counter-login codes act only when useCache is true; otherwise nothing
            // happens and the result is returned as is.
            1110301 -> if (useCache) { withContext(Dispatchers.Main) { LoginCounterType1Coroutine(context, result)() } }
            1100201 -> if (useCache) { withContext(Dispatchers.Main) { LoginCounterType2Coroutine(context, result)() } }
            402 -> if (useCache) { withContext(Dispatchers.Main) { LoginCounterType0Coroutine(context, result)() } }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // Defaults to 1 when nothing is stored under networkStatus, so the server message
                // is toasted unless another status has been saved.
                val status: Int? = Hawk.get("networkStatus", 1)
                if (status == 1) {
                    withContext(Dispatchers.Main) { ResultMessageToastCoroutine(result)() }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logWarn("IO异常")
            504 -> LogUtils.logInfo("断网中，没有网络缓存")
            else -> {
                // Listed codes are broadcast as events; any other code shows the server message
                if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.getCodes().contains(result.code)){
                    val msg = result.msg
                    if (null != msg) {
                        // A null message shows nothing.
                        withContext(Dispatchers.Main) { StringToastCoroutine(msg)(this) }
                    }
                }else{
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }
        // Every code other than 1 and the parse error ends here and returns the unchanged result.
        return result
    }
}
