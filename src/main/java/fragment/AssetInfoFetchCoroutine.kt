/*
 * Fetches the asset info from the API and turns a non-success result code into feedback: a toast
 * or login screen on the fragment, a log line, or an EventBus event. run is a suspend function and
 * always returns the result, success or not, so the caller still gets failed results after these
 * side effects. Fragment callbacks are switched onto Dispatchers.Main, while logging and event
 * posting stay on the caller's dispatcher.
 */
package fragment

import android.content.Context
import app.AppConstants
import bean.HttpResult
import bean.TRSAssetInfoBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

/**
 * flag gates only the three counter-login launches (402, 1110301, 1100201); every other code gets
 * the same reaction either way.
 */
internal class AssetInfoFetchCoroutine(
    private val context: Context,
    private val flag: Boolean,
    private val fragment: TrsHomeFragment
) {
    suspend fun run(): HttpResult<TRSAssetInfoBean> {
        // A thrown error becomes an HttpResult through HttpErrorHandler, so the dispatch below
        // also sees a code for failures that never reached the server.
        val result: HttpResult<TRSAssetInfoBean> = try {
            ApiClients.getVerboseApi(fragment.mContext, false).getTrsAssetInfo(HashMap<String, Any>())
        } catch (t: Throwable) {
            HttpErrorHandler.handleException<TRSAssetInfoBean>(context, t).also { LogUtils.logTagged("ApiCaller", t.message) }
        }
        // Code 1 is the success path and skips every error reaction.
        if (result.code == 1) return result
        when(result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->数据拉取失败")
            500 -> withContext(Dispatchers.Main) { fragment.serverErrorToast() }
            400 -> withContext(Dispatchers.Main) { fragment.paramErrorToast() }
            401 -> withContext(Dispatchers.Main) { fragment.loginActivityLauncher(context, result) }
            402 -> {
                if (flag) withContext(Dispatchers.Main) { fragment.counterType0Launcher(context, result) }
            }
            1110301 -> {
                if (flag) withContext(Dispatchers.Main) { fragment.counterType1Launcher(context, result) }
            }
            1100201 -> {
                if (flag) withContext(Dispatchers.Main) { fragment.counterType2Launcher(context, result) }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // The stored networkStatus defaults to 1 when absent, so the message shows unless
                // a different value was saved.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) { fragment.resultMessageToast(result) }
                }
            }
            504 -> LogUtils.logWarning("断网中，没有网络缓存")
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logWarning("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logError("IO异常")
            else -> {
                // Codes in the list are broadcast as events; any other code shows the server message
                if(!AppConstants.ErrorCodeWhitelist.whitelist().contains(result.code)) result.msg?.let {
                    withContext(Dispatchers.Main) { StockUtils.logMessage(it) }
                }
                else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }
        return result
    }
}
