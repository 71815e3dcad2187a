/*
 * Pings the given host and acts on the resulting code. Exceptions from the ping are turned into a
 * failure result by the error handler, so fetch returns a result for them instead of rethrowing.
 * Code 1 returns at once. Other codes log, show a message, post an event or open a login screen,
 * with UI work done on the main dispatcher.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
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

/**
 * allowRedirect gates only the LoginCounterActivity launches for 402, 1110301 and 1100201; the 401
 * login redirect runs whatever its value.
 */
class SplashDataFetcher(
    private val context: Context,
    private val allowRedirect: Boolean,
    private val host: String
) {

    suspend fun fetch(): HttpResult<Any> {
        // The try covers both getting the client and the ping, so a bad host and a network failure
        // both become a converted result with an error code.
        val result = try {
            val api = ApiClients.getApiForHost(host, 2000L)
            api.ping()
        } catch (throwable: Throwable) {
            val failure = HttpErrorHandler.ErrorResultFactory.convert<Any>(context, throwable)
            LogUtils.logWithTag("ApiCaller", throwable.message)
            failure
        }
        // Code 1 is the only success code, and it skips all the handling below.
        if (result.code == 1) {
            return result
        }
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->数据拉取失败")
            504 -> LogUtils.logWarning("断网中，没有网络缓存")
            401 -> {
                // Starting activities and showing messages are switched to the main dispatcher
                // because fetch may be running on a background one.
                withContext(Dispatchers.Main) {
                    LoginRedirectAction(context, result).perform()
                }
            }
            402 -> {
                if (allowRedirect) {
                    withContext(Dispatchers.Main) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        // The three LoginCounterActivity cases differ only in the "type" extra:
                        // 402 sends 0, 1110301 sends 1 and 1100201 sends 2, each with its raw
                        // code.
                        bundle.putInt("type", 0)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
            1110301 -> {
                if (allowRedirect) {
                    withContext(Dispatchers.Main) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 1)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
            1100201 -> {
                if (allowRedirect) {
                    withContext(Dispatchers.Main) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 2)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // The message shows only when the stored networkStatus equals 1, and 1 is also the
                // default, so an unset status still shows it.
                val status: Int? = Hawk.get("networkStatus", 1)
                if (status == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logWarning("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logError("IO异常")
            // Registered codes are broadcast as events; others show the server message
            else -> if (AppConstants.ErrorCodeWhitelist.whitelist().contains(result.code)) {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            } else {
                // A null msg shows nothing.
                result.msg?.let { msg ->
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(msg)
                    }
                }
            }
        }
        // Failure results are returned after their side effects, so the caller can still inspect
        // the code.
        return result
    }
}
