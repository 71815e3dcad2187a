/*
 * Fetches the TRS account list through ApiClients. When the result code is anything but 1, it
 * sends the code to a log line, a UI task run on Dispatchers.Main, or an EventBus event. A thrown
 * failure is turned into an HttpResult by HttpErrorHandler.ErrorResultFactory, so it goes through
 * the same code switch as a server reply. The 402, 1100201 and 1110301 tasks run only when
 * showLoginDialog is true.
 */
package activity

import android.content.Context

import app.AppConstants

import bean.AccountSelectBean
import bean.HttpResult
import bean.PageListBean

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils

/**
 * Loads the TRS account list and reacts to the result's error code.
 */
class ApiCallerRequestHandler(
    private val context: Context,
    private val showLoginDialog: Boolean,
    private val activity: AccountTRSActivity,
    private val params: JSONObject,
    ) {
    /**
     * Switches to Dispatchers.Main only for UI tasks, so callers may run it off the main thread.
     * It returns the same result object whether the call succeeded or not.
     */
    suspend fun load(): HttpResult<PageListBean<AccountSelectBean>> {
        val result: HttpResult<PageListBean<AccountSelectBean>> = try {
            // Any exception here is logged and replaced by a factory-built result, so the method
            // goes on with that result's code instead of throwing.
            ApiClients.getVerboseApi(activity, false).getTrsAccountList(params)
        } catch (throwable: Throwable) {
            HttpErrorHandler.ErrorResultFactory.create(context, throwable).also {
                LogUtils.logError("ApiCaller", throwable.message)
            }
        }
        // Code 1 is the success case and skips all error handling.
        if (result.code == 1) {
            return result
        }
        // Codes 400, 401 and 500 start UI tasks on the main thread. 504, CODE_TIMEOUT, CODE_IO and
        // CODE_PARSE_ERROR are only logged.
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logInfo("---->数据拉取失败")
            400 ->
                withContext(Dispatchers.Main) {
                    ShowParamError().run()
                }
            401 ->
                withContext(Dispatchers.Main) {
                    OpenLoginActivityTask(context, result).run()
                }
            402 ->
                if (showLoginDialog) {
                    withContext(Dispatchers.Main) {
                        CounterTypeZeroTask(context, result).run()
                    }
                }
            500 ->
                withContext(Dispatchers.Main) {
                    ShowServerError().run()
                }
            504 -> LogUtils.logWarning("断网中，没有网络缓存")
            HttpErrorHandler.CODE_UNKNOWN ->
                if (Hawk.get<Int>("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) {
                        ShowHttpResultMessage(result).run()
                    }
                }
            HttpErrorHandler.CODE_TIMEOUT ->
                LogUtils.logWarning("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO ->
                LogUtils.logInfo("IO异常")
            1100201 -> {
                if (showLoginDialog) {
                    withContext(Dispatchers.Main) {
                        CounterTypeTwoTask(context, result).run()
                    }
                }
            }
            1110301 -> {
                if (showLoginDialog) {
                    withContext(Dispatchers.Main) {
                        CounterTypeOneTask(context, result).run()
                    }
                }
            }
            else -> {
                // Codes outside the whitelist use result.msg, and nothing happens when msg is
                // null. Whitelisted codes are posted as HttpErrorCodeEvent for subscribers to
                // handle.
                if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.codes().contains(result.code)) {
                    val message = result.msg
                    if (message != null) {
                        withContext(Dispatchers.Main) {
                            ShowMessage(message)
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }
        // Error results are returned too, so callers must check code themselves.
        return result
    }
}
