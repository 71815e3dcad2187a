/*
 * Requests stock details from the default API client and turns any thrown exception into an error
 * result through HttpErrorHandler. It then reacts to the result code and returns that same result.
 * Code 1 returns at once. Other codes are logged, surfaced on the main dispatcher, routed to login
 * screens, or posted as events.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.HttpResult
import bean.StockDetailsBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

suspend fun StockDetailsActivity.FetchStockDetails(
    context: Context,
    isRefresh: Boolean,
    param: HashMap<String, Any>
): HttpResult<StockDetailsBean?> {

    // A failed request is turned into an error result and still goes through the code handling below
    val result: HttpResult<StockDetailsBean?> = try {
        // The activity receiver is passed to getDefaultApi, while the error handler below uses the
        // context parameter instead.
        ApiClients.getDefaultApi(this).getStockDetails(param)
    } catch (throwable: Throwable) {
        val errorResult = HttpErrorHandler.handleException(context, throwable)
        LogUtils.logError("ApiCaller", throwable.message)
        errorResult
    }

    // Code 1 skips every branch below, so nothing is logged or shown on that path.
    if (result.code == 1) {
        return result
    }
    when (result.code) {
        504 -> LogUtils.logInfo("断网中，没有网络缓存")
        HttpErrorHandler.CODE_IO -> LogUtils.logWarning("IO异常")
        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.logWarning("---->数据拉取失败")
        }
        // Each UI branch switches to Dispatchers.Main with withContext and suspends until that
        // block finishes, so the result is returned only after it runs.
        400 -> withContext(Dispatchers.Main) {
            ShowParamError().show()
        }
        500 -> withContext(Dispatchers.Main) {
            ShowServerError().show()
        }
        401 -> withContext(Dispatchers.Main) {
            OpenLoginActivity(context, result)()
        }
        // For 402, 1100201 and 1110301, a login counter screen opens only when isRefresh is true;
        // otherwise the code is silently ignored.
        402 -> if (isRefresh) {
            withContext(Dispatchers.Main) {
                OpenLoginCounterType0(context, result).execute()
            }
        }
        1100201 -> if (isRefresh) {
            withContext(Dispatchers.Main) {
                OpenLoginCounterType2(context, result).execute()
            }
        }

        1110301 -> if (isRefresh) {
            withContext(Dispatchers.Main) {
                OpenLoginCounterType1(context, result).execute()
            }
        }

        // A missing networkStatus entry defaults to 1; a stored null or any other value suppresses
        // the toast.
        HttpErrorHandler.CODE_UNKNOWN -> if (Hawk.get<Int?>("networkStatus", 1) == 1) {
            withContext(Dispatchers.Main) {
                ShowResultToast(result)
            }
        }
        else -> {
            // Codes in the list are broadcast as events instead of being shown
            if (!AppConstants.ErrorCodeWhitelist.getWhitelist().contains(result.code)) {
                // A null msg shows nothing.
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        ShowStringToast(it)
                    }
                }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
        }
    }
    // Every non-success path returns the same result, so callers still have to check its code.
    return result
}
