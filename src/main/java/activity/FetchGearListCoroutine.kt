/*
 * Fetches the IPO gear list through the default API using the given params, then acts on the
 * result's code before handing the result back. Any exception thrown by the call becomes an error
 * HttpResult from HttpErrorHandler's factory, so the code dispatch below handles server codes and
 * local failures alike. Known codes either only log, or switch to the main dispatcher to show a
 * toast or open a login screen. Every branch returns the same result object unchanged, so callers
 * must still check its code themselves.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.HttpResult
import bean.IPOGearListBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

class FetchGearListCoroutine(
    private val context: Context,
    private val enableLaunch: Boolean,
    private val activity: IPORecordDetailsActivity,
    private val params: HashMap<String, Any>
) {
    suspend operator fun invoke(): HttpResult<IPOGearListBean> {
        // Catching Throwable means no failure from the API call escapes invoke; the factory builds
        // a result carrying a code, and the exception message is only logged.
        val originalResult = try {
            ApiClients.getDefaultApi(activity).getIpoGearList(params)
        } catch (exception: Throwable) {
            val bean: HttpResult<IPOGearListBean> =
                HttpErrorHandler.ErrorResultFactory.fromException(context, exception)
            LogUtils.logWithTag("ApiCaller", exception.message)
            bean
        }

        // Each branch adds side effects only; none replaces or alters originalResult.
        return when {
            originalResult.code == 1 -> originalResult
            originalResult.code == 6 -> {
                LogUtils.logWarning("---->数据拉取失败")
                originalResult
            }
            originalResult.code == 500 -> {
                // UI work runs on Dispatchers.Main because invoke may run on a background
                // dispatcher, and withContext suspends until the toast coroutine returns.
                withContext(Dispatchers.Main) { ServerErrorToastCoroutine()() }
                originalResult
            }
            originalResult.code == 504 -> {
                LogUtils.logInfo("断网中，没有网络缓存")
                originalResult
            }
            originalResult.code == 400 -> {
                withContext(Dispatchers.Main) { ParamErrorToastCoroutine()() }
                originalResult
            }
            originalResult.code == 401 -> {
                // Unlike the three login-counter codes below, 401 opens the login screen without
                // checking enableLaunch.
                withContext(Dispatchers.Main) { OpenLoginActivity(context, originalResult)() }
                originalResult
            }
            originalResult.code == 402 -> {
                // enableLaunch gates only codes 402, 1110301 and 1100201; when it is false, these
                // codes produce no visible action.
                if (enableLaunch) {
                    withContext(Dispatchers.Main) { OpenLoginCounterType0(context, originalResult).execute() }
                }
                originalResult
            }
            originalResult.code == 1110301 -> {
                if (enableLaunch) {
                    withContext(Dispatchers.Main) { OpenLoginCounterType1(context, originalResult).execute() }
                }
                originalResult
            }
            originalResult.code == 1100201 -> {
                if (enableLaunch) {
                    withContext(Dispatchers.Main) { OpenLoginCounterType2(context, originalResult).execute() }
                }
                originalResult
            }
            originalResult.code == 4000 -> {
                // With default 1, a missing stored networkStatus counts as 1, so the toast is
                // shown unless some other value has been stored.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) { ResultMessageToastCoroutine(originalResult)() }
                }
                originalResult
            }
            originalResult.code == 4001 -> {
                LogUtils.logInfo("网络连接超时或者网络连接不可达")
                originalResult
            }
            originalResult.code == 4002 -> {
                LogUtils.logWarning("IO异常")
                originalResult
            }
            else -> {
                // Codes in the HOLDER set get no toast and are posted as an HttpErrorCodeEvent for
                // EventBus subscribers; any other code toasts msg, and a null msg gives no
                // feedback at all.
                val isTradeCodeInSet = AppConstants.ErrorCodes.HOLDER.getCodes().contains(originalResult.code)
                if (!isTradeCodeInSet) {
                    val message = originalResult.msg
                    if (message != null) {
                        withContext(Dispatchers.Main) { MessageToast(message)() }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(originalResult.code))
                }
                originalResult
            }
        }
    }
}
