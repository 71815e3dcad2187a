/*
 * Fetches the plate list from the server and reacts to any failing code before returning the
 * result. An exception from the API call is turned into an error result by the HttpErrorHandler
 * factory instead of propagating. A code of 1 returns at once. Other codes lead to a log line, a
 * shown message, an EventBus post or an activity launch, with the visible work switched to the
 * main dispatcher. Redirects for 402, 1110301 and 1100201 happen only when allowRedirect is true.
 */
package fragment

import android.content.Context
import app.AppConstants
import bean.HttpResult
import bean.PageListBean
import bean.PlateNameBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

suspend fun PageListFetchCoroutine(
    context: Context?,
    allowRedirect: Boolean,
    fragment: MarketFragment,
    params: JSONObject
): HttpResult<PageListBean<PlateNameBean>> {
    val result: HttpResult<PageListBean<PlateNameBean>> =
        try {
            // The request uses the fragment's mContext and server index 0, while error handling
            // below uses the context parameter.
            ApiClients.getApiForServer(fragment.mContext, 0)
                .getPlateList(params)
        } catch (ex: Throwable) {
            HttpErrorHandler.errorResultFactory.createResult(context, ex).also {
                LogUtils.logWithTag("ApiCaller", ex.message)
            }
        }
    // Code 1 is the only success path, and it skips every handler below.
    if (result.code == 1) {
        return result
    }
    when (result.code) {
        HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logInfo("---->数据拉取失败")
        401 -> {
            // Screen launches and messages run on Dispatchers.Main, and execution resumes on the
            // caller's dispatcher afterwards.
            withContext(Dispatchers.Main) {
                if (context != null) {
                    LoginActivityLauncher(context, result)()
                }
            }
        }
        402 -> {
            // With allowRedirect false, a 402 is neither shown nor logged, and the result is
            // simply returned.
            if (allowRedirect) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        LoginCounterLauncher(context, result).launch()
                    }
                }
            }
        }
        400 -> {
            withContext(Dispatchers.Main) {
                StockUtils.logMessage(AppConstants.PARAMS_ERROR)
            }
        }
        500 -> {
            withContext(Dispatchers.Main) {
                StockUtils.logMessage("server error")
            }
        }
        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logWarn("网络连接超时或者网络连接不可达")
        504 -> LogUtils.logWarn("断网中，没有网络缓存")
        HttpErrorHandler.CODE_UNKNOWN -> {
            // Only show the message while the stored network status is "connected"
            val netState = Hawk.get<Int>("networkStatus", 1)
            if (netState == 1) {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage(result.msg)
                }
            }
        }
        HttpErrorHandler.CODE_IO -> LogUtils.logInfo("IO异常")
        1110301 -> if (allowRedirect) {
            withContext(Dispatchers.Main) {
                if (context != null) {
                    LoginCounterTypeLauncher(context, result)
                }
            }
        }
        1100201 -> if (allowRedirect) {
            withContext(Dispatchers.Main) {
                if (context != null) {
                    openLoginCounterType2Coroutine(context, result)
                }
            }
        }
        else -> {
            // Whitelisted codes are posted as an HttpErrorCodeEvent with no message shown. Other
            // codes show msg only when it is non-null.
            if (result.code in AppConstants.ErrorCodeWhitelist.codes()) {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            } else {
                result.msg?.let { msg ->
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(msg)
                    }
                }
            }
        }
    }
    // Every failing path still returns the failing result, so the caller can inspect its code and
    // msg.
    return result
}
