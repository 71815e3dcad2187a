/*
 * Fetches market status and reacts to its result code, then returns the result unchanged. A thrown
 * failure becomes an error result, so every outcome goes through the same code switch. UI
 * reactions switch to the main dispatcher, while network-level failures are only logged.
 */
package activity

import android.content.Context
import app.AppConstants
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

/**
 * Calls `getMarketStatus` and routes error codes; UI work runs on the main thread.
 */
suspend fun StockDetailsActivity.fetchMarketStatus(
    context: Context,
    isShow: Boolean,
    activity: StockDetailsActivity,
    map: HashMap<String, Any>
): HttpResult<MarketStatusBean> {
    // The activity selects the API client, while the context serves error conversion and UI calls.
    val result: HttpResult<MarketStatusBean> = try {
        val api = ApiClients.getApiForServer(activity, 0)
        api.getMarketStatus(map)
    } catch (t: Throwable) {
        val res = HttpErrorHandler.errorResultFactory.fromThrowable(context, t)
        LogUtils.eWithTag("ApiCaller", t.message)
        res
    }

    // Branches match top to bottom, so a literal code shadows any equal constant listed below it.
    when (result.code) {
        1 -> Unit
        400 -> withContext(Dispatchers.Main) { logParamError() }
        401 -> withContext(Dispatchers.Main) { OpenLoginActivity(context, result)() }
        // Codes 402, 1100201 and 1110301 open the login counter with types 0, 2 and 1, and only
        // when isShow is set.
        402 -> if (isShow) {
            withContext(Dispatchers.Main) { showLoginCounter0(context, result) }
        }
        1100201 -> if (isShow) {
            withContext(Dispatchers.Main) { showLoginCounter2(context, result) }
        }
        1110301 -> if (isShow) {
            withContext(Dispatchers.Main) { showLoginCounter1(context, result) }
        }
        500 -> withContext(Dispatchers.Main) { logServerError() }
        504 -> LogUtils.i("断网中，没有网络缓存")
        HttpErrorHandler.CODE_UNKNOWN -> {
            // Only surface the message while the stored network status is 1
            val networkStatus = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) withContext(Dispatchers.Main) { showResultMessage(result) }
        }
        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.i("网络连接超时或者网络连接不可达")
        HttpErrorHandler.CODE_IO -> LogUtils.e("IO异常")
        HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.e("---->数据拉取失败")
        else -> {
            // Codes in the holder set are posted as an EventBus event; other codes show msg only
            // if it is non-null.
            if (!AppConstants.ErrorCodes.HOLDER.codes.contains(result.code)) {
                result.msg?.let {
                    withContext(Dispatchers.Main) { showMessage(it) }
                }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
        }
    }
    return result
}
