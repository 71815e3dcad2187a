/*
 * Requests quotes from server 0 with the caller's params. Any throwable is turned into an
 * HttpResult, so every outcome goes through a single when on the code. The API is built from
 * fragment.mContext, while error conversion and login screens use the context passed in. Every
 * branch that shows a message or opens a screen switches to Dispatchers.Main first.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.PageMapBean
import bean.QuoteBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

/**
 * Fetches the quotes of the news rows' symbols and handles a non-success code the way
 * PageListLoader does for the news page; the result is returned either way.
 */
class PageMapRequest(
    private val context: Context?,
    private val allowRetry: Boolean,
    private val fragment: NewsListFragment,
    private val params: HashMap<String, Any>
) {
    suspend operator fun invoke(): HttpResult<PageMapBean<Map<String, QuoteBean>>> {
        // A thrown error is logged, then converted, so it reaches the same code switch as a server
        // reply.
        val result: HttpResult<PageMapBean<Map<String, QuoteBean>>> = try {
            ApiClients.getApiForServer(fragment.mContext, 0).getSecurityQuotes(params)
        } catch (e: Throwable) {
            LogUtils.logError("ApiCaller", e.message)
            HttpErrorHandler.convert(context, e)
        }
        when (result.code) {
            // Success returns early and skips all error handling.
            1 -> return result
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarning("---->数据拉取失败")
            500 -> withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
            504 -> LogUtils.logInfo("断网中，没有网络缓存")
            400 -> withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
            // allowRetry gates the three counter codes, which pass type 0, 1 and 2 for 402,
            // 1110301 and 1100201.
            402 -> if (allowRetry) withContext(Dispatchers.Main) { openLoginCounter(result.code, 0) }
            1110301 -> if (allowRetry) withContext(Dispatchers.Main) { openLoginCounter(result.code, 1) }
            1100201 -> if (allowRetry) withContext(Dispatchers.Main) { openLoginCounter(result.code, 2) }
            // An unset networkStatus counts as 1, so the message shows unless another status was
            // stored.
            HttpErrorHandler.CODE_UNKNOWN -> if (Hawk.get("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) { StockUtils.logMessage(result.msg) }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logWarning("IO异常")
            // 401 ignores allowRetry and opens LoginActivity with only the code.
            401 -> withContext(Dispatchers.Main) { openLogin(result.code) }
            else -> if (AppConstants.ErrorCodes.HOLDER.codes.contains(result.code)) {
                // Registered codes are posted for EventBus subscribers and no message is shown.
                // Unregistered codes with a null msg show nothing.
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            } else {
                result.msg?.let { withContext(Dispatchers.Main) { StockUtils.logMessage(it) } }
            }
        }
        return result
    }

    /**
     * A null context opens nothing.
     */
    private fun openLogin(code: Int) {
        context?.startActivity(Intent(context, LoginActivity::class.java).putExtras(Bundle().apply {
            putInt("code", code)
        }))
    }

    /**
     * Callers switch to the main thread before starting the screen.
     */
    private fun openLoginCounter(code: Int, type: Int) {
        context?.startActivity(Intent(context, LoginCounterActivity::class.java).putExtras(Bundle().apply {
            putInt("code", code)
            putInt("type", type)
        }))
    }
}
