/*
 * Fetches the fare check for an order through the default API client and turns a thrown error into
 * a coded result, so every outcome is handled as a code. Apart from code 1, the code picks one
 * side effect: a StockUtils message, a log line, a login screen, or an EventBus post for
 * whitelisted codes. Only the branches that show messages or start activities switch to
 * Dispatchers.Main. The same result is returned in every case, so callers must check its code
 * before using its data.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.AppConstants

import bean.FareBean
import bean.HttpResult

import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils
import utils.StockUtils

/**
 * 手续费 - 请求层
 */

/**
 * 请求手续费；返回码不为1时按错误码分别处理，最后总是返回结果
 */
internal suspend fun CommissionActivity.requestFare(context: Context?, showDialog: Boolean, activity: CommissionActivity, params: HashMap<String, Any?>): HttpResult<FareBean> {
    // Any Throwable from the call is caught and replaced by ErrorResultFactory's result, so
    // failures reach the switch below as codes.
    val result = try {
        ApiClients.getDefaultApi(activity).checkOrder(params)
    } catch (e: Throwable) {
        val errorResult = HttpErrorHandler.ErrorResultFactory.create<FareBean>(context, e)
        LogUtils.logErrorWithTag("ApiCaller", e.message)
        errorResult
    }

    // Code 1 is the only early return and has no side effects.
    if (result.code == 1) return result

    when (result.code) {
        // Log-only branches stay on the caller's dispatcher; only message and activity branches
        // move to the main thread.
        400 -> withContext(Dispatchers.Main) {
            StockUtils.logMessage("param error")
        }

        HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->数据拉取失败")

        500 -> withContext(Dispatchers.Main) {
            StockUtils.logMessage("server error")
        }

        504 -> LogUtils.logWarning("断网中，没有网络缓存")

        // Code 401 ignores showDialog and passes context even when it is null.
        401 -> withContext(Dispatchers.Main) {
            OpenLoginActivity(context, result)()
        }

        // Codes 402, 1100201 and 1110301 open LoginCounterActivity with type 0, 2 and 1, but only
        // when showDialog is true and context is non-null.
        402 -> if (showDialog) {
            withContext(Dispatchers.Main) {
                if (context != null) {
                    val loginIntent = Intent(context, LoginCounterActivity::class.java)
                    val bundle = Bundle().apply {
                        putInt("code", result.code)
                        putInt("type", 0)
                    }
                    loginIntent.putExtras(bundle)
                    context.startActivity(loginIntent)
                }
            }
        }

        1100201 ->
            if (showDialog) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val loginIntent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle().apply {
                            putInt("code", result.code)
                            putInt("type", 2)
                        }
                        loginIntent.putExtras(bundle)
                        context.startActivity(loginIntent)
                    }
                }
            }

        1110301 ->
            if (showDialog) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val loginIntent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle().apply {
                            putInt("code", result.code)
                            putInt("type", 1)
                        }
                        loginIntent.putExtras(bundle)
                        context.startActivity(loginIntent)
                    }
                }
            }

        HttpErrorHandler.CODE_UNKNOWN -> {
            // A missing networkStatus key defaults to 1, so the message still shows.
            val networkStatus = Hawk.get<Int>("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage(result.msg)
                }
            }
        }

        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logWarning("网络连接超时或者网络连接不可达")
        HttpErrorHandler.CODE_IO -> LogUtils.logError("IO异常")
        else ->
            if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.codes().contains(result.code)) {
                // Codes outside the whitelist show msg, or nothing if msg is null.
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(it)
                    }
                }
            } else {
                // Whitelisted codes only post an event and show no message.
                EventBus.getDefault().post(
                    HttpErrorCodeEvent(result.code)
                )
            }
    }
    // Failed results are returned too, keeping their code and msg.
    return result
}
