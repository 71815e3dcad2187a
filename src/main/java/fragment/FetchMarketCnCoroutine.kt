/*
 * Requests the combined amount flow data through the server API built from the fragment's
 * mContext, turns any thrown error into an HttpResult, and then acts on the result code. Success
 * (code 1) returns at once; other codes show messages or open login screens on the main thread,
 * write a log line, or post an event, and the result is returned in every case. Login screens for
 * 402, 1100201 and 1110301 open only when doLogin is true.
 */
package fragment

import android.content.Context
import app.AppConstants
import bean.HttpResult
import bean.MarketCNBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

suspend fun fetchMarketCn(
    context: Context?,
    doLogin: Boolean,
    fragment: MarketFlowFragment
): HttpResult<MarketCNBean?> {
    var res: HttpResult<MarketCNBean?>
    try {
        // Any Throwable is caught here, so the branching below always has a result code to work
        // with.
        res = ApiClients.getApiForServer(fragment.mContext, 0).getAmountFlowCombined()
    } catch (e: Throwable) {
        res = HttpErrorHandler.handleException(context, e)
        LogUtils.logError("ApiCaller", e.message)
    }

    // Code 1 means success; every other code is handled below
    if (res.code == 1) {
        return res
    } else if (res.code == 500) {
        withContext(Dispatchers.Main) { serverErrorToast() }
    } else if (res.code == 400) {
        withContext(Dispatchers.Main) { paramErrorToast() }
    } else if (res.code == 401) {
        withContext(Dispatchers.Main) { loginActivityLauncher(context, res) }
    } else if (res.code == 504) {
        LogUtils.logInfo("断网中，没有网络缓存")
    } else if (res.code == 4001) {
        LogUtils.logInfo("网络连接超时或者网络连接不可达")
    } else if (res.code == 4002) {
        LogUtils.logWarning("IO异常")
    } else if (res.code == 6) {
        LogUtils.logWarning("---->数据拉取失败")
    } else if (res.code == 402) {
        if (doLogin) {
            withContext(Dispatchers.Main) { openLoginCounterType0Coroutine(context, res) }
        }
    } else if (res.code == 1100201) {
        if (doLogin) {
            withContext(Dispatchers.Main) { loginCounterType2Launcher(context, res) }
        }
    } else if (res.code == 1110301) {
        if (doLogin) {
            withContext(Dispatchers.Main) { loginCounterType1Launcher(context, res) }
        }
    } else if (res.code == 4000) {
        // A missing networkStatus defaults to 1, so the message still shows.
        val networkStatus = Hawk.get("networkStatus", 1)
        if (networkStatus == 1) {
            withContext(Dispatchers.Main) { showHttpMessageToast(res) }
        }
    } else {
        // Whitelisted codes skip the toast and post an HttpErrorCodeEvent for EventBus
        // subscribers; other codes show msg only when it is non-null.
        if (!AppConstants.ErrorCodeWhitelist.codes().contains(res.code)
        ) {
            res.msg?.let { withContext(Dispatchers.Main) { showMessageToast(it) } }
        } else {
            EventBus.getDefault().post(HttpErrorCodeEvent(res.code))
        }
    }
    return res
}
