/*
 * Fetches security quotes from API server 0 and turns any thrown exception into an error
 * HttpResult through HttpErrorHandler, so every failure is handled through its code. Code 1 is
 * returned at once. Other codes are logged, shown on the Main dispatcher, used to start a login
 * flow, or posted on EventBus. The result is returned whatever its code, so callers must check
 * code themselves.
 */
package fragment

import android.content.Context

import bean.HttpResult
import bean.PageMapBean
import bean.QuoteBean

import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import app.AppConstants

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils

suspend fun QuoteDetailFragment.fetchQuotesCoroutine(
    context: Context,
    useCache: Boolean,
    quoteDetail: QuoteDetailFragment,
    params: HashMap<String, Any?>
): HttpResult<PageMapBean<Map<String, QuoteBean>>> {
    // No exception escapes this call; a failure becomes an HttpResult whose code is matched below
    // just like a server code.
    val finalStockResult: HttpResult<PageMapBean<Map<String, QuoteBean>>> = try {
        ApiClients.getApiForServer(context, 0).getSecurityQuotes(params)
    } catch (ex: Throwable) {
        val errorResult: HttpResult<PageMapBean<Map<String, QuoteBean>>> = HttpErrorHandler.create(context, ex)
        LogUtils.logError("ApiCaller", ex.message)
        errorResult
    }

    // No branch changes finalStockResult, so the caller gets the same result from every branch. UI
    // calls switch to Dispatchers.Main because callers such as loadInstrumentsCoroutine run this
    // on IO.
    when (finalStockResult.code) {
        1 -> {
            return finalStockResult
        }
        500 -> {
            withContext(Dispatchers.Main) {
                showServerErrorCoroutine()
            }
        }
        504 -> {
            LogUtils.logInfo("断网中，没有网络缓存")
        }
        400 -> {
            withContext(Dispatchers.Main) {
                showParamErrorCoroutine()
            }
        }
        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.logWarn("---->数据拉取失败")
        }
        HttpErrorHandler.CODE_TIMEOUT -> {
            LogUtils.logInfo("网络连接超时或者网络连接不可达")
        }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // Hawk gives 1 when the key is absent, so the message is shown unless another status
            // was stored; a stored 0 shows nothing.
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    showResultMessageCoroutine(finalStockResult)
                }
            }
        }
        HttpErrorHandler.CODE_IO -> {
            LogUtils.logWarn("IO异常")
        }
        402 -> {
            // Codes 402, 1100201 and 1110301 open a login counter only when useCache is true,
            // while 401 always starts the login activity.
            if (useCache) {
                withContext(Dispatchers.Main) {
                    openLoginCounterType0Coroutine(context, finalStockResult)
                }
            }
        }
        401 -> {
            withContext(Dispatchers.Main) {
                startLoginActivityCoroutine(context, finalStockResult)
            }
        }
        1100201 -> {
            if (useCache) {
                withContext(Dispatchers.Main) {
                    openLoginCounterType2Coroutine(context, finalStockResult)
                }
            }
        }
        1110301 -> {
            if (useCache) {
                withContext(Dispatchers.Main) {
                    openLoginCounterType1Coroutine(context, finalStockResult)
                }
            }
        }
        else -> {
            // Known error codes are broadcast; any other code shows its message
            if (AppConstants.ErrorCodes.HOLDER.codes.contains(finalStockResult.code)) {
                EventBus.getDefault().post(HttpErrorCodeEvent(finalStockResult.code))
            } else {
                // A null msg shows nothing. Here the message goes through quoteDetail, while the
                // other branches use the receiver.
                finalStockResult.msg?.let {
                    withContext(Dispatchers.Main) {
                        quoteDetail.showMessageCoroutine(it)
                    }
                }
            }
        }
    }
    // This is reached for every code except 1, so data here belongs to a failed request.
    return finalStockResult
}
