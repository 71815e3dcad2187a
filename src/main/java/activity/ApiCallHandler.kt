/*
 * Sends a set-warn request with the given JSON params through the default API and converts any
 * thrown error into an error result instead of letting it propagate. It then branches on the
 * result code. Parse, timeout, IO and 504 codes are only logged. Codes 400, 500 and the unknown
 * code show a message on the main thread. The login-related codes open login screens, some of them
 * only when allowNavigation is true. Any other code either shows its message or, if whitelisted,
 * is posted as an HttpErrorCodeEvent. The result is then returned to the caller.
 */
package activity

import android.content.Context
import app.AppConstants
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
import utils.StockUtils

class ApiCallHandler(
    private val context: Context,
    private val allowNavigation: Boolean,
    private val activity: AddWarnActivity,
    private val params: JSONObject,

    ) {


    /**
     * Must be called from a coroutine. The request runs on the caller's dispatcher, and only the
     * branches that touch the UI switch to Dispatchers.Main.
     */
    suspend operator fun invoke(): HttpResult<Any> {
        val httpResult = try {
            ApiClients.getDefaultApi(activity).setWarn(
                params
            )
        } catch (e: Throwable) {
            // Converting the error into a result lets its code go through the same when as a
            // server response.
            val errorResult = HttpErrorHandler.ErrorResultFactory.create<Any>(context, e)
            LogUtils.logError("ApiCaller", e.message)
            errorResult
        }
        // Code 1 takes no action here, and the caller reads the data from the returned result.
        when (httpResult.code) {
            1 -> {
            }

            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logWarning("---->数据拉取失败")
            }

            500 -> withContext(Dispatchers.Main){StockUtils.logMessage("server error")}
            504 -> {
                LogUtils.logInfo("断网中，没有网络缓存")

            }

            1100201 -> {
                // When allowNavigation is false, this code and 1110301 produce no UI at all and
                // are only returned.
                if (allowNavigation) {
                    withContext(Dispatchers.Main){ OpenLoginCounterType2(context, httpResult).execute()}
                }
            }
            1110301 -> {
                if (allowNavigation) {
                    withContext(Dispatchers.Main){OpenLoginCounterType1(context, httpResult).execute()}
                }
            }

            400 -> withContext(Dispatchers.Main){StockUtils.logMessage( "param error")}

            // Unlike 402, 1100201 and 1110301, code 401 opens the login screen whatever
            // allowNavigation is.
            401 -> withContext(Dispatchers.Main){  OpenLoginActivity(context, httpResult)()}
            402 -> if (allowNavigation) {
                withContext(Dispatchers.Main){OpenLoginCounterType0(context, httpResult).execute()}
            }

            HttpErrorHandler.CODE_UNKNOWN -> {
                // The stored "networkStatus" defaults to 1, so the message shows when nothing is
                // stored; any other stored value suppresses it.
                val networkStatus = Hawk.get<Int>("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main){ StockUtils.logMessage(httpResult.msg) }
                }
            }

            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.logInfo("网络连接超时或者网络连接不可达")
            }

            HttpErrorHandler.CODE_IO -> {
                LogUtils.logWarning("IO异常")
            }

            else -> {
                // A code outside the whitelist shows the server message, or nothing if msg is
                // null. A whitelisted code is broadcast instead of shown, for example as
                // HttpErrorCodeEvent(code).
                if (!AppConstants.ErrorCodeWhitelist.codes().contains(httpResult.code)) {
                    httpResult.msg?.let {
                        withContext(Dispatchers.Main){ StockUtils.logMessage(it) }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(httpResult.code))
                }
            }
        }
        return httpResult
    }

}
