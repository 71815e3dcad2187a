/*
 * Fetches the real-info supplement status from the default API and returns that same result. For a
 * non-success code, it first performs at most one side effect chosen by the code. A thrown
 * exception is turned into an error result by HttpErrorHandler, so the caller always receives a
 * result rather than an exception. The redirect and message helpers run on the main dispatcher.
 * The three LoginCounterActivity redirects fire only when redirectEnabled is true, while the 401
 * login redirect ignores that flag.
 */
package fragment

import android.content.Context

import app.AppConstants

import bean.HttpResult
import bean.RealInfoBean

import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils

class RealInfoCaller(
    private val context: Context,
    private val redirectEnabled: Boolean,
    private val fragment: AccountPositionFragment
) {
    suspend operator fun invoke(): HttpResult<RealInfoBean> {
        // A failed request becomes an error result that still goes through the code handling below
        val result: HttpResult<RealInfoBean> = try {
            // The request is built with fragment.mContext, whereas error conversion and the
            // redirects use the constructor's context.
            ApiClients.getDefaultApi(fragment.mContext).getRealInfoSupplementNeed()
        } catch (throwable: Throwable) {
            val errorResult = HttpErrorHandler.ErrorResultFactory.fromThrowable(context, throwable)
            LogUtils.logWithTag("ApiCaller", throwable.message)
            errorResult
        }
        // Code 1 counts as success and returns with no side effect, while code 6 only logs before
        // returning.
        if (result.code == 1) return result
        val errorCode = result.code
        if (errorCode == 6) {
            LogUtils.logError("---->数据拉取失败")
            return result
        }
        // Every code except 500 is dispatched here and then returned. For example, 402 with
        // redirectEnabled false returns with no action. Code 500 skips this block and reaches
        // ServerErrorToast below.
        if (errorCode != 500) {
            when (errorCode) {
                504 -> LogUtils.logInfo("断网中，没有网络缓存")
                1100201 -> if (redirectEnabled) withContext(Dispatchers.Main) { LoginCounterRedirectTwo(context, result)() }
                1110301 -> if (redirectEnabled) withContext(Dispatchers.Main) { LoginCounterRedirectOne(context, result)() }
                400 -> withContext(Dispatchers.Main) { ParamErrorToast()() }
                401 -> withContext(Dispatchers.Main) { LoginRedirect(context, result)() }
                402 -> if (redirectEnabled) withContext(Dispatchers.Main) { LoginCounterRedirect(context, result)() }
                // The message is shown only when the Hawk key networkStatus equals 1, and an unset
                // key defaults to 1.
                HttpErrorHandler.CODE_UNKNOWN -> if (Hawk.get("networkStatus", 1) == 1) withContext(Dispatchers.Main) { ResultMessageToast(result)() }
                HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
                HttpErrorHandler.CODE_IO -> LogUtils.logError("IO异常")
                else -> {
                    // Whitelisted codes are posted as an HttpErrorCodeEvent on the default
                    // EventBus instead of being shown. Any other code shows its msg, unless that
                    // msg is null.
                    if (AppConstants.ErrorCodes.ErrorCodeWhitelist.codes().contains(result.code)) {
                        EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                    } else {
                        val errorMsg = result.msg
                        if (errorMsg != null) {
                            withContext(Dispatchers.Main) { MessageToast(errorMsg)() }
                        }
                    }
                }
            }
            return result
        }
        withContext(Dispatchers.Main) { ServerErrorToast()() }
        return result
    }
}
