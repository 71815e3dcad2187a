/*
 * Sends a counter password change request through the verbose API and turns any thrown exception
 * into an error result, so every outcome is handled by its code. Code 1 is returned without
 * further handling. Other codes are logged, shown as a message on the main thread, routed to a
 * login screen, or posted on the event bus. Navigation for 402, 1110301 and 1100201 happens only
 * when usePreviousPasswordData is true and context is non-null. The result is always returned to
 * the caller.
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

suspend fun counterPasswordRequestCoroutine(
    context: Context?, // 上下文
    usePreviousPasswordData: Boolean, // 为 true 时按错误码跳转柜台登录页
    passwordActivity: SetCounterPasswordActivity,
    params: HashMap<String, Any>, // 请求参数
): HttpResult<Any> {

    // 请求异常时转换为错误结果，继续按错误码处理
    val result = runCatching {
        ApiClients.getVerboseApi(passwordActivity, false)
            .changeOtcPassword(params)
    }.getOrElse {
        // The converted error lets the code below still branch on its code, while the exception
        // message is only logged.
        val error = HttpErrorHandler.ErrorResultFactory.convert(context, it)
        LogUtils.logError("ApiCaller", it.message)
        error
    }

    // Success skips every error branch below.
    if (result.code == 1) {
        return result
    }

    when (result.code) {
        // 4000 : 仅在 networkStatus 为 1 时提示
        HttpErrorHandler.CODE_UNKNOWN -> {
            // networkStatus defaults to 1, so a missing key still lets the message show.
            if (Hawk.get("networkStatus", 1) == 1) {
                // Messages are shown on the main dispatcher, while log-only branches stay on the
                // caller's dispatcher.
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage(result.msg)
                }
            }
        }

        HttpErrorHandler.CODE_IO -> {
            LogUtils.logWarn("IO异常")
        }

        // 4001 : 网络连接超时或者网络连接不可达
        HttpErrorHandler.CODE_TIMEOUT -> {
            LogUtils.logInfo("网络连接超时或者网络连接不可达")
        }

        // 402
        402 -> {
            // The three LoginCounterActivity branches differ only in the type extra: 402 gives 0,
            // 1110301 gives 1, and 1100201 gives 2.
            if (usePreviousPasswordData) {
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

        // 500 : server error
        500 -> {
            withContext(Dispatchers.Main) {
                StockUtils.logMessage("server error")
            }
        }

        // 400 : param error
        400 -> {
            withContext(Dispatchers.Main) {
                StockUtils.logMessage("param error")
            }
        }

        // 401 : 重新登录
        401 -> {
            withContext(Dispatchers.Main) {
                // Unlike the counter login branches, 401 navigates whatever
                // usePreviousPasswordData is.
                navigateLoginActivity(context, result)
            }
        }

        1110301 -> {
            if (usePreviousPasswordData) {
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

        1100201 -> {
            if (usePreviousPasswordData) {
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

        // -------------- 无网络缓存数据处理
        504 -> {
            LogUtils.logInfo("断网中，没有网络缓存")
        }

        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.logWarn("---->数据拉取失败")
        }

        else -> {
            // A code outside the whitelist shows its msg only when msg is non-null. A whitelisted
            // code is not shown; it is posted as an HttpErrorCodeEvent for subscribers.
            if (result.code !in AppConstants.ErrorCodes.HOLDER.whitelist()) {
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(it)
                    }
                }
            } else EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
        }
    }
    return result
}
