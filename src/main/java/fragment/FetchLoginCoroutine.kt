/*
 * Runs the TRS login request for TrsHomeFragment and reacts to any non-success code before handing
 * the result back. A thrown error is turned into an HttpResult by HttpErrorHandler rather than
 * propagating, so the caller always gets a result to inspect. Code 1 returns at once. Other codes
 * log, show a message, open a login screen or post an EventBus event. UI calls switch to
 * Dispatchers.Main, and screens are launched only when context is non-null.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConfig
import bean.HttpResult
import bean.TRSLoginBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiService
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

suspend fun CoroutineScope.fetchLogin(
    context: Context?,
    isNetworkAvailable: Boolean,
    fragment: TrsHomeFragment,
    map: JSONObject
): HttpResult<TRSLoginBean> {
    val result: HttpResult<TRSLoginBean>
    // The try is an expression, so result is either the API response or the error result built
    // from the caught throwable.
    result = try {
        // The client is built from fragment.mContext, while error conversion and navigation use
        // the context parameter, which may be null.
        val api: ApiService = ApiClients.getVerboseApi(
            fragment.mContext,
            false
        )
        api.loginTrs(map)
    } catch (th: Throwable) {
        val errorResult: HttpResult<TRSLoginBean> = HttpErrorHandler.fromThrowable(context, th)
        LogUtils.log("ApiCaller", th.message)
        errorResult
    }

    // Code 1 is treated as success and skips all the handling below.
    if (result.code == 1) {
        return result
    }
    when (result.code) {
        HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.error("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")

        // Both logMessage and the activity launches run inside withContext(Dispatchers.Main),
        // whichever dispatcher the caller is on.
        500 ->
            withContext(Dispatchers.Main) {
                StockUtils.logMessage("server error")
            }

        504 -> LogUtils.info("\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")

        400 ->
            withContext(Dispatchers.Main) {
                StockUtils.logMessage("param error")
            }

        // A 401 opens LoginActivity with the code in its extras and does nothing when context is
        // null, even though the network state is not checked.
        401 ->
            withContext(Dispatchers.Main) {
                if (context != null) {
                    val intent = Intent(context, LoginActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }

        // Codes 402, 1110301 and 1100201 each open LoginCounterActivity, with type 0, 1 and 2
        // respectively, and only when isNetworkAvailable is true.
        402 ->
            if (isNetworkAvailable) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent: Intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle: Bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 0)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }

        1110301 ->
            if (isNetworkAvailable) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent: Intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle: Bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 1)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }

        1100201 ->
            if (isNetworkAvailable) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent: Intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle: Bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 2)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }

        HttpErrorHandler.CODE_UNKNOWN -> {
            // 仅在 networkStatus 为 1 时提示
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage(result.msg)
                }
            }
        }

        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.info("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")

        HttpErrorHandler.CODE_IO -> LogUtils.error("IO\u5f02\u5e38")

        // 已登记的错误码通过事件分发，其余提示服务端消息
        else -> if (AppConfig.ErrorCodeRegistry.getEventCodes().contains(result.code)) {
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
    // Failure results are returned too, after their side effects, so the caller must check code
    // itself.
    return result
}
