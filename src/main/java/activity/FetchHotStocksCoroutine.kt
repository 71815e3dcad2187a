/*
 * Requests up to five popular symbols from the default API and sends any non-success code to a
 * matching handler. A thrown call is turned into an error result by HttpErrorHandler, so the code
 * dispatch always runs on a result. Code 1 returns at once. Handlers that show messages or open
 * login screens are switched to the main dispatcher, while log-only codes stay on the caller's
 * dispatcher. The result is returned in every case, so callers must check its code themselves.
 */
package activity

import android.content.Context
import app.AppConstants
import app.TrsAccountStore
import bean.HotStockBean
import bean.HttpResult
import bean.PageListBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

suspend fun fetchHotStocks(ctx: Context?, showError: Boolean, activity: SearchActivity): HttpResult<PageListBean<HotStockBean>> {
    var result: HttpResult<PageListBean<HotStockBean>>
    try {
        val params = hashMapOf<String, Any>()
        params["pageSize"] = 5
        // Only launch types 10 and 4 send a market type; any other launch type gets no market
        // filter.
        if (activity.launchType == 10 ||
            activity.launchType == 4
        ) {
            params["marketType"] = TrsAccountStore.instance.getTrsMarket()
        }
        result = ApiClients.getDefaultApi(activity)
            .getPopularSymbols(params)
    } catch (e: Throwable) {
        // The code this result carries depends on how HttpErrorHandler classifies the throwable,
        // such as a timeout, IO or parse error.
        result = HttpErrorHandler.ErrorResultFactory.create(ctx, e)
        LogUtils.e("ApiCaller", e.message)
    }
    if (result.code == 1) {
        return result
    }
    when(result.code) {
        HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.w("---->数据拉取失败")
        400 -> withContext(Dispatchers.Main) { showParamError() }
        500 -> withContext(Dispatchers.Main) { showServerError() }
        504 -> LogUtils.d("断网中，没有网络缓存")
        401 -> withContext(Dispatchers.Main) { startLogin(ctx, result) }
        // Codes 402, 1110301 and 1100201 open the counter login with type 0, 1 and 2, and only
        // when showError is true, whereas 401 always opens the plain login.
        402 -> if (showError) { withContext(Dispatchers.Main) { startLoginCounterZero(to = ctx, result = result) } }
        1110301 -> if (showError) { withContext(Dispatchers.Main) { startLoginCounterOne(to = ctx, result = result) } }
        1100201 -> if (showError) { withContext(Dispatchers.Main) { startLoginCounterTwo(to = ctx, result = result) } }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // Unknown errors are shown only when the stored network status is 1; if nothing is
            // stored, it defaults to 1, so they are shown.
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus != null && networkStatus == 1) {
                withContext(Dispatchers.Main) { showResultMessage(result) }
            }
        }
        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.d("网络连接超时或者网络连接不可达")
        HttpErrorHandler.CODE_IO -> LogUtils.w("IO异常")
        else -> {
            // codes in the whitelist are broadcast as events instead of being shown
            if (!AppConstants.ErrorCodeWhitelist.whitelist().contains(result.code)) {
                // A result with a null msg shows nothing.
                result.msg?.let {
                    withContext(Dispatchers.Main) { showMessage(message = it) }
                }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
        }
    }
    return result
}
