/*
 * Runs suspend API calls on the IO dispatcher and always hands back an HttpResult, since any
 * thrown failure is turned into one by HttpErrorHandler.convert. Code 1 is treated as success.
 * callApi passes every other code to handleErrorCode, which reacts by opening a login screen,
 * showing a message or posting an EventBus event. callApiSimple converts exceptions the same way
 * but never calls handleErrorCode. ApiClients.request is a shortcut that runs one call on
 * getDefaultApi(context) through callApi.
 */
package http

import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

/*
 * API调用包装器
 * 统一处理API调用结果和错误
 */

/**
 * 调用API并处理结果
 * @param context 上下文
 * @param retryable 为 true 时对 402、1110301、1100201 跳转验证页面
 * @param function API调用函数
 * @return HttpResult
 */
suspend inline fun <T> callApi(
    context: Context,
    retryable: Boolean = true,
    crossinline function: suspend CoroutineScope.() -> HttpResult<T>
): HttpResult<T> = withContext(Dispatchers.IO) {
    // Any exception becomes an HttpResult via HttpErrorHandler, so thrown failures reach the
    // same error-code handling as server-returned errors.
    val result = try {
        // The block runs inside the IO context with the withContext scope as its receiver, so its
        // network calls already run off the main thread.
        function()
    } catch (e: Throwable) {
        val converted = HttpErrorHandler.convert<T>(context, e)
        LogUtils.logError("ApiCaller", e.message)
        converted
    }
    // Error codes made by convert from exceptions go through the same handling. Handling finishes
    // before the result is returned, so side effects such as starting an activity have already
    // happened when the caller checks the code.
    if (result.code != 1) {
        handleErrorCode(context, retryable, result)
    }
    result
}

/** ApiClients.request(context, retryable) { api -> ... }: one request through callApi. */
suspend fun <T> ApiClients.request(context: Context, retryable: Boolean, call: suspend (ApiService) -> HttpResult<T>): HttpResult<T> =
    callApi(context, retryable) { call(getDefaultApi(context)) }

/**
 * 简单调用API
 * @param context 上下文
 * @param function API调用函数
 * @return HttpResult
 */
suspend inline fun <T> callApiSimple(
    context: Context,
    crossinline function: suspend CoroutineScope.() -> HttpResult<T>
): HttpResult<T> {
    // There is no handleErrorCode step here, so a failed result gives no navigation and no
    // message. The caller has to check code itself.
    return withContext(Dispatchers.IO) {
        val result = try {
            function()
        } catch (e: Throwable) {
            val converted = HttpErrorHandler.convert<T>(context, e)
            LogUtils.logError("ApiCaller", e.message)
            converted
        }
        if (result.code != 1) {
            // 此处创建的结果不会被返回
            HttpResult<T>(401, "", null)
        }
        result
    }
}

/**
 * 处理错误码
 */
suspend inline fun <T> handleErrorCode(
    context: Context?,
    retryable: Boolean,
    result: HttpResult<T>
) {
    val code = result.code

    // Codes 1100201, 1110301 and 402 open LoginCounterActivity only when retryable is true. Each
    // passes its own code plus a type extra of 2, 1 and 0 respectively, for example 402 gives
    // code=402, type=0.
    when (code) {
        1100201 -> {
            if (retryable) {
                // Activities are started on Main because callApi calls this from the IO
                // dispatcher. A null context makes the branch do nothing.
                withContext(Dispatchers.Main) {
                    context?.let {
                        val intent = Intent(it, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 2)
                        intent.putExtras(bundle)
                        it.startActivity(intent)
                    }
                }
            }
        }
        1110301 -> {
            if (retryable) {
                withContext(Dispatchers.Main) {
                    context?.let {
                        val intent = Intent(it, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 1)
                        intent.putExtras(bundle)
                        it.startActivity(intent)
                    }
                }
            }
        }
        400 -> {
            withContext(Dispatchers.Main) {
                StockUtils.logMessage("param error")
            }
        }
        // Unlike the LoginCounterActivity codes, 401 ignores retryable and opens LoginActivity
        // whenever the context is not null.
        401 -> {
            withContext(Dispatchers.Main) {
                context?.let {
                    val intent = Intent(it, LoginActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }
        }
        402 -> {
            if (retryable) {
                withContext(Dispatchers.Main) {
                    context?.let {
                        val intent = Intent(it, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 0)
                        intent.putExtras(bundle)
                        it.startActivity(intent)
                    }
                }
            }
        }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // The stored networkStatus defaults to 1 when it was never saved. The unknown-error
            // message shows only while the stored value is 1, so any other value silences it.
            val networkStatus = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage(result.msg)
                }
            }
        }
        // This branch, along with 162, 170 and 173, calls LogUtils without switching to Main.
        // Those calls run on the caller's dispatcher, which is IO when reached from callApi.
        HttpErrorHandler.CODE_TIMEOUT -> {
            LogUtils.showToast("网络连接超时或者网络连接不可达")
        }
        HttpErrorHandler.CODE_IO -> {
            LogUtils.showError("IO异常")
        }
        500 -> {
            withContext(Dispatchers.Main) {
                StockUtils.logMessage("server error")
            }
        }
        504 -> {
            LogUtils.showToast("断网中，没有网络缓存")
        }
        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.showError("---->数据拉取失败")
        }
        else -> {
            // Codes listed in HOLDER.codes() show nothing here and are posted as
            // HttpErrorCodeEvent for EventBus subscribers. Any other code shows result.msg on
            // Main, and a null msg shows nothing.
            if (AppConstants.ErrorCodes.HOLDER.codes().contains(code)) {
                EventBus.getDefault().post(HttpErrorCodeEvent(code))
            } else {
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(it)
                    }
                }
            }
        }
    }
}
