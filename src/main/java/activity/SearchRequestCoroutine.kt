/*
 * Sends market, security type and symbol to the order-qualification endpoint on the IO dispatcher,
 * then reacts to the returned code before handing the result to the activity. A thrown exception
 * is converted into an error result, so the rest of the block works with a result either way.
 * Error codes lead to a log line, a toast, a login or counter login screen, or an event. Code 1
 * goes to searchResultCoroutine on the main thread; any other code dismisses the progress
 * indicator.
 */
package activity

import app.AppConstants
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

suspend fun searchRequestCoroutine(market: String?, securityType: String?, symbol: String?, activity: SearchActivity) {
    val params = JSONObject().apply {
        put("market", market)
        put("securityType", securityType)
        put("symbol", symbol)
    }
    val result = withContext(Dispatchers.IO) {
        // 实例化网络请求对象
        val call = try {
            ApiClients.getDefaultApi(activity).getOrderQualificationInfo(params)
        } catch (e: Throwable) {
            // Any exception from the request becomes an error result here, so the code switch
            // below also handles failures.
            HttpErrorHandler.ErrorResultFactory.createErrorResult(activity, e)
                .also { LogUtils.logError("ApiCaller", e.message) }
        }
        // 对 IO线程 获取数据后的进行处理
        val openLoginResultFlag = true
        // Success returns at once, skipping all the error handling below.
        if (call.code == 1) return@withContext call
        when (call.code) {
            // 数据拉取失败
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarn("---->数据拉取失败")
            // 服务器异常
            500 -> withContext(Dispatchers.Main) { showServerErrorToastCoroutine() }
            // 参数异常
            400 -> withContext(Dispatchers.Main) { showParamErrorToastCoroutine() }
            // 跳转到登录界面
            401 -> withContext(Dispatchers.Main) { openLoginActivityCoroutine(activity, call) }
            // 跳转到柜台登录界面，type = 0
            402 -> {
                if (openLoginResultFlag) {
                    withContext(Dispatchers.Main) { openCounterActivityTypeZeroCoroutine(activity, call) }
                }
            }
            // 跳转到柜台登录界面，type = 1
            1110301 -> {
                if (openLoginResultFlag) {
                    withContext(Dispatchers.Main) { openCounterActivityTypeOneCoroutine(activity, call) }
                }
            }
            // 跳转到柜台登录界面，type = 2
            1100201 -> {
                if (openLoginResultFlag) {
                    withContext(Dispatchers.Main) { openCounterActivityTypeTwoCoroutine(activity, call) }
                }
            }
            // 仅在 networkStatus 为 1 时提示
            HttpErrorHandler.CODE_UNKNOWN -> {
                // A missing networkStatus reads as 1, so the toast shows unless another status has
                // been stored.
                val status: Int? = Hawk.get("networkStatus", 1)
                if (status == 1) {
                    withContext(Dispatchers.Main) { showResultMessageToastCoroutine(call) }
                }
            }
            // 数据拉取超时
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
            // IO异常
            HttpErrorHandler.CODE_IO -> LogUtils.logWarn("IO异常")
            // 断网且没有网络缓存
            504 -> LogUtils.logInfo("断网中，没有网络缓存")
            else -> {
                // Codes outside the whitelist show the server's message only if one is present;
                // whitelisted codes get no toast.
                if (!AppConstants.ErrorCodeWhitelist.whitelist().contains(call.code)) {
                    call.msg?.let { msg -> withContext(Dispatchers.Main) { showMessageToastCoroutine(msg) } }
                } else {
                    // 发送事件：由事件处理列表中的错误码
                    EventBus.getDefault().post(HttpErrorCodeEvent(call.code))
                }
            }
        }
        call
    }
    if (result.code == 1) {
        withContext(Dispatchers.Main) { activity.searchResultCoroutine(result, market, securityType, symbol) }
    } else {
        withContext(Dispatchers.Main) { activity.dismissProgressCoroutine() }
    }
}
