/*
 * Fetches the trade order fare for FirmBargainTRSActivity and reacts to any non-success code
 * before handing the result back. The request runs in the caller's coroutine context. A thrown
 * error is turned into an HttpResult by HttpErrorHandler, so failures come back as a result
 * instead of an exception. Each user-facing reaction runs on Dispatchers.Main.
 */
package activity

import android.content.Context

import app.AppConstants

import bean.FareBean
import bean.HttpResult

import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import http.HttpErrorHandler
import http.ApiClients

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils

class FetchFareSuspend(
    private val context: Context,
    private val showError: Boolean,
    private val activity: FirmBargainTRSActivity,
    private val params: HashMap<String, Any>
) {

    /**
     * Every branch returns the same result, so the caller must still check for code 1 before using
     * data.
     */
    suspend operator fun invoke(): HttpResult<FareBean> {
        val result: HttpResult<FareBean> = try {
            ApiClients.getApi(activity).getTrsOrderFare(params)
        } catch (e: Throwable) {
            val errorResult = HttpErrorHandler.handle(context, e)
            LogUtils.errorWithTag("ApiCaller", e.message)
            errorResult
        }
        // Code 1 is the success case and skips all error handling.
        if (result.code == 1) {
            return result
        }
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.error("---->数据拉取失败")
            // Each UI reaction is wrapped in withContext(Dispatchers.Main), so it runs on the main
            // thread whatever dispatcher invoke was called from.
            400 -> withContext(Dispatchers.Main) { ParamErrorToast().invoke() }
            401 -> withContext(Dispatchers.Main) { LoginActivityRedirect(context, result).invoke() }
            // Codes 402, 1110301 and 1100201 open LoginCounterActivity with type 0, 1 and 2. This
            // happens only when showError is true; otherwise these codes pass without any
            // reaction.
            402 -> if (showError) {
                withContext(Dispatchers.Main) { LoginCounterTypeZeroRedirect(context, result).invoke() }
            }
            1110301 -> if (showError) {
                withContext(Dispatchers.Main) { LoginCounterTypeOneRedirect(context, result).invoke() }
            }
            1100201 -> if (showError) {
                withContext(Dispatchers.Main) { LoginCounterTypeTwoRedirect(context, result).invoke() }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // The server message is only shown while the stored network status flag is 1
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) { ShowHttpMessageSuspend(result).invoke() }
                }
            }
            // These codes are only logged, with no visible reaction.
            504 -> LogUtils.warn("断网中，没有网络缓存")
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.warn("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.error("IO异常")
            500 -> withContext(Dispatchers.Main) { ServerErrorToast().invoke() }
            else -> {
                // Codes in the global list are broadcast instead of shown here
                if (!AppConstants.ErrorCodes.getCodes().contains(result.code)) {
                    val msg = result.msg
                    // A null msg shows nothing; for example, an unlisted code with no message
                    // simply returns the result.
                    if (msg != null) {
                        withContext(Dispatchers.Main) { ShowStringMessageSuspend(msg).invoke() }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }
        return result
    }
}
