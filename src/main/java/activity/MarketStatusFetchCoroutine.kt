/*
 * Fetches market status from server 0 and returns the result unchanged after reacting to any code
 * other than 1. Each error code goes to a toast, login or login-counter helper on the main
 * dispatcher, or to a log. Codes no branch matches either show their message or, when whitelisted,
 * post an EventBus event.
 */
package activity

import app.AppConstants
import android.content.Context
import bean.HttpResult
import bean.MarketStatusBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

suspend fun FirmBargainTRSActivity.marketStatusFetchCoroutine(mContext: Context, showTip: Boolean, mActivity: FirmBargainTRSActivity, hashMap: HashMap<String, Any>): HttpResult<MarketStatusBean> {
    val result = try {
        ApiClients.getApiForServer(mActivity, 0).getMarketStatus(hashMap)
    } catch (e: Throwable) {
        // Any Throwable becomes an error result built from the context and is logged, so the call
        // returns a result instead of throwing.
        HttpErrorHandler.ErrorResultFactory.fromException(mContext, e).also {
            LogUtils.logError("ApiCaller", e.message)
        }
    }
    if (result.code != 1) {
        // Branches are tried top to bottom, so if a handler constant equals a literal code listed
        // earlier, the earlier branch wins.
        when (result.code) {
            500 -> withContext(Dispatchers.Main) {  serverErrorToastCoroutine() }
            400 -> withContext(Dispatchers.Main) {  paramErrorToastCoroutine() }
            401 -> withContext(Dispatchers.Main) {  loginRedirectCoroutine(mContext, result) }
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarning("---->数据拉取失败")
            504 -> LogUtils.logInfo("断网中，没有网络缓存")
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logWarning("IO异常")
            HttpErrorHandler.CODE_UNKNOWN -> {
                // 仅在网络状态为 1 时提示错误信息
                val networkStatus = Hawk.get("networkStatus", 1)
                // A missing networkStatus entry reads as 1, so the message is shown.
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {  resultMessageToastCoroutine(result) }
                }
            }
            // With showTip false, codes 1100201, 1110301 and 402 are ignored.
            1100201 -> {
                if (showTip) {
                    withContext(Dispatchers.Main) {  loginCounterType2Coroutine(mContext, result) }
                }
            }
            1110301 -> {
                if (showTip) {
                    withContext(Dispatchers.Main) {  loginCounterType1Coroutine(mContext, result) }
                }
            }
            402 -> {
                if (showTip) {
                    withContext(Dispatchers.Main) {  loginCounterType0Coroutine(mContext, result) }
                }
            }
            else ->
                if (!AppConstants.ErrorCodeWhitelist.whitelist().contains(result.code)) { // 不在白名单中：提示错误信息
                    // A null msg means nothing is shown for a non-whitelisted code.
                    result.msg?.let { message -> withContext(Dispatchers.Main) {  messageToastCoroutine(message) } }
                } else {
                    // 白名单中的错误码通过事件分发
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
        }
    }
    return result
}
