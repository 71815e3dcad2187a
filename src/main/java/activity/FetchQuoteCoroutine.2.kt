/*
 * Fetches a security quote and reacts to each non-success code with a log, toast, login screen or
 * event. It then caches a successful quote and passes the result to the activity; the request and
 * error handling run on the IO dispatcher and switch to Main only for UI work.
 */
package activity

import android.content.Context
import app.AppConstants
import app.QuoteCache
import bean.HttpResult
import bean.QuoteBean
import bean.StockDetailsBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockKeyBuilder
import utils.ToastUtils

suspend fun WarrantsCenterActivity.fetchQuote(bean: StockDetailsBean?, activity: WarrantsCenterActivity) {
    // 构建请求参数
    val params = HashMap<String, Any>().apply {
        put("instrument", StockKeyBuilder.greyStockKey(bean))
    }

    // 在 IO 线程发起 suspend 请求，返回码不为 1 时按返回码处理
    val result = withContext(Dispatchers.IO) {
        val context: Context = activity
        val isNeedError = true
        // Any thrown error is turned into an HttpResult by the handler, so the branching below
        // always has a response code to work with.
        val response: HttpResult<QuoteBean> = try {
            ApiClients.getApiForServer(activity, 0).getSecurityInfo(params)
        } catch (e: Throwable) {
            val errorResult: HttpResult<QuoteBean> = HttpErrorHandler.handleException(context, e)
            LogUtils.logError("ApiCaller", e.message)
            errorResult
        }
        if (response.code != 1) {
            when (response.code) {
                HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logDebug("---->数据拉取失败")
                500 -> withContext(Dispatchers.Main) { ServerErrorToast()() }
                504 -> LogUtils.logWarn("断网中，没有网络缓存")
                // With isNeedError set to true, codes 1100201, 1110301 and 402 always open their
                // login screens.
                1100201 -> if (isNeedError) {
                    withContext(Dispatchers.Main) { OpenLoginCounterType2(context, response).execute() }
                }
                1110301 -> if (isNeedError) {
                    withContext(Dispatchers.Main) { openLoginCounterTypeOne(context, response) }
                }
                400 -> withContext(Dispatchers.Main) { ParamErrorToast()() }
                401 -> withContext(Dispatchers.Main) { openLogin(context, response) }
                402 -> if (isNeedError) {
                    withContext(Dispatchers.Main) { openLoginCounter(context, response) }
                }
                HttpErrorHandler.CODE_UNKNOWN -> {
                    // 仅在网络状态标记为 1 时提示
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) { ToastUtils.show(response.msg) }
                    }
                }
                HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logWarn("网络连接超时或者网络连接不可达")
                HttpErrorHandler.CODE_IO -> LogUtils.logDebug("IO异常")
                else -> if (!AppConstants.ErrorCodes.getEventCodes().contains(response.code)) {
                    val msg = response.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) { ToastUtils.show(msg) }
                    }
                } else {
                    // 需要全局处理的返回码通过事件分发
                    EventBus.getDefault().post(HttpErrorCodeEvent(response.code))
                }
            }
        }
        response
    }

    // 切回主线程更新 UI
    if (result.code == 1) {
        val quote = result.data
        if (quote != null) {
            // The cache key joins market and symbol with a pipe, so market HK and symbol 00700
            // give "HK|00700". A null quote is not cached, but the result is still passed to
            // showQuoteOnSuccess.
            QuoteCache.putQuote(
                activity.market + "|" + activity.symbol,
                quote
            )
        }
        withContext(Dispatchers.Main) { activity.showQuoteOnSuccess(result) }
    } else {
        // This runs for every non-1 code after that code's handler above, so a 401 both opens the
        // login screen and shows the failure state.
        withContext(Dispatchers.Main) { activity.showFailure() }
    }
}
