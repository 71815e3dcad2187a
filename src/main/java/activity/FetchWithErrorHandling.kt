/*
 * Sends the two-factor code request through the verbose API client, then reacts to the result code
 * before returning that same result. A throwable from the request is converted by HttpErrorHandler
 * into an HttpResult, so it goes through the same dispatch as a server reply. Depending on the
 * code, the function logs, shows a message on the main thread, posts an HttpErrorCodeEvent or
 * starts a login screen. The 1110301, 1100201 and 402 branches act only when navigateOnError is
 * true.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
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

suspend fun fetchWithErrorHandling(context: Context?, navigateOnError: Boolean, activity: LoginCounterActivity, params: JSONObject): HttpResult<Any> {
    // A failed request is turned into an error result instead of being rethrown
    val result: HttpResult<Any> = try {
        // The request is built from activity, while the messages and navigation below use context.
        ApiClients.getVerboseApi(activity, false).sendTwoFactorCode(params)
    } catch (e: Throwable) {
        val errorResult: HttpResult<Any> = HttpErrorHandler.fromThrowable(context, e)
        LogUtils.logError("ApiCaller", e.message)
        errorResult
    }

    when {
        // Branches are tested top to bottom; code 1 returns at once with no side effect.
        result.code == 1 -> {
            return result
        }
        result.code == 4001 -> {
            LogUtils.logWarn("网络连接超时或者网络连接不可达")
        }
        result.code == 4002 -> {
            LogUtils.logInfo("IO异常")
        }
        result.code == 4000 -> {
            // The default is 1 when nothing is stored, so the message shows unless another status
            // was saved.
            val networkStatus = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                // UI work is switched to the main dispatcher because the caller's dispatcher is
                // not fixed.
                kotlinx.coroutines.withContext(Dispatchers.Main) {
                    StockUtils.logMessage(result.msg)
                }
            }
        }
        result.code == 1110301 -> {
            // This branch and the 1100201 one differ only in the type extra, 1 here and 2 there.
            if (navigateOnError) {
                kotlinx.coroutines.withContext(Dispatchers.Main) {
                    // A null context skips navigation without any message.
                    context?.run {
                        val intent = Intent(this, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 1)
                        intent.putExtras(bundle)
                        startActivity(intent) // 指定跳转
                    }
                }
            }
        }
        result.code == 1100201 -> {
            if (navigateOnError) {
                kotlinx.coroutines.withContext(Dispatchers.Main) {
                    context?.run {
                        val intent = Intent(this, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 2)
                        intent.putExtras(bundle)
                        startActivity(intent) // 指定跳转
                    }
                }
            }
        }
        result.code == 400 -> {
            kotlinx.coroutines.withContext(Dispatchers.Main) {
                StockUtils.logMessage("param error")
            }
        }
        result.code == 500 -> {
            kotlinx.coroutines.withContext(Dispatchers.Main) {
                StockUtils.logMessage("server error")
            }
        }
        result.code == 401 -> {
            kotlinx.coroutines.withContext(Dispatchers.Main) {
                // Unlike 402, this branch runs whatever navigateOnError is.
                OpenLoginActivity(context, result)()
            }
        }
        result.code == 402 -> {
            if (navigateOnError) {
                kotlinx.coroutines.withContext(Dispatchers.Main) {
                    OpenLoginActivity(context, result)()
                }
            }
        }
        result.code == 6 -> {
            LogUtils.logInfo("---->数据拉取失败")
        }
        result.code == 504 -> {
            LogUtils.logWarn("断网中，没有网络缓存")
        }
        // This is checked after the explicit codes, so a whitelisted code that matches an earlier
        // branch never posts the event.
        AppConstants.ErrorCodes.ErrorCodeWhitelist.codes().contains(result.code) -> {
            EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
        }
        else -> result.msg?.let {
            kotlinx.coroutines.withContext(Dispatchers.Main) {
                StockUtils.logMessage(it)
            }
        }
    }

    // Every path except early success ends here, returning the result the caller can inspect.
    return result
}
