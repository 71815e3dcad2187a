/*
 * Fetches security info for one instrument on an IO thread and turns any thrown exception into an
 * error result. It then reacts to the result code: known codes log, toast or open a login screen
 * on the main thread, and other codes are posted as events or shown as messages. Afterwards, a
 * code of 1 caches the quote and applies it to the activity, and code 1050201 calls the
 * no-permission handler.
 */
package activity

import app.AppConstants
import app.QuoteCache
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
import utils.StockUtils

// 拉取个股行情：按返回码处理错误，成功时写入行情缓存并刷新界面
internal class LoadStockDetailsCoroutine(
    private val bean: StockDetailsBean,
    private val activity: StockDetailsActivity
) {
    suspend fun run() {
        val args = hashMapOf<String, Any>(
            "instrument" to StockKeyBuilder.greyStockKey(bean)
        )
        // Every branch of the when returns the same r, so it only adds side effects, and UI work
        // inside it must switch to Main because this block runs on IO.
        val result = withContext(Dispatchers.IO) {
            // Exceptions from the call are converted to an error result by the factory and logged,
            // so network failures go through the same code dispatch as server error codes.
            kotlin.runCatching {
                ApiClients.getApiForServer(activity, 0).getSecurityInfo(args)
            }.getOrElse { e ->
                val errorBean = HttpErrorHandler.ErrorResultFactory.create(activity, e)
                LogUtils.logError("ApiCaller", e.message)
                errorBean
            }.let { r ->
                when (r.code) {
                    1 -> r
                    HttpErrorHandler.CODE_PARSE_ERROR -> {
                        LogUtils.logWarning("---->数据拉取失败")
                        r
                    }
                    500 -> {
                        withContext(Dispatchers.Main) { ServerErrorToast()() }; r
                    }
                    504 -> {
                        LogUtils.logInfo("断网中，没有网络缓存"); r
                    }
                    1100201 -> {
                        withContext(Dispatchers.Main) { OpenLoginCounterType2(activity, r).execute() }
                        r
                    }
                    1110301 -> {
                        withContext(Dispatchers.Main) { OpenLoginCounterType1(activity, r).execute() }
                        r
                    }
                    400 -> {
                        withContext(Dispatchers.Main) { ParamErrorToast()() }; r
                    }
                    401 -> {
                        withContext(Dispatchers.Main) { OpenLoginActivity(activity, r)() }; r
                    }
                    402 -> {
                        withContext(Dispatchers.Main) { OpenLoginCounterType0(activity, r).execute() }
                        r
                    }
                    HttpErrorHandler.CODE_UNKNOWN -> {
                        // The message is shown only while the stored networkStatus is 1; a missing
                        // key defaults to 1, so the message shows.
                        val status = Hawk.get<Int?>("networkStatus", 1)
                        if (status == 1) withContext(Dispatchers.Main) { StockUtils.logMessage(r.msg) }
                        r
                    }
                    HttpErrorHandler.CODE_TIMEOUT -> {
                        LogUtils.logInfo("网络连接超时或者网络连接不可达"); r
                    }
                    HttpErrorHandler.CODE_IO -> {
                        LogUtils.logWarning("IO异常"); r
                    }
                    else -> {
                        // Codes in the HOLDER set are broadcast as HttpErrorCodeEvent; any other
                        // code shows its message only when msg is not null.
                        if (AppConstants.ErrorCodes.HOLDER.codes().contains(r.code)) {
                            EventBus.getDefault().post(HttpErrorCodeEvent(r.code))
                        } else {
                            r.msg?.let { msg -> withContext(Dispatchers.Main) { StockUtils.logMessage(msg) } }
                        }
                        r
                    }
                }
            }
        }
        if (result.code == 1) {
            // The cache key joins market and symbol with a pipe, e.g. market "A" and symbol "100"
            // give "A|100"; null data skips caching, but the quote is still applied.
            result.data?.let { quote ->
                QuoteCache.putQuote(
                    "${activity.market}|${activity.symbol}", quote
                )
            }
            withContext(Dispatchers.Main) { activity.applyQuote(bean) }
        } else if (result.code == 1050201) {
            withContext(Dispatchers.Main) { activity.handleNoPermission() }
        }
    }
}
