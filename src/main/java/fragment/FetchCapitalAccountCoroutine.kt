/*
 * Fetches wealth statistics and always returns an HttpResult, turning thrown errors into one
 * through HttpErrorHandler. A result code other than 1 is then dispatched: some codes are only
 * logged, some show a message or open a login screen on the main thread, and listed codes are
 * posted on EventBus. The result is returned unchanged, so callers still see failures.
 */
package fragment

import activity.LoginCounterActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.AppConstants

import bean.CapitalAccountBean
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

suspend fun AccountOverviewFragment.fetchCapitalAccount(
    capitalAccount: HashMap<String, Any>,
    redirectToLogin: Boolean,
    context: Context?,
): HttpResult<CapitalAccountBean?> {
    // The service is built from the fragment's mContext, while error handling and navigation use
    // the context parameter.
    val capitalResult: HttpResult<CapitalAccountBean?> =
        try {
            ApiClients.getService(mContext, false).getWealthStatistics(capitalAccount)
        } catch (e: Throwable) {
            HttpErrorHandler.handleException(context, e).also {
                LogUtils.logWithTag("ApiCaller", e.message)
            }
        }
    // Code 1 counts as success and skips all handling.
    if (capitalResult.code != 1) when (capitalResult.code) {
        HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->数据拉取失败")
        // Message and activity work switches to Dispatchers.Main, because this suspend function
        // may be running on a background dispatcher.
        400 -> withContext(Dispatchers.Main) {
            StockUtils.logMessage("param error")
        }
        401 -> withContext(Dispatchers.Main) {
            startLoginActivity(context, capitalResult)
        }
        // A 402 opens the counter login only when redirectToLogin is true; otherwise it is
        // ignored.
        402 -> if (redirectToLogin) {
            withContext(Dispatchers.Main) {
                startCounterLoginActivity(context, capitalResult)
            }
        }
        500 -> withContext(Dispatchers.Main) {
            StockUtils.logMessage("server error")
        }
        504 -> LogUtils.logInfo("断网中，没有网络缓存")
        // Opens LoginCounterActivity with type 2 and the failing code; 1110301 below differs only
        // by passing type 1.
        1100201 -> if (redirectToLogin) {
            withContext(Dispatchers.Main) {
                // A null context skips the launch without any message.
                context?.let {
                    val intent = Intent(context, LoginCounterActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("type", 2)
                    bundle.putInt("code", capitalResult.code)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }
        }
        1110301 -> if (redirectToLogin) {
            withContext(Dispatchers.Main) {
                context?.let {
                    val intent = Intent(context, LoginCounterActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("type", 1)
                    bundle.putInt("code", capitalResult.code)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }
        }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // networkStatus defaults to 1 when nothing is stored; the message is shown only when
            // the value is 1.
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage(capitalResult.msg)
                }
            }
        }
        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
        HttpErrorHandler.CODE_IO -> LogUtils.logError("IO异常")
        else -> if (AppConstants.ErrorCodes.eventCodes().contains(capitalResult.code)) {
            EventBus.getDefault().post(HttpErrorCodeEvent(capitalResult.code))
        } else {
            // Any other code with a null msg produces no message.
            capitalResult.msg?.let {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage(it)
                }
            }
        }
    }
    return capitalResult
}
