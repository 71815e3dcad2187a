/*
 * Calls the TRS logout API and maps the response code to a reaction, returning the result on each
 * path. An exception from the call becomes an error result from the error-result factory, so the
 * code switch still runs. Codes 1 and 6 return at once. Other codes log, show a message, open a
 * login or counter screen, or post an event. UI work is moved to the main dispatcher, so handle
 * can be called from a background coroutine.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

class TrsLogoutResultHandler(
    private val context: Context,
    private val showDialogs: Boolean,
    private val activity: AccountTRSActivity,
) {
    suspend fun handle(): HttpResult<Any> {
        val result =
            runCatching { ApiClients.getDefaultApi(activity).logoutTrs() }
                .getOrElse { throwable ->
                    HttpErrorHandler.errorResultFactory.create(context, throwable).also {
                        // The throwable's message is logged under the ApiCaller tag before the
                        // error result is used.
                        LogUtils.logWithTag("ApiCaller", throwable.message)
                    }
                }

        // Codes 1 and 6 leave early, so no notifier or event runs for them. Code 6 only logs a
        // data-fetch failure warning.
        when (result.code) {
            1 -> return result
            6 -> {
                LogUtils.logWarn("---->数据拉取失败")
                return result
            }
        }

        when (result.code) {
            400 -> {
                withContext(Dispatchers.Main) {
                    ParamErrorNotifier.show()
                }
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    // OpenLoginScreen is invoked as a function, with the coroutine scope from
                    // withContext as its argument.
                    OpenLoginScreen(context, result)(this)
                }
            }
            402 -> {
                // Codes 402, 1100201 and 1110301 open their screens only when showDialogs was set.
                // Otherwise they pass silently.
                if (showDialogs) {
                    withContext(Dispatchers.Main) {
                        OpenLoginCounterType0(context, result).execute()
                    }
                }
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    ServerErrorNotifier.show()
                }
            }
            504 -> {
                // Code 504 only logs an offline, no-cache note and shows nothing to the user.
                LogUtils.logInfo("断网中，没有网络缓存")
            }
            1100201 -> {
                if (showDialogs) {
                    withContext(Dispatchers.Main) {
                        OpenLoginCounterType2(context, result).execute()
                    }
                }
            }
            1110301 -> {
                if (showDialogs) {
                    withContext(Dispatchers.Main) {
                        OpenLoginCounterType1(context, result).execute()
                    }
                }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // Unknown errors are shown only while the stored networkStatus is 1, which is also
                // the default when no value is stored.
                if (Hawk.get<Int>("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) {
                        HttpMessageNotifier(result).show()
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.logInfo("网络连接超时或者网络连接不可达")
            }
            HttpErrorHandler.CODE_IO -> {
                LogUtils.logWarn("IO异常")
            }
            else -> {
                // A code outside the HOLDER list shows the result message, if there is one. A
                // listed code is posted on EventBus as an HttpErrorCodeEvent for subscribers.
                if (result.code !in AppConstants.ErrorCodes.HOLDER.codes()) {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            StringMessageNotifier(it).show()
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }

        return result
    }
}
