/*
 * Requests the mini timeline for an OptionFragment and reacts to the response code before handing
 * the result back. A thrown failure is turned into an error result by HttpErrorHandler, so the
 * dispatch below always works on a single HttpResult. Any code other than 1 leads to one of two
 * things. It either shows a toast or starts a screen, both done on the main dispatcher through the
 * small run() classes, or it only writes a log line. The showLogin flag decides whether the
 * login-counter screens may open.
 */
package fragment

import android.content.Context
import app.AppConstants
import bean.HttpResult
import bean.TimeLineListBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

/**
 * The service is looked up with fragment.mContext, while context is used to build error results
 * and to start every screen this class opens.
 */
class ApiCallerLambda(
    private val context: Context,
    private val showLogin: Boolean,
    private val fragment: OptionFragment,
    private val param: JSONObject
) {
    /**
     * Never throws for a failed request: any Throwable other than cancellation becomes an error result. The same result is
     * returned after its code has been handled.
     */
    suspend fun call(): HttpResult<TimeLineListBean> {
        val result: HttpResult<TimeLineListBean> = try {
            ApiClients.getService(fragment.mContext, 0).getMiniTimeLine(param)
        } catch (t: Throwable) {
            // Cancellation must propagate, because turning it into an error result would let a
            // cancelled coroutine go on to show toasts or start screens.
            if (t is CancellationException) throw t
            val errorResult: HttpResult<TimeLineListBean> = HttpErrorHandler.createErrorResult(context, t)
            LogUtils.logWithTag("ApiCaller", t.message)
            errorResult
        }
        // Non-success codes: redirects and toasts run on the main thread
        if (result.code != 1) {
            // Codes that match none of the branches below go to the else branch. Codes listed in
            // AppConstants.ErrorCodes.HOLDER are posted as an HttpErrorCodeEvent. Any other code
            // shows result.msg as a toast, and nothing happens if msg is null.
            when (result.code) {
                500 -> withContext(Dispatchers.Main) { ServerErrorToastLambda().run() }
                1100201 -> {
                    if (showLogin) {
                        withContext(Dispatchers.Main) { LoginCounterType2Lambda(context, result).run() }
                    }
                }
                HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logWarning("网络连接超时或者网络连接不可达")
                504 -> LogUtils.logWarning("断网中，没有网络缓存")
                HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->数据拉取失败")
                400 -> withContext(Dispatchers.Main) { ParamErrorToastLambda().run() }
                402 -> {
                    if (showLogin) {
                        withContext(Dispatchers.Main) { LoginCounterType0Lambda(context, result).run() }
                    }
                }
                401 -> withContext(Dispatchers.Main) { LoginRedirectLambda(context, result).run() }
                // The server message is shown only while the Hawk value "networkStatus" is 1, and
                // a missing entry counts as 1.
                HttpErrorHandler.CODE_UNKNOWN -> {
                    val networkStatus =
                        Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) { ResultMessageToastLambda(result).run() }
                    }
                }
                HttpErrorHandler.CODE_IO -> LogUtils.logError("IO异常")
                1110301 -> if (showLogin) withContext(Dispatchers.Main) {
                    LoginCounterType1Lambda(
                        context,
                        result
                    ).run()
                }
                else -> if (!AppConstants.ErrorCodes.HOLDER.codes()
                        .contains(result.code)
                ) result.msg?.let { msg -> withContext(Dispatchers.Main) { StockUtils.message(msg) } }
                else EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
        }
        return result
    }
}
