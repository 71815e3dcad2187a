/*
 * Cancels an order by orderId through the API service and reacts to the response code. The request
 * and the code dispatch both run on the IO dispatcher, and each UI reaction switches to Main. A
 * thrown error is converted by HttpErrorHandler into a result, so the dispatch always gets one.
 * Afterwards, code 1 triggers ToastAndRelaunch and any other code triggers DismissDialog.
 */
package fragment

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

suspend fun TrsHomeFragment.CancelOrderCoroutine(orderId: String) {
    var params = JSONObject()
    params["orderId"] = orderId
    // Captured before the IO switch and passed to the error factory and to the counter and login
    // redirects.
    val context = mContext
    val result: HttpResult<Any> = withContext(Dispatchers.IO) {
        val response: HttpResult<Any> = try {
            ApiClients.getService(mContext).cancelTrsOrder(params)
        } catch (e: Throwable) {
            val errorResult = HttpErrorHandler.ErrorResultFactory.create(context, e)
            LogUtils.logError("ApiCaller", e.message)
            errorResult
        }
        // Error codes are handled on the IO dispatcher before the result is handed back
        when (response.code) {
            // Success needs no action here; the toast and relaunch happen after the block returns.
            1 -> {
            }
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarn("---->数据拉取失败")
            500 -> withContext(Dispatchers.Main) { ShowServerError() }
            504 -> LogUtils.logInfo("断网中，没有网络缓存")
            1110301 -> {
                withContext(Dispatchers.Main) { OpenCounterTypeOne(context, response) }
            }
            1100201 -> {
                withContext(Dispatchers.Main) { OpenCounterTypeTwo(context, response) }
            }
            400 -> withContext(Dispatchers.Main) { ShowParamError() }
            401 -> withContext(Dispatchers.Main) { OpenLoginActivity(context, response)() }
            402 -> {
                withContext(Dispatchers.Main) { OpenCounterTypeZero(context, response) }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // Reads networkStatus from Hawk, defaulting to 1, and shows the result message
                // only when it equals 1.
                val networkStatus = Hawk.get<Int>("networkStatus", 1)
                if (networkStatus != null && networkStatus == 1) {
                    withContext(Dispatchers.Main) { ShowResultMessage(response)() }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logWarn("IO异常")
            else -> {
                // Codes listed in HOLDER are broadcast as HttpErrorCodeEvent; any other code shows
                // the server message when msg is not null.
                if (!AppConstants.ErrorCodes.HOLDER.codes?.contains(response.code)!!) {
                    val msg = response.msg
                    if (null != msg) {
                        withContext(Dispatchers.Main) { ShowMessage(msg)() }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(response.code))
                }
            }
        }
        response
    }
    if (result.code == 1) {
         withContext(Dispatchers.Main) {  ToastAndRelaunch(this@CancelOrderCoroutine) }
    } else {
        withContext(Dispatchers.Main) { DismissDialog(this@CancelOrderCoroutine) }
    }
}
