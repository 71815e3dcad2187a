/*
 * Requests gain-distribution data from server 0 and, for any result whose code is not 1, logs it,
 * shows a message, opens a login flow or posts an event before returning the same result.
 * Exceptions from the request are turned into an error HttpResult, so they go through the same
 * code-based handling instead of propagating. UI work is switched onto the main dispatcher, and
 * everything else runs in the caller's coroutine context.
 */
package fragment

import app.AppConstants

import android.content.Context
import app.AppConfig
import bean.GainDistributeBean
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
import utils.StockUtils

internal suspend fun fetchGainDistribution(
    context: Context,
    isDynamicCall: Boolean,
    fragment: MarketFragment,
    params: JSONObject
): HttpResult<GainDistributeBean> {
    val result = try {
        // The API client is built from fragment.mContext, while the context parameter is used for
        // error conversion and login redirects.
        ApiClients.getApiForServer(fragment.mContext, 0).getGainDistribution(params)
    } catch (throwable: Throwable) {
        val errorResult = HttpErrorHandler.ErrorResultFactory.fromError(context, throwable)
        LogUtils.logTagged("ApiCaller", throwable.message)
        errorResult
    }

    // Code 1 counts as success and skips all handling.
    if (result.code == 1) return result

    when (result.code) {
        HttpErrorHandler.CODE_UNKNOWN -> {
            // Defaults to 1 when nothing is stored, so the message is shown unless a different
            // status was saved.
            val networkStatus = Hawk.get("networkStatus", 1)
            if (networkStatus != null && networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage(result.msg)
                }
            }
        }
        HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarning("---->数据拉取失败")
        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
        HttpErrorHandler.CODE_IO -> LogUtils.logWarning("IO异常")
        504 -> LogUtils.logInfo("断网中，没有网络缓存")
        401 -> withContext(Dispatchers.Main) {
            startLoginActivityCoroutine(context, result)
        }
        500 -> withContext(Dispatchers.Main) {
            StockUtils.logMessage("server error")
        }
        400 -> withContext(Dispatchers.Main) {
            showParamErrorCoroutine()
        }
        // The 402, 1100201 and 1110301 redirects run only when isDynamicCall is true; otherwise
        // these codes are returned without any action.
        402 -> if (isDynamicCall) {
            withContext(Dispatchers.Main) {
                LoginCounterRedirect(context, result)()
            }
        }
        1100201 -> if (isDynamicCall) {
            withContext(Dispatchers.Main) {
                openLoginCounterType2Coroutine(context, result)
            }
        }
        1110301 -> if (isDynamicCall) {
            withContext(Dispatchers.Main) {
                openLoginCounterType1Coroutine(context, result)
            }
        }
        // Registered codes are broadcast as events; any other code shows its message
        else ->             if (AppConstants.ErrorCodeWhitelist.codes().contains(result.code)) {
            EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
        } else {
            // A null msg shows nothing.
            result.msg?.let {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage(it)
                }
            }
        }
    }

    // Failed results are also returned, so the caller can inspect the code itself.
    return result
}
