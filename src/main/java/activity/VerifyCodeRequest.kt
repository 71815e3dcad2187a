/*
 * Sends a mobile-number login request and reacts to any failure code before returning the result.
 * invoke passes params unchanged to loginByMobile. A thrown error is turned into an HttpResult by
 * HttpErrorHandler.ToResult and logged, so a failed call comes back as a result rather than as an
 * exception. A non-1 code leads to one action: opening a screen, showing a message, writing a log
 * line or posting an event. UI work is switched to Dispatchers.Main, so invoke must run inside a
 * coroutine.
 */
package activity

import app.AppConstants
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import bean.LoginBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

class VerifyCodeRequest(
    private val context: Context?,
    private val autoRetry: Boolean,
    private val activity: SMSCodeActivity,
    private val params: HashMap<String, Any>
) {
    suspend fun invoke(): HttpResult<LoginBean> {
        val result = try {
            ApiClients.getVerboseApi(activity, false).loginByMobile(params)
        } catch (e: Throwable) {
            // The error result replaces the response, so the same code switch below also handles
            // thrown errors.
            val errorResult = HttpErrorHandler.ToResult(context, e)
            LogUtils.error("ApiCaller", e.message)
            errorResult
        }
        if (result.code == 1) {
            return result
        } else {
            when (result.code) {
                // These three codes open LoginCounterActivity only when autoRetry is true, passing
                // type 2, 1 or 0 in that order along with the code. With a null context nothing
                // starts.
                1100201 -> if (autoRetry) withContext(Dispatchers.Main) {
                    if (context != null) context.startActivity(Intent(context, LoginCounterActivity::class.java).also { it.putExtras(
                        Bundle().also {
                            it.putInt("code", result.code)
                            it.putInt("type", 2)
                        }
                    ) })
                } else {
                    null
                }
                1110301 -> if (autoRetry) withContext(Dispatchers.Main) {
                    if (context != null) context.startActivity(Intent(context, LoginCounterActivity::class.java).also { it.putExtras(
                        Bundle().also {
                            it.putInt("code", result.code)
                            it.putInt("type", 1)
                        }
                    ) })
                } else {
                    null
                }
                402 -> if (autoRetry) withContext(Dispatchers.Main) {
                    if (context != null) context.startActivity(Intent(context, LoginCounterActivity::class.java).also { it.putExtras(
                        Bundle().also {
                            it.putInt("code", result.code)
                            it.putInt("type", 0)
                        }
                    ) })
                } else {
                    null
                }
                HttpErrorHandler.CODE_UNKNOWN -> {
                    // The message is shown only when the stored networkStatus is 1, which is also
                    // the default when nothing has been saved.
                    val networkStatus = Hawk.get("networkStatus",1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(result.msg)
                        }
                    }
                }
                HttpErrorHandler.CODE_TIMEOUT -> LogUtils.info("网络连接超时或者网络连接不可达")
                HttpErrorHandler.CODE_IO -> LogUtils.warn("IO异常")
                // 400 and 500 show fixed texts instead of the server's msg.
                400 -> withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
                500 -> withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
                401 -> withContext(Dispatchers.Main) {
                    // The context and the failed result are passed to OpenLoginActivity, which
                    // runs on the main thread.
                    OpenLoginActivity(context,result)()
                }
                504 -> LogUtils.info("断网中，没有网络缓存")
                HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.warn("---->数据拉取失败")
                else -> {
                    // Registered error codes are broadcast as events instead of shown directly
                    if (!AppConstants.ErrorCodeWhitelist.whitelist().contains(result.code)) {
                        // A null msg skips the message, so nothing is shown for that code.
                        result.msg?.let {
                            withContext(Dispatchers.Main) {
                                StockUtils.logMessage(it)
                            }
                        }
                    } else {
                        EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                    }
                }
            }
        }
        // Every non-1 code also ends here, so callers get the failed result back and must check
        // its code themselves.
        return result
    }

}
