/*
 * Runs the wealth product list request and decides how the app reacts to the returned result code.
 * An exception from the request becomes an error HttpResult through HttpErrorHandler. Code 1
 * returns at once. Other codes log, show a toast or dialog, open a login screen or post an
 * EventBus event. UI work switches to the Main dispatcher. Some login redirects happen only when
 * fromLogin is true. Every path returns the same result object.
 */
package fragment

import app.AppConstants

import android.content.Context

import app.AppConfig

import bean.HttpResult
import bean.WealthConfigBean

import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils

/**
 * Loads the wealth config for [WealthFragment] and reacts to the returned result code.
 */
class FetchWealthConfigLambda(
    private val context: Context?,
    private val fromLogin: Boolean,
    private val fragment: WealthFragment,
) : suspend () -> HttpResult<WealthConfigBean> {

    override suspend fun invoke(): HttpResult<WealthConfigBean> {
        // The request sends an empty body map, and a failure from it is not rethrown:
        // fromThrowable maps the throwable to an HttpResult, so the when below always has a code
        // to branch on.
        val result = runCatching {
            val requestBody = HashMap<String, Any>()
            ApiClients.getDefaultApi(fragment.mContext).getWealthProductList( requestBody)
        }.getOrElse { throwable ->
            val data = HttpErrorHandler.fromThrowable(context, throwable)
            LogUtils.w("ApiCaller", throwable.message)
            data
        }

        // Code 1 needs no reaction, so it skips the dispatch below entirely.
        if (result.code == 1) {
            return result
        }

        when (result.code) {
            // 数据拉取失败
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.e("---->数据拉取失败")
            // Toasts, dialogs and activity launches are wrapped in withContext(Dispatchers.Main)
            // because invoke may run off the main thread; branches that only log stay on the
            // current dispatcher.
            500 -> withContext(Dispatchers.Main) { ShowServerErrorDialogToast.run() }
            // 网络错误，没有网络缓存
            504 -> LogUtils.d("断网中，没有网络缓存")
            1100201 -> {
                // Without fromLogin this code is ignored silently, and the result is still
                // returned.
                if (fromLogin) {
                    withContext(Dispatchers.Main) { LaunchLoginCounterType2.run(context, result) }
                }
            }
            1110301 -> {
                if (fromLogin) {
                    withContext(Dispatchers.Main) { LaunchLoginCounterType1.run(context, result) }
                }
            }
            400 -> withContext(Dispatchers.Main) { ShowParamErrorToast()() }
            401 -> withContext(Dispatchers.Main) { LaunchLoginActivity.run(context, result) }
            402 -> {
                if (fromLogin) {
                    withContext(Dispatchers.Main) { LaunchLoginCounterType0.run(context, result) }
                }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // Hawk returns 1 when the "networkStatus" key is absent, so the message is shown
                // by default and suppressed only when a different value was stored.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) { ShowResultMsgLambda(result).invoke() }
                }
            }
            // 网络连接超时或者网络连接不可达
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.d("网络连接超时或者网络连接不可达")
            // IO 异常
            HttpErrorHandler.CODE_IO -> LogUtils.e("IO异常")
            else -> {
                // A whitelisted code is broadcast as a HttpErrorCodeEvent instead of being shown;
                // any other code shows its msg, and a null msg shows nothing.
                if (AppConstants.ErrorCodeWhitelist.codes().contains(result.code)) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                } else {
                    result.msg
                        ?.let { msg ->
                            withContext(Dispatchers.Main) { ShowMsgLambda(msg).invoke() }
                        }
                }
            }
        }
        return result
    }
}
