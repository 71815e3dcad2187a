/*
 * Fetches order creation info for the activity and reacts to the result code before returning it.
 * HttpErrorHandler turns a thrown call into an HttpResult, so a failed call yields a result rather
 * than an exception. Codes 1 and 6 return at once. Other codes lead to a toast, a log, a login
 * screen or an EventBus event, and UI work is switched to the main dispatcher.
 */
package activity

import android.content.Context
import app.AppConstants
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

internal class FetchOrderTradeHandler(
        private val context: Context,
        private val redirectEnabled: Boolean,
        private val activity: FirmBargainActivity,
        private val params: HashMap<String, Any?>
) {
    suspend fun run(): HttpResult<OrderTradeBean> {
        val result = runCatching {
            ApiClients.getDefaultApi(activity).getCreateOrderInfo(params)
        }.getOrElse { throwable ->
            val errorResult = HttpErrorHandler.toResult<OrderTradeBean>(context, throwable)
            LogUtils.logError("ApiCaller", throwable.message)
            errorResult
        }

        if (result.code == 1) {
            return result
        } else if (result.code == 6) {
            LogUtils.logError("---->数据拉取失败")
            return result
        } else {
            val code = result.code
            when (code) {
                500 -> {
                    withContext(Dispatchers.Main) {
                        ServerErrorToast()()
                    }
                }
                504 -> {
                    LogUtils.logWarning("断网中，没有网络缓存")
                }
                1100201 -> {
                    // redirectEnabled gates only the login counter screens, for this code, 1110301
                    // and 402; code 401 opens the login screen regardless.
                    if (redirectEnabled) {
                        withContext(Dispatchers.Main) {
                            OpenLoginCounterType2(context, result).execute()
                        }
                    }
                }
                1110301 -> {
                    if (redirectEnabled) {
                        withContext(Dispatchers.Main) { OpenLoginCounterType1(context, result).execute() }
                    }
                }
                400 -> {
                    withContext(Dispatchers.Main) {
                        ParamErrorToast()()
                    }
                }
                401 -> {
                    withContext(Dispatchers.Main) { OpenLoginActivity(context, result)() }
                }
                402 -> {
                    if (redirectEnabled) {
                        withContext(Dispatchers.Main) { OpenLoginCounterType0(context, result).execute() }
                    }
                }
                HttpErrorHandler.CODE_UNKNOWN -> {
                    // The toast shows only when the stored networkStatus is 1, which is also the
                    // default when nothing is stored.
                    val networkStatus = Hawk.get<Int>("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) { ResultMessageToast(result)() }
                    }
                }
                HttpErrorHandler.CODE_TIMEOUT -> {
                    LogUtils.logWarning("网络连接超时或者网络连接不可达")
                }
                HttpErrorHandler.CODE_IO -> {
                    LogUtils.logError("IO异常")
                }
                else -> {
                    // Whitelisted codes skip the toast and are posted as an HttpErrorCodeEvent;
                    // other codes toast their message only when it is not null.
                    if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.contains(result.code)) {
                        val msg = result.msg
                        if (msg != null) {
                            withContext(Dispatchers.Main) { MessageToast(msg)() }
                        }
                    } else {
                        EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                    }
                }
            }
            // Every branch of the when reaches this return, so callers get the same result after
            // any side effect.
            return result
        }
    }
}
