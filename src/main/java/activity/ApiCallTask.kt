/*
 * Sends the password check request, turns anything thrown into an error result, and then acts on
 * the result code. Code 1 returns at once; other codes are logged, shown as messages, routed to
 * other screens, or posted on the EventBus. UI work is switched to the main dispatcher with
 * withContext, so run can be called from a background dispatcher, as SubmitPasswordTask does with
 * IO. Every branch returns the same result, so callers choose their own follow-up from its code.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiService
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

internal object ApiCallTask {
    suspend fun run(context: Context?, isLogin: Boolean, activity: FirmBargainTRSActivity, paramsMap: HashMap<String, String>): HttpResult<Any> {
        var result: HttpResult<Any>
        try {
            // Failures from building the client or making the call are caught below and do not
            // escape run; the factory builds a result whose code then drives the when.
            val apiService: ApiService = ApiClients.getVerboseApi(activity, false)
            // The string map is copied into a HashMap<String, Any> to match the service parameter
            // type.
            result = apiService.checkTrsTradePassword(HashMap<String, Any>(paramsMap))
        } catch (e: Throwable) {
            result = HttpErrorHandler.ErrorResultFactory.fromException(context, e)
            LogUtils.logError("ApiCaller", e.message)
        }
        // Code 1 counts as success and skips all error handling.
        if (result.code == 1) {
            return result
        }
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logInfo("---->数据拉取失败")
            400 -> withContext(Dispatchers.Main) {
                ParamErrorToastTask().run()
            }
            500 -> withContext(Dispatchers.Main) {
                ServerErrorToastTask().run()
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logWarning("网络连接超时或者网络连接不可达")
            504 -> LogUtils.logWarning("断网中，没有网络缓存")
            HttpErrorHandler.CODE_IO -> LogUtils.logInfo("IO异常")

            401 -> withContext(Dispatchers.Main) {
                openLoginActivity(context, result)
            }

            // The codes 1100201, 1110301 and 402 only act when isLogin is true; otherwise the
            // result is just returned.
            1100201 -> if (isLogin) {
                withContext(Dispatchers.Main) {
                    LoginRedirectTask.run(context, result)
                }
            }
            1110301 -> if (isLogin) {
                withContext(Dispatchers.Main) {
                    CounterTypeOneTask(context, result).run()
                }
            }
            402 -> if (isLogin) {
                withContext(Dispatchers.Main) {
                    CounterTypeZeroTask(context, result).run()
                }
            }

            HttpErrorHandler.CODE_UNKNOWN -> {
                // Only show the server message while the stored network status is 1
                val status: Int? = Hawk.get("networkStatus", 1)
                if (status == 1) {
                    withContext(Dispatchers.Main) {
                        ErrorMsgToastTask.run(result)
                    }
                }
            }
            else -> if (AppConstants.ErrorCodes.HOLDER.codes().contains(result.code)) {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            } else {
                val msg = result.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        MessageToastTask.run(msg)
                    }
                }
            }
        }
        return result
    }
}
