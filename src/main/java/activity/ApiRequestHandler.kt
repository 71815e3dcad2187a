/*
 * Fetches the IPO gear list through ApiClients and turns every outcome into an HttpResult, then
 * reacts to any non-success code before returning it. A thrown failure is converted by
 * HttpErrorHandler, so the caller always gets a result and must check its code itself. Codes 401,
 * 402, 1100201 and 1110301 start LoginActivity or LoginCounterActivity; the last three do so only
 * when allowRetry is set. Other codes are logged, passed to StockUtils.logMessage, or posted on
 * EventBus. Each nested class wraps one reaction and switches to the main dispatcher before
 * logging or starting an activity.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult
import bean.IPOGearListBean

import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import app.AppConstants

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils
import utils.StockUtils

/**
 * API 请求处理器
 */
class ApiRequestHandler(
    private val context: Context?,
    private val allowRetry: Boolean,
    private val activity: IPOSubscribeActivity,
    private val params: HashMap<String, String>
) {

    suspend operator fun invoke(): HttpResult<IPOGearListBean> {
        var httpResult: HttpResult<IPOGearListBean> = try {
            // The String-valued params are copied into a HashMap<String, Any> to match the
            // parameter type of getIpoGearList.
            ApiClients.getDefaultApi(activity).getIpoGearList(HashMap<String, Any>(params))
        } catch (e: Throwable) {
            // Any Throwable becomes an HttpResult carrying one of the HttpErrorHandler codes, so
            // the when below handles network failures and server replies the same way.
            HttpErrorHandler.convert(context, e).also {
                LogUtils.logError("ApiCaller", e.message)
            }
        }

        // Code 1 counts as success and is returned with no side effects.
        if (httpResult.code == 1) {
            return httpResult
        }

        when (httpResult.code) {
            // Unlike the login-counter codes, 401 redirects whether or not allowRetry is set.
            401 -> LoginRedirectUnauthorized(context, httpResult)()

            // When allowRetry is false, these codes trigger nothing and the result falls through
            // to the final return.
            1110301 -> if (allowRetry) {
                LoginCounterRedirectType1(context, httpResult).invoke()
            }

            1100201 -> if (allowRetry) {
                LoginCounterRedirectType2(context, httpResult).invoke()
            }

            402 -> if (allowRetry) {
                LoginCounterRedirectType0(context, httpResult).invoke()
            }

            //判断业务代码
            //后端抛出的异常
            500 -> ServerErrorToast().invoke()

            //请求参数异常
            400 -> ParamErrorToast().invoke()

            // Hawk.get returns the default 1 when no value is stored, so the message is shown
            // unless networkStatus has been saved as something other than 1.
            HttpErrorHandler.CODE_UNKNOWN -> if (Hawk.get("networkStatus", 1) == 1) {
                HttpMessageToast(httpResult).invoke()
            }
            HttpErrorHandler.CODE_TIMEOUT ->
                LogUtils.logDebug("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO ->
                LogUtils.logWarning("IO异常")
            HttpErrorHandler.CODE_PARSE_ERROR ->
                LogUtils.logWarning("---->数据拉取失败")
            504 ->
                LogUtils.logDebug("断网中，没有网络缓存")
            else -> {
                // Whitelisted codes are handed to EventBus subscribers instead of being displayed.
                // For other codes, a null msg means nothing happens.
                if (AppConstants.ErrorCodeWhitelist.codes().contains(httpResult.code)) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(httpResult.code))
                } else {
                    httpResult.msg?.let {
                        StringMessageToast(it).invoke()
                    }
                }
            }
        }
        // Failed results are returned after their side effects have run.
        return httpResult
    }

    internal class ServerErrorToast {
        suspend operator fun invoke() {
            withContext(Dispatchers.Main) {
                StockUtils.logMessage("server error")
            }
        }
    }

    internal class ParamErrorToast {
        suspend operator fun invoke() {
            withContext(Dispatchers.Main) {
                StockUtils.logMessage("param error")
            }
        }
    }

    /**
     * A null context skips navigation silently. The code extra lets LoginActivity see which
     * response caused the redirect.
     */
    internal class LoginRedirectUnauthorized(
        private val context: Context?,
        private val result: HttpResult<IPOGearListBean>
    ) {

        suspend operator fun invoke() {
            withContext(Dispatchers.Main) {
                if (context != null) {
                    val intent = Intent(context, LoginActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
        }

    }

    /**
     * Adds type 2 so LoginCounterActivity can tell this case apart from types 0 and 1. For
     * example, code 1100201 with allowRetry set starts it with code=1100201 and type=2.
     */
    internal class LoginCounterRedirectType2(
        private val context: Context?,
        private val result: HttpResult<out Any>
    ) {

        suspend operator fun invoke() {
            withContext(Dispatchers.Main) {
                if (context != null) {
                    val intent = Intent(context, LoginCounterActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    bundle.putInt("type", 2)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
        }

    }

    internal class LoginCounterRedirectType1(
        private val context: Context?,
        private val result: HttpResult<out Any>
    ) {

        suspend operator fun invoke() {
            withContext(Dispatchers.Main) {
                if (context != null) {
                    val intent = Intent(context, LoginCounterActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    bundle.putInt("type", 1)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
        }

    }

    /**
     * For example, code 402 with allowRetry set starts LoginCounterActivity with code=402 and
     * type=0.
     */
    internal class LoginCounterRedirectType0(
        private val context: Context?,
        private val result: HttpResult<out Any>
    ) {

        suspend operator fun invoke() {
            withContext(Dispatchers.Main) {
                if (context != null) {
                    val intent = Intent(context, LoginCounterActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    bundle.putInt("type", 0)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
        }

    }

    /**
     * Passes the result's msg directly, so a null msg reaches StockUtils.logMessage unchanged.
     */
    internal class HttpMessageToast(private val result: HttpResult<out Any>) {
        suspend operator fun invoke() {
            withContext(Dispatchers.Main) {
                StockUtils.logMessage(result.msg)
            }
        }
    }

    internal class StringMessageToast(private val msg: String) {
        suspend operator fun invoke() {
            withContext(Dispatchers.Main) {
                StockUtils.logMessage(msg)
            }
        }
    }
}
