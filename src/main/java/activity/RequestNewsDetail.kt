/*
 * Fetches news detail from API server 1 and turns any thrown error into an HttpResult through
 * HttpErrorHandler, so the rest of the method sees only a result code. That code then picks one
 * reaction: a toast via StockUtils, a login screen, an EventBus event, or just a log line. Every
 * branch hands the same response back to the caller. UI work is switched onto Dispatchers.Main, so
 * invoke must run inside a coroutine.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.NewsDetailBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

// 请求新闻详情，并按返回码分别处理
class RequestNewsDetail(
    private val context: Context?,
    private val allowLogin: Boolean,
    private val activity: WebViewActivity,
    private val params: JSONObject
) {
    /**
     * Holds the scope passed to the most recent invoke call.
     */
    private var scope: CoroutineScope? = null
    suspend operator fun invoke(scope: CoroutineScope): HttpResult<NewsDetailBean> {
        this.scope = scope
        val  response: HttpResult<NewsDetailBean>  =
            try {
                ApiClients.getApiForServer(activity, 1).getNewsInfo(params)
            } catch (ex: Throwable) {
                // The handler becomes the response, so a network failure flows through the same
                // code checks below.
                val errorHandler = HttpErrorHandler.create(context, ex)
                LogUtils.logError("ApiCaller", ex.message)
                errorHandler
            }
        // Code 1 returns at once with no side effects.
        if (response.code == 1) {

            return response
        }
        val errorCode = response.code
        if (errorCode == 6) {
            LogUtils.logError("---->数据拉取失败")
            return response
        } else if (errorCode == 500) {
            // Codes 500 and 400 show a toast and then fall through to the final return.
            withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
        } else if (errorCode == 400) {
            withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
        } else if (errorCode == 1110301) {
            // When allowLogin is false, codes 1110301, 1100201 and 402 return without opening any
            // screen; code 401 ignores this flag.
            if (!allowLogin) {
                return response
            }
            withContext(Dispatchers.Main) { StartLoginCounterType1(context, response) }
            return response
        } else if (errorCode == 1100201) {
            if (!allowLogin) {
                return response
            }
            withContext(Dispatchers.Main) {
                // With a null context no activity starts, but the response is still returned.
                context?.let {
                    val intent = Intent(it, LoginCounterActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", response.code)
                    bundle.putInt("type", 2)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }
            return response
        } else if (errorCode == 401) {
            withContext(Dispatchers.Main) { StartLoginActivity(context, response) }
            return response
        } else if (errorCode == 402) {
            if (!allowLogin) {
                return response
            }
            withContext(Dispatchers.Main) { StartLoginCounterType0(context, response) }
            return response
        } else if (errorCode == 4000) {
            // The stored value defaults to 1, so the message is shown when the key is absent or
            // holds 1.
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) { StockUtils.logMessage(response.msg) }
            }
            return response
        } else if (errorCode == 4001) {
            LogUtils.logWarn("网络连接超时或者网络连接不可达")
            return response
        } else if (errorCode == 4002) {
            LogUtils.logError("IO异常")
            return response
        } else if (errorCode == 504) {
            LogUtils.logWarn("断网中，没有网络缓存")
            return response
        } else if (AppConstants.ErrorCodes.HOLDER.codes.contains(errorCode)) {
            EventBus.getDefault().post(HttpErrorCodeEvent(errorCode))
        } else {
            // Any other code shows the server message, and only when msg is non-null.
            response.msg?.let {
                withContext(Dispatchers.Main) { StockUtils.logMessage(it) }
            }
        }
        return response
    }
}
