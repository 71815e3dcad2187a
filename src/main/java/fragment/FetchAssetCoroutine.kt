/*
 * Calls the order-qualification endpoint and returns an HttpResult even when the call throws,
 * because the exception is converted into an error result. Code 1 comes back untouched. For other
 * codes a side effect runs first: a log line, a UI action switched onto Dispatchers.Main, a toast
 * through showToastCoroutine, or an EventBus post. The same result is then returned. Login-counter
 * screens open only when isLoggedIn is true, while 401 starts the login screen whatever isLoggedIn
 * is.
 */
package fragment

import app.AppConstants

import android.content.Context
import app.AppConfig
import bean.AssetBaseBean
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

suspend fun fetchAssetCoroutine(context: Context?, isLoggedIn: Boolean, fragment: StockDetailFragment, params: JSONObject): HttpResult<AssetBaseBean> {
    val result = try {
        // The API client is built from the fragment's mContext, while the error factory and every
        // UI action use the context parameter.
        val hostContext = fragment.mContext
        ApiClients.getDefaultApi(hostContext).getOrderQualificationInfo(params)
    } catch (throwable: Throwable) {
        // Any Throwable is turned into an error result here, so the code checks below also cover
        // exceptions raised by the request.
        val error = HttpErrorHandler.ErrorResultFactory.create(context, throwable)
        val message = throwable.message
        LogUtils.logWithTag("ApiCaller", message)
        error
    }
    // Code 1 is the success case and skips every side effect below.
    if (result.code == 1) {
        return result
    }
    val code1 = result.code
    if (code1 == 6) {
        LogUtils.logError("---->数据拉取失败")
        return result
    }
    if (code1 == 500) {
        // The caller runs this function on Dispatchers.IO, so UI work is switched to the main
        // dispatcher before it runs.
        withContext(Dispatchers.Main) {
            showServerErrorCoroutine()
        }
        return result
    }
    if (code1 == 504) {
        LogUtils.logWarn("断网中，没有网络缓存")
        return result
    }
    if (code1 == 1100201) {
        // When not logged in, this code is returned silently with nothing shown.
        if (isLoggedIn) {
            withContext(Dispatchers.Main) {
                openLoginCounterType2Coroutine(context, result)
            }
        }
        return result
    }
    if (code1 == 1110301) {
        if (isLoggedIn) {
            withContext(Dispatchers.Main) {
                openLoginCounterType1Coroutine(context, result)
            }
        }
        return result
    }
    when (code1) {
        400 -> {
            withContext(Dispatchers.Main) {
                showParamErrorCoroutine()
            }
        }
        401 -> {
            withContext(Dispatchers.Main) {
                startLoginActivityCoroutine(context, result)
            }
        }
        402 -> {
            if (isLoggedIn) {
                withContext(Dispatchers.Main) {
                    openLoginCounterType0Coroutine(context, result)
                }
            }
        }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // A missing "networkStatus" entry reads as the default 1, so the result message is
            // still shown.
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    showResultMessageCoroutine(result)
                }
            }
        }
        HttpErrorHandler.CODE_TIMEOUT -> {
            LogUtils.logWarn("网络连接超时或者网络连接不可达")
        }
        HttpErrorHandler.CODE_IO -> {
            LogUtils.logError("IO异常")
        }
        else -> {
            // Listed codes are broadcast as events; any other code shows the server message
            val isWhitelisted = result.code in AppConstants.ErrorCodeWhitelist.codes()
            if (!isWhitelisted) {
                val msg = result.msg
                // A null server message produces no toast.
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        showToastCoroutine(msg)
                    }
                }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
        }
    }
    // Every non-success branch that does not return early falls through to here and hands back the
    // same result object.
    return result
}
