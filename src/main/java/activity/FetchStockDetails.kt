/*
 * Requests stock details with the given params and returns the result from every branch, after a
 * side effect chosen by the result's code. Thrown errors become results through the error factory
 * and go through the same dispatch. Toasts and screens are switched to Dispatchers.Main, so the
 * request itself may run on any dispatcher.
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

suspend fun fetchStockDetails(
    context: Context,
    quiet: Boolean,
    activity: CommissionActivity,
    params: HashMap<String, Any?>
): HttpResult<StockDetailsBean> {
    // Failures here are logged and not rethrown; the factory picks the code that the when below
    // dispatches on.
    val result1: HttpResult<StockDetailsBean> = try {
        val api = ApiClients.getDefaultApi(activity)
        api.getStockDetails(params)
    } catch (itself: Throwable) {
        val mapped = HttpErrorHandler.ErrorResultFactory.convert<StockDetailsBean>(context, itself)
        LogUtils.logException("ApiCaller", itself.message)
        mapped
    }
    // Code 1 skips all handling below.
    if (result1.code == 1) {
        return result1
    }
    // Each branch returns result1 unchanged.
    when (result1.code) {
        500 -> {
            withContext(Dispatchers.Main) { ServerErrorToast()() }
            return result1
        }
        400 -> {
            withContext(Dispatchers.Main) { ParamErrorToast()() }
            return result1
        }
        401 -> {
            withContext(Dispatchers.Main) { OpenLoginActivity(context, result1)() }
            return result1
        }
        402 -> {
            // The login-counter screens for 402, 1100201 and 1110301 open only when quiet is true;
            // otherwise these codes return with no side effect.
            if (quiet) {
                withContext(Dispatchers.Main) { OpenLoginCounterType0(context, result1).execute() }
            }
            return result1
        }
        HttpErrorHandler.CODE_TIMEOUT -> {
            LogUtils.logWarn("网络连接超时或者网络连接不可达")
            return result1
        }
        HttpErrorHandler.CODE_IO -> {
            LogUtils.logError("IO异常")
            return result1
        }
        504 -> {
            LogUtils.logWarn("断网中，没有网络缓存")
            return result1
        }
        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.logError("---->数据拉取失败")
            return result1
        }
        1100201 -> {
            if (quiet) {
                withContext(Dispatchers.Main) { OpenLoginCounterType2(context, result1).execute() }
            }
            return result1
        }
        1110301 -> {
            if (quiet) {
                withContext(Dispatchers.Main) { OpenLoginCounterType1(context, result1).execute() }
            }
            return result1
        }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // An absent key yields 1, so the toast shows unless some other status was stored.
            val status = Hawk.get("networkStatus", 1)
            if (status == 1) {
                withContext(Dispatchers.Main) { ResultMessageToast(result1)() }
            }
            return result1
        }
        else -> {
            // Whitelisted codes post an HttpErrorCodeEvent instead of showing a toast; other codes
            // show a toast only when msg is non-null.
            val whitelist = AppConstants.ErrorCodes.ErrorCodeWhitelist.codes
            if (!whitelist.contains(result1.code)) {
                val msg = result1.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) { MessageToast(msg)() }
                }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(result1.code))
            }
            return result1
        }
    }
}
