/*
 * Sends an order-creation request through the verbose API and returns its HttpResult, turning any
 * thrown failure into an error result built by HttpErrorHandler. A code of 1 needs no further
 * handling. Other codes are routed by value: some are only logged, others show a message or open a
 * screen on the main dispatcher, and 402, 1110301 and 1100201 act only when foradd is true. Any
 * code not matched goes to a whitelist check that decides between posting an event and showing the
 * message.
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
import utils.StockUtils

suspend fun firmBargainActivityFetch(
    context: FirmBargainActivity,
    foradd: Boolean,
    c: Context,
    params: HashMap<String, Any>
): HttpResult<Any> {
    // The try expression yields either the server response or the converted error, so the code
    // below handles both through response.code.
    val response = try {
        ApiClients.getVerboseApi(context, false).createOrder(params)
    } catch (throwable: Throwable) {
        val errorResult = HttpErrorHandler.create<Any>(c, throwable)
        LogUtils.logError("ApiCaller", throwable.message)
        errorResult
    }

    // For code 1 nothing else runs and the response is returned unchanged.
    if (response.code == 1) {
        // 成功数据
    } else {
        when (response.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarn("---->数据拉取失败")
            // Each UI step is wrapped in withContext(Dispatchers.Main), and the function suspends
            // until it finishes before returning.
            500 -> withContext(Dispatchers.Main) {
                StockUtils.logMessage("server error") }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // The message is only shown while the stored network status flag is 1
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus != null && networkStatus == 1)
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(response.msg) }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logWarn("IO异常")
            504 -> LogUtils.logInfo("断网中，没有网络缓存")
            402 -> if(foradd){ withContext(Dispatchers.Main) {
                OpenLoginCounterType0(c, response).execute() } }
            1110301 -> if(foradd){ withContext(Dispatchers.Main) {
                OpenLoginCounterType1(c, response).execute() } }
            1100201 -> {
                if(foradd){ withContext(Dispatchers.Main) {
                    OpenLoginCounterType2(c, response).execute()
                }}

            }
            401 -> withContext(Dispatchers.Main) {
                OpenLoginActivity(c, response)() }
            400 -> withContext(Dispatchers.Main) {
                ParamErrorToast()() }
            else -> {
                // Whitelisted codes show no message; they are posted on the EventBus as an
                // HttpErrorCodeEvent instead.
                if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.codes.contains(response.code)) {
                    val msg = response.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(msg)
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(response.code))
                }
            }
        }
    }

    return response
}
