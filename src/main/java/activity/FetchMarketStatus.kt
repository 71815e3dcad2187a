/*
 * Requests market status from server 0 and always returns an HttpResult. A thrown error is turned
 * into an error result, so callers never see the exception. Code 1 counts as success and is
 * returned untouched. Any other code is routed by value to a toast, a login screen, a log line or
 * an EventBus event, and the same response is then returned. UI work runs on Dispatchers.Main
 * because this suspend function may run on another dispatcher.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.HttpResult
import bean.MarketStatusBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

suspend fun FetchMarketStatus(context: Context, showError: Boolean, activity: FirmBargainActivity, params: HashMap<String, Any>): HttpResult<MarketStatusBean> {

    val response = try {
        ApiClients.getApiForServer(activity, 0).getMarketStatus(params)
    } catch (error: Throwable) {

        // The result built here goes through the same code dispatch below as a server response.
        val result = HttpErrorHandler.ErrorResultFactory.fromException<MarketStatusBean>(context, error)

        LogUtils.logError("ApiCaller", error.message)

        result
    }
    if (response.code == 1) {
        return response
    } else {
        val code = response.code

        when (code) {
            400 -> {
                withContext(Dispatchers.Main){
                ParamErrorToast()()
                }
            }

            401 -> {
                withContext(Dispatchers.Main) {
                     OpenLoginActivity(context, response)()
                }
                }

            402 -> {
                // Codes 402, 1110301 and 1100201 open a screen only when showError is true.
                // Otherwise they are silently returned.
                if (showError){
                    withContext(Dispatchers.Main) {
                         OpenLoginCounterType0(context, response).execute()
                    }
                }
            }


            1110301 -> {
                if (showError){
                    withContext(Dispatchers.Main) { OpenLoginCounterType1(context, response).execute() }
                }
            }

            1100201 -> {
                if (showError){
                    withContext(Dispatchers.Main) {OpenLoginCounterType2(context, response).execute() }
                }
            }

            500 -> {
                withContext(Dispatchers.Main){
                    ServerErrorToast()()
                }
            }


            HttpErrorHandler.CODE_UNKNOWN -> {

                // The stored "networkStatus" defaults to 1, so the message shows unless a
                // different value was saved.
                if (Hawk.get("networkStatus", 1) == 1){
                    withContext(Dispatchers.Main){ ShowResultMessage(response) }
                }
            }

            // IO, timeout, 504 and parse codes are only logged and show no UI.
            HttpErrorHandler.CODE_IO -> LogUtils.logWarning("IO异常")

            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")


            504 -> LogUtils.logInfo("断网中，没有网络缓存")


            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarning("---->数据拉取失败")

            else -> {
                // Codes in the global list are posted as events instead of being shown
                if (!AppConstants.ErrorCodes.HOLDER.codes.contains(response.code)) {
                    val errorMessage = response.msg
                    // A null msg shows nothing for an unlisted code.
                    if (errorMessage != null){
                        withContext(Dispatchers.Main){MessageToast(errorMessage)()}
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(response.code))
                }
            }
        }

        // Error responses are returned too, so callers must check code themselves.
        return response
    }

}
