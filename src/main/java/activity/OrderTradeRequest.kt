/*
 * Sends a create-order request and reacts to its outcome before handing the result back. A thrown
 * error is turned into an error result by HttpErrorHandler, so callers receive a result instead of
 * an exception. Any code other than 1 is then dispatched by value. Feedback handlers run on the
 * main thread, network and parse failures are only logged, and whitelisted codes are posted on the
 * EventBus.
 */
package activity

import app.AppConstants
import android.content.Context
import bean.HttpResult
import bean.OrderTradeBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

suspend fun FirmBargainTRSActivity.orderTradeRequest(context: Context, isShow: Boolean, activity: FirmBargainTRSActivity, map: HashMap<String, Any>): HttpResult<OrderTradeBean> {
    // A Throwable from the call is converted rather than rethrown, so the code checks below run on
    // both server results and locally built error results.
    val result = try {
        ApiClients.getVerboseApi(activity, false).getTrsCreateOrder(map)
    } catch (throwable: Throwable) {
        val errorResult = HttpErrorHandler.ErrorResultFactory.createErrorResult(context, throwable)
        LogUtils.logWithTag("ApiCaller", throwable.message)
        errorResult
    }

    // Code 1 counts as success and skips all handling.
    if (result.code != 1) {
        when (result.code) {
            400 -> {
                withContext(Dispatchers.Main) {
                    ShowParamErrorToast()
                }
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    ShowServerErrorToast()
                }
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    OpenLoginActivity(context, result)()
                }
            }
            // The cases 1100201, 402 and 1110301 act only when isShow is true, and otherwise pass
            // silently.
            1100201 -> {
                if (isShow) {
                    withContext(Dispatchers.Main) {
                        OpenLoginCounterType2(context, result).execute()
                    }
                }
            }
            402 -> {
                if (isShow) {
                    withContext(Dispatchers.Main) {
                        OpenLoginCounterType0(context, result).execute()
                    }
                }
            }
            1110301 ->{
                if (isShow) {
                    withContext(Dispatchers.Main) {
                        OpenLoginCounterType1(context, result).execute()
                    }
                }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // An unknown error shows its message only when the stored networkStatus equals 1,
                // and a missing value defaults to 1.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        ShowResultMessage(result)
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> {//网络连接超时或者网络连接不可达
                LogUtils.logWarning("网络连接超时或者网络连接不可达")
            }
            HttpErrorHandler.CODE_IO -> {
                //IO异常
                LogUtils.logError("IO异常")
            }
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                //数据拉取失败
                LogUtils.logError("---->数据拉取失败")
            }
            504 -> {
                //断网中，没有网络缓存
                LogUtils.logWarning("断网中，没有网络缓存")
            }
            else -> {
                // Whitelisted codes are broadcast as an HttpErrorCodeEvent instead of being shown,
                // and other codes display msg only when it is non-null.
                if (AppConstants.ErrorCodeWhitelist.whitelist().contains(result.code)) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                } else {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            ShowMessage(it)
                        }
                    }
                }
            }
        }
    }

    // The result is returned unchanged by every branch, so callers still have to check its code
    // themselves.
    return result
}
