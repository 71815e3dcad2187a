/*
 * Calls the logoutOtc endpoint and turns any thrown error into an error HttpResult, so run returns
 * a result instead of throwing. A code of 1 returns at once. Other codes go through a when that
 * logs, shows a message, opens a login screen or posts an event. All UI work runs inside
 * withContext(Dispatchers.Main). showPrompt gates only the 1100201, 1110301 and 402 screen
 * launches.
 */
package fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import activity.LoginCounterActivity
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
 * 封装通用的 HTTP API 调用逻辑，处理错误、弹窗等。
 */
class HttpCallCoroutine(
    private val context: Context?,
    private val showPrompt: Boolean,
    private val fragment: LoginAssetFragment
) {
    suspend fun run(): HttpResult<Any> {
        // runCatching catches any exception from the call, and getOrElse maps it through
        // ErrorResultFactory into an error result; the throwable's message is also logged.
        val result = fragment.runCatching {
            ApiClients.getVerboseApi(mContext, false).logoutOtc()
        }.getOrElse { throwable ->
            HttpErrorHandler.ErrorResultFactory.fromThrowable<Any>(context, throwable).also {
                LogUtils.logError("ApiCaller", throwable.message)
            }
        }

        // Code 1 means success and skips all error handling below.
        if (result.code == 1) return result

        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarning("---->数据拉取失败")
            // 1100201 and 1110301 both open LoginCounterActivity carrying the code. Only the type
            // extra differs: 2 here and 1 below. Nothing opens when context is null.
            1100201 -> if (showPrompt) withContext(Dispatchers.Main) {
                context?.let {
                    val intent = Intent(it, LoginCounterActivity::class.java)
                    intent.putExtras(Bundle().apply {
                        putInt("code", result.code)
                        putInt("type", 2)
                    })
                    it.startActivity(intent)
                }
            }

            1110301 -> if (showPrompt) withContext(Dispatchers.Main) {
                context?.let {
                    val intent = Intent(it, LoginCounterActivity::class.java)
                    intent.putExtras(Bundle().apply {
                        putInt("code", result.code)
                        putInt("type", 1)
                    })
                    it.startActivity(intent)
                }
            }

            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
            }

            // 401 opens the login screen whatever showPrompt is.
            401 -> {
                withContext(Dispatchers.Main) {
                    fragment.startLoginActivity(context, result)
                }
            }

            // 402 opens the counter-login screen only when showPrompt is true.
            402 -> if (showPrompt) {
                withContext(Dispatchers.Main) {
                    fragment.startLoginCounterActivity(context, result)
                }
            }

            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
            }

            // networkStatus defaults to 1 when unset, so the message shows unless another value
            // was stored.
            HttpErrorHandler.CODE_UNKNOWN -> {
                // 仅在 networkStatus 为 1 时提示消息
                if (Hawk.get<Int>("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }

            HttpErrorHandler.CODE_TIMEOUT -> {
                // 连接超时或连接不可达
                LogUtils.logInfo("网络连接超时或者网络连接不可达")
            }

            HttpErrorHandler.CODE_IO -> {
                // IO 异常
                LogUtils.logWarning("IO异常")
            }

            504 -> LogUtils.logInfo("断网中，没有网络缓存")

            else -> {
                // 消息反馈
                if (AppConstants.ErrorCodes.ErrorCodeWhitelist.getCodes()
                        .contains(result.code).not()
                ) {
                    // Codes outside the whitelist show their msg if it is non-null. Whitelisted
                    // codes are posted on EventBus instead, with no message shown.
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
        // Error results are returned too, so callers still see the code.
        return result
    }
}
