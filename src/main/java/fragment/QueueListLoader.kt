/*
 * Fetches broker queue data for a stock detail screen and reacts to failed responses according to
 * their code. load() calls the API for server 0 with the given params. Any exception thrown there
 * becomes an error result from HttpErrorHandler. A code of 1 is returned at once. Any other code
 * leads to logging, a message on the main thread, a login screen, or an event bus post, and that
 * same result is then returned. load() is a suspend function, so it must be called from a
 * coroutine.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.QueueListBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

internal class QueueListLoader(
    private val context: Context?,
    private val redirectCounterLogin: Boolean,
    private val fragment: StockDetailFragment,
    private val params: JSONObject
) {
    /**
     * Exceptions from getting the API or making the call are caught and turned into a result, so
     * the caller must check the returned code itself.
     */
    suspend fun load(): HttpResult<QueueListBean> {
        var result: HttpResult<QueueListBean>
        try {
            val api = ApiClients.getApiForServer(fragment.getHostContext(), 0)
            result = api.getBrokerQueue(params)
        } catch (e: Throwable) {
            result = HttpErrorHandler.createErrorResult(context, e)
            LogUtils.logWithTag("ApiCaller", e.message)
        }
        // Code 1 is the only value that skips all the error handling below.
        if (result.code == 1) {
            return result
        }
        val resultCode = result.code
        when (resultCode) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->数据拉取失败")
            // Messages and activity starts are switched to the main thread, while the plain log
            // branches run on whatever dispatcher called load.
            500 -> withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
            400 -> withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
            // Opens the login screen with the failing code in its extras, and does nothing when
            // context is null.
            401 -> withContext(Dispatchers.Main) {
                if (context != null) {
                    val intent = Intent(context, LoginActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // Hawk falls back to 1 when no status is stored, so the message appears unless
                // some other networkStatus value was saved.
                val status: Int? = Hawk.get("networkStatus", 1)
                if (status == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }
            504 -> LogUtils.logInfo("断网中，没有网络缓存")
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logError("IO异常")
            // 402, 1110301 and 1100201 open the same counter login screen and differ only in the
            // type extra (0, 1 and 2). They do nothing unless redirectCounterLogin is true or when
            // context is null.
            402 -> {
                if (redirectCounterLogin) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent2 = Intent(context, LoginCounterActivity::class.java)
                            val bundle2 = Bundle()
                            bundle2.putInt("code", result.code)
                            bundle2.putInt("type", 0)
                            intent2.putExtras(bundle2)
                            context.startActivity(intent2)
                        }
                    }
                }
            }
            1110301 -> {
                if (redirectCounterLogin) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent4 = Intent(context, LoginCounterActivity::class.java)
                            val bundle4 = Bundle()
                            bundle4.putInt("code", result.code)
                            bundle4.putInt("type", 1)
                            intent4.putExtras(bundle4)
                            context.startActivity(intent4)
                        }
                    }
                }
            }
            1100201 -> {
                if (redirectCounterLogin) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent3 = Intent(context, LoginCounterActivity::class.java)
                            val bundle3 = Bundle()
                            bundle3.putInt("code", result.code)
                            bundle3.putInt("type", 2)
                            intent3.putExtras(bundle3)
                            context.startActivity(intent3)
                        }
                    }
                }
            }
            else -> {
                // Listed codes are handled globally through the event bus
                if (AppConstants.ErrorCodeWhitelist.codes().contains(result.code)) {
                    // Whitelisted codes are posted and show no local message, while other codes
                    // show msg only when it is non-null.
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                } else {
                    result.msg?.let { msg ->
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(msg)
                        }
                    }
                }
            }
        }
        // Failures are returned as well, after their side effects, so the caller still sees the
        // code.
        return result
    }
}
