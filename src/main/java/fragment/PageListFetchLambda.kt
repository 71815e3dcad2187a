/*
 * Fetches the menu page list with the given JSON parameters and reacts to the response code, then
 * returns the result unchanged. A thrown error is turned into an error result by HttpErrorHandler,
 * so the code dispatch below always runs on a result. Toasts and redirects go through
 * MarketFragment helpers and are switched onto the main dispatcher. Logging and the EventBus post
 * run on the calling coroutine context. The three counter-login redirects fire only when flag is
 * true.
 */
package fragment

import android.content.Context
import app.AppConstants
import bean.HttpResult
import bean.MenuBean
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

class PageListFetchLambda(
    private val context: Context,
    private val flag: Boolean,
    private val fragment: MarketFragment,
    private val paramMap: JSONObject
) {
    suspend fun invoke(): HttpResult<PageListBean<MenuBean>> {
        val httpResult = try {
            // The API client is built from fragment.mContext, while the error factory and the
            // redirects use the context passed in.
            ApiClients.getDefaultApi(fragment.mContext).getMenuList(paramMap)
        } catch (t: Throwable) {
            val errorResult = HttpErrorHandler.ErrorResultFactory.createErrorResult<PageListBean<MenuBean>>(context, t)
            LogUtils.logError("ApiCaller", t.message)
            errorResult
        }

        when (httpResult.code) {
            1 -> {} // success, return directly

            400 -> withContext(Dispatchers.Main) { MarketFragment.ParamErrorToast().toast() }

            401 -> withContext(Dispatchers.Main) { MarketFragment.LoginRedirect(context, httpResult).redirect() }

            402 -> if (flag) withContext(Dispatchers.Main) { MarketFragment.CounterLoginZeroRedirect(context, httpResult).redirect() }

            500 -> withContext(Dispatchers.Main) { MarketFragment.ServerErrorToast().toast() }

            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logDebug("---->数据拉取失败")

            504 -> LogUtils.logWarning("断网中，没有网络缓存")

            HttpErrorHandler.CODE_UNKNOWN -> {
                // A missing networkStatus entry counts as 1, so the unknown-error toast shows
                // unless some other value was stored.
                val networkStatus = Hawk.get<Int>("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) { MarketFragment.ErrorMessageToast(httpResult).toast() }
                }
            }

            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logWarning("网络连接超时或者网络连接不可达")

            HttpErrorHandler.CODE_IO -> LogUtils.logDebug("IO异常")

            1100201 -> if (flag) withContext(Dispatchers.Main) { MarketFragment.CounterLoginTwoRedirect(context, httpResult).redirect() }

            1110301 -> if (flag) withContext(Dispatchers.Main) { MarketFragment.CounterLoginOneRedirect(context, httpResult).redirect() }

            else -> {
                // Codes outside the whitelist show their message, or nothing if msg is null;
                // whitelisted codes are not toasted but are posted as an HttpErrorCodeEvent
                // instead.
                if (httpResult.code !in AppConstants.ErrorCodes.ErrorCodeWhitelist.getWhitelist()) {
                    val msg = httpResult.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) { MarketFragment.StringToast(msg).toast() }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(httpResult.code))
                }
            }
        }

        return httpResult
    }
}
