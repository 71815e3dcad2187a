/*
 * Runs the search-history request for the query map and turns a thrown error into an HttpResult
 * through HttpErrorHandler.ErrorResultFactory, logging it, so a failed request comes back as a
 * result rather than an exception. Any code other than 1 then gets one reaction (a message, a
 * login screen, a log line or an EventBus post), with UI work switched to Dispatchers.Main. The
 * same result is returned in every case, so callers still check the code.
 */
package activity

import android.content.Context

import app.AppConstants

import bean.HttpResult
import bean.PageListBean
import bean.StockBaseBean

import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils

/**
 * launchLoginCounter gates codes 402, 1100201 and 1110301; when it is false those codes are
 * returned with no side effect.
 */
class FetchPageListAction(
    private val context: Context?,
    private val launchLoginCounter: Boolean,
    private val activity: SearchActivity,
    private val map: HashMap<String, Any?>
) {
    suspend operator fun invoke(): HttpResult<PageListBean<StockBaseBean>?> {
        val result: HttpResult<PageListBean<StockBaseBean>?> = try {
            ApiClients.getDefaultApi(activity).getSearchHistory(map)
        } catch (t: Throwable) {
            HttpErrorHandler.ErrorResultFactory.fromThrowable(context, t).also {
                LogUtils.logWithTag("ApiCaller", t.message)
            }
        }
        // Code 1 counts as success and skips all error handling.
        if (result.code == 1) return result
        when (result.code) {
            400 -> withContext(Dispatchers.Main) { ParamErrorToast()() }
            401 -> withContext(Dispatchers.Main) { OpenLoginActivity(context, result)() }
            402 -> if (launchLoginCounter) withContext(Dispatchers.Main) { LaunchLoginCounterType0(context, result)() }
            500 -> withContext(Dispatchers.Main) { ServerErrorToast()() }
            504 -> LogUtils.logInfo("断网中，没有网络缓存")
            // The type does not follow code order: 402 gives type 0, 1110301 gives type 1 and
            // 1100201 gives type 2.
            1100201 -> if (launchLoginCounter) withContext(Dispatchers.Main) { LaunchLoginCounterType2(context, result)() }
            1110301 -> if (launchLoginCounter) withContext(Dispatchers.Main) { LaunchLoginCounterType1(context, result)() }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // Hawk returns the default 1 when no networkStatus is stored, so the message is
                // passed on unless some other status was saved.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) withContext(Dispatchers.Main) { ShowResultMessageToast(result)() }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logError("IO异常")
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->数据拉取失败")
            // Listed codes are posted as events; any other code shows the server message
            else -> if (result.code in AppConstants.ErrorCodes.ErrorCodeWhitelist.getCodes()) {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            } else {
                result.msg?.let { msg ->
                    withContext(Dispatchers.Main) { ShowStringMessageToast(msg)() }
                }
            }
        }
        return result
    }
}
