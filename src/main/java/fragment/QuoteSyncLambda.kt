/*
 * Fetches quotes for the given optionals on the IO dispatcher and answers each failure code with a
 * log line, a toast, a handler or an EventBus event. It then returns to the main thread. A code of
 * 1 means success: the quote map is stored in QuoteCache before DeliverOptionalsAndRefresh runs,
 * and any other code runs DeliverOptionals instead. The fragment supplies the Context for the API
 * client and the error handlers, so it must be attached when this is called.
 */
package fragment

import android.content.Context
import app.AppConstants
import app.QuoteCache
import bean.HttpResult
import bean.OptionalsBean
import bean.PageMapBean
import bean.QuoteBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.ErrorHandlers
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockKeyBuilder
import utils.showParamErrorToast
import utils.showServerErrorToast

/**
 * 拉取自选行情，写入行情缓存后在主线程回填列表
 */
internal suspend fun quoteSync(
    optionals: MutableList<OptionalsBean>?,
    fragment: OptionsFragment
) {
    val params = HashMap<String, Any>()
    params["instruments"] = StockKeyBuilder.instance.buildStockKeys(optionals)
    params["format"] = 1
    // Read once on the calling thread, before switching to IO, because requireContext throws if
    // the fragment is detached.
    val ctx = fragment.requireContext()

    val result: HttpResult<PageMapBean<MutableMap<String, QuoteBean>>> = withContext(Dispatchers.IO) {
        // Exceptions are turned into an HttpResult, so network failures and server replies go
        // through the same code checks below.
        val listHttpResult = try {
            val api = ApiClients.getApiForServer(ctx, 0)
            api.getSecurityQuotes(params)
        } catch (throwable: Throwable) {
            val e = ErrorHandlers.ExceptionConverter.convert(ctx, throwable)
            LogUtils.e("ApiCaller", throwable.message)
            e
        }
        // Code 1 is success and skips all error handling.
        if (listHttpResult.code == 1) return@withContext listHttpResult
        when (listHttpResult.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.i("---->数据拉取失败")
            }

            // Toasts and UI handlers switch to Main, and the IO block waits for them before it
            // returns the result.
            500 -> {
                withContext(Dispatchers.Main) { showServerErrorToast() }
            }

            504 -> {
                //没有成功获取到数据，且没有读到网络缓存
                LogUtils.w("断网中，没有网络缓存")
            }

            400 -> {
                withContext(Dispatchers.Main) { showParamErrorToast() }
            }

            401 -> {
                withContext(Dispatchers.Main) {
                    ErrorHandlers.handler401Code(ctx, listHttpResult)
                }
                return@withContext listHttpResult
            }

            402 -> {
                withContext(Dispatchers.Main) {
                    ErrorHandlers.handler402Code(ctx, listHttpResult)
                    return@withContext listHttpResult
                }
            }

            1100201 -> {
                withContext(Dispatchers.Main) {
                    ErrorHandlers.openCounterActivityType2(ctx, listHttpResult)
                    return@withContext listHttpResult
                }
            }

            1110301 -> {
                withContext(Dispatchers.Main) {
                    ErrorHandlers.openCounterActivityType1(ctx, listHttpResult)
                    return@withContext listHttpResult
                }
            }

            HttpErrorHandler.CODE_UNKNOWN -> {
                // 网络状态提示开关
                val networkStatus = Hawk.get<Int>("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        ErrorHandlers.showResultMessageToast(ctx, listHttpResult)
                    }
                }
            }

            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.w("网络连接超时或者网络连接不可达")
            }

            HttpErrorHandler.CODE_IO -> {
                LogUtils.i("IO异常")
            }

            else -> {
                // Codes listed in HOLDER are posted through EventBus, while any other unmatched
                // code shows the server message, or nothing when msg is null.
                val holder = AppConstants.ErrorCodes.HOLDER
                if (!holder.codes().contains(listHttpResult.code)) {
                    listHttpResult.msg?.let { msg ->
                        withContext(Dispatchers.Main) { showMessageToast(msg) }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(listHttpResult.code))
                }
            }
        }
        return@withContext listHttpResult
    }

    if (result.code == 1) {
        // A null data or list skips caching, but the refresh callback still runs.
        result.data?.list?.let { QuoteCache.instance.putQuotes(it) }
        withContext(Dispatchers.Main) { DeliverOptionalsAndRefresh(fragment, optionals)() }
    } else {
        // On failure the optionals are still delivered to the fragment, through DeliverOptionals
        // rather than the refreshing variant.
        withContext(Dispatchers.Main) { DeliverOptionals(fragment, optionals)() }
    }
}
