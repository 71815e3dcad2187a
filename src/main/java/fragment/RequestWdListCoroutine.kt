/*
 * Calls the server API's getBrokerCode with the given parameter map and always hands back a
 * result, whether it succeeded or failed. A thrown error is first turned into an error result. Any
 * code other than 1 is then handled by side effect: a log line, a toast, a login screen, or a
 * posted event. Toasts and activity launches switch to the main dispatcher, so the caller may run
 * this on a background coroutine.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.WDListBean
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

/**
 * 请求五档挂单列表数据协程
 */
suspend fun requestWdListCoroutine(
    context: Context?,
    isMainHk: Boolean,
    host: StockDetailFragment,
    map: JSONObject
): HttpResult<WDListBean> {
    val result: HttpResult<WDListBean> = try {
        // Anything thrown while building the client or making the call is caught, so the failure
        // still goes through the code handling below.
        ApiClients.getApiForServer(host.hostContext, 0).getBrokerCode(map)
    } catch (e: Throwable) {
        // Built from the throwable, so exceptions and server replies share the same code checks.
        val errorHttpResult: HttpResult<WDListBean> = HttpErrorHandler.ErrorResultFactory.fromThrowable(context, e)
        LogUtils.loge("ApiCaller", e.message)
        errorHttpResult
    }
    // Code 1 marks success and returns before any error handling.
    if (result.code == 1) {
        return result
    }
    val code = result.code
    when (code) {
        HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logd("---->数据拉取失败")
        500 -> withContext(Dispatchers.Main) {
            StockUtils.showToast("server error")
        }
        504 -> LogUtils.logi("断网中，没有网络缓存")
        // Codes 1100201, 1110301 and 402 open the counter login screen only when isMainHk is true.
        // They differ only in the type extra (2, 1, 0) and otherwise do nothing.
        1100201 -> if (isMainHk) {
            withContext(Dispatchers.Main) {
                // With a null context nothing is started, but the result is still returned.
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
        1110301 -> if (isMainHk) {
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
        400 -> withContext(Dispatchers.Main) {
            StockUtils.showToast("param error")
        }
        // 401 opens the login screen regardless of isMainHk and carries no type extra.
        401 -> withContext(Dispatchers.Main) {
            if (context != null) {
                val intent = Intent(context, LoginActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("code", result.code)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }
        402 -> if (isMainHk) {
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
        HttpErrorHandler.CODE_UNKNOWN -> {
            // Hawk falls back to 1 when nothing is stored, so the toast shows unless networkStatus
            // was saved as another value.
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    StockUtils.showToast(result.msg)
                }
            }
        }
        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logi("网络连接超时或者网络连接不可达")
        HttpErrorHandler.CODE_IO -> LogUtils.logd("IO异常")
        else -> if (!AppConstants.ErrorCodes.eventCodes().contains(result.code)) {
            val msg = result.msg
            if (msg != null) {
                withContext(Dispatchers.Main) {
                    StockUtils.showToast(msg)
                }
            }
        } else {
            // 需要全局处理的错误码通过事件分发
            EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
        }
    }
    // Failures return the same result object, so callers can check its code themselves.
    return result
}
