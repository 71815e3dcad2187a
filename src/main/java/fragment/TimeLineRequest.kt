/*
 * Fetches time-line data for StockOneDayFragment and sends any non-success code to a log line, a
 * shown message, a login screen or an EventBus event. The network call runs on the caller's
 * dispatcher, and only the UI actions switch to Dispatchers.Main. A throwable from the call
 * becomes an error result from HttpErrorHandler, so the caller still gets a result back and must
 * check its code.
 */
package fragment

import android.content.Context
import app.AppConstants
import bean.HttpResult
import bean.TimeLineListBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

suspend fun StockOneDayFragment.TimeLineRequest(context: Context, isHandlerAuthErrorEnabled: Boolean, parameter: JSONObject): HttpResult<TimeLineListBean> {
    // The API uses the fragment's mContext and server index 0, while the error factory uses the
    // context parameter.
    val result = try { ApiClients.getApiForServer(mContext, 0).getTimeLine(parameter) } catch (e: Throwable) { HttpErrorHandler.ErrorResultFactory.createErrorResult(context, e).also { LogUtils.logWithTag("ApiCaller", e.message) } }
    // Code 1 is success; any other code is reported, or sends the user to a login screen
    if (result.code != 1) {
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->数据拉取失败")
            504 -> LogUtils.logInfo("断网中，没有网络缓存")
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logError("IO异常")
            // Unknown errors show the message only when the stored networkStatus (default 1)
            // equals 1.
            HttpErrorHandler.CODE_UNKNOWN -> if (Hawk.get("networkStatus", 1) == 1) { withContext(Dispatchers.Main) { ShowHttpMessage(result) } }
            401 -> withContext(Dispatchers.Main) { StartLoginActivity(context, result) }
            500 -> withContext(Dispatchers.Main) { ShowServerError() }
            400 -> withContext(Dispatchers.Main) { ShowParamError() }
            // Codes 402, 1100201 and 1110301 are ignored unless isHandlerAuthErrorEnabled is true.
            402 -> if (isHandlerAuthErrorEnabled) withContext(Dispatchers.Main) { StartLoginCounterType0(context, result) }
            1100201 -> if (isHandlerAuthErrorEnabled) withContext(Dispatchers.Main) { StartLoginCounterType2(context, result) }
            1110301 -> if (isHandlerAuthErrorEnabled) withContext(Dispatchers.Main) { StartLoginCounterType1(context, result) }
            else -> if (!AppConstants.ErrorCodes.HOLDER.eventCodes().contains(result.code)) result.msg?.let { withContext(Dispatchers.Main) { ShowHttpMessage(result) } } else EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
        }
    }
    return result
}
