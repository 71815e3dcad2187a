/*
 * Sends a user SMS request through the verbose API client, turns any thrown failure into an error
 * result, then reacts to the result code and returns that same result. Code 1 passes straight
 * through. Other codes are logged, shown as a message, routed to a login screen or posted as an
 * event. Message display and activity starts switch to Dispatchers.Main, so the function can run
 * from a background coroutine.
 */
package fragment

import activity.LoginCounterActivity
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

/**
 * Handling here is only a side effect: the caller gets the same HttpResult for every code and must
 * check its code itself.
 */
suspend fun fetchApiResult(
    context: Context?,
    redirectToLogin: Boolean,
    fragment: LoginAssetFragment,
    map: JSONObject
): HttpResult<kotlin.Any> {
    val result = runCatching {
        // The request uses fragment.mContext, while the error result below uses the context
        // parameter, which may be null.
        ApiClients.getVerboseApi(fragment.mContext, false).sendUserSms(
            map
        )
    }
        .getOrElse { error ->
            HttpErrorHandler.createErrorResult<Any>(context, error).also {
                LogUtils.logError("ApiCaller", error.message)
            }
        }

    // Only code 1 is treated as success. Every other code, including unlisted ones, falls into the
    // when below.
    return if (result.code == 1) {
        result
    } else {
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarn("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
            504 -> LogUtils.logInfo("\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
            HttpErrorHandler.CODE_UNKNOWN -> {
                // The message shows only when the stored networkStatus is 1. A missing key
                // defaults to 1, so it shows then too.
                if (Hawk.get<Int?>("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }

            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
            HttpErrorHandler.CODE_IO -> LogUtils.logWarn("IO\u5f02\u5e38")
            500 -> withContext(Dispatchers.Main) {
                StockUtils.logMessage("server error")
            }

            400 -> withContext(Dispatchers.Main) {
                StockUtils.logMessage("param error")
            }

            401 -> withContext(Dispatchers.Main) {
                // Unlike 402 and the codes after it, 401 ignores redirectToLogin and always goes
                // to the fragment's login handler.
                fragment.startLoginActivity(
                    context,
                    result
                )
            }
            // 登录相关错误码
            402 -> if (redirectToLogin) {
                // The 402, 1110301 and 1100201 branches differ only in the type extra (0, 1, 2).
                // Each opens LoginCounterActivity only when redirectToLogin is true and context is
                // non-null, and otherwise does nothing.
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

            1110301 -> if (redirectToLogin) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(
                            context,
                            LoginCounterActivity::class.java
                        )
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 1)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }

            1100201 -> if (redirectToLogin) {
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

            else -> {
                // 白名单内的错误码通过事件分发，否则提示后台返回的错误信息
                if (!AppConstants.ErrorCodeWhitelist.getWhitelist().contains(result.code)) {
                    // For codes outside the whitelist, a null msg means no message is shown at
                    // all.
                    if (result.msg != null) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(
                                result.msg!!
                            )
                        }
                    }
                } else {
                    // Whitelisted codes are left to EventBus subscribers of HttpErrorCodeEvent,
                    // and no message is shown here.
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }
        // The result is returned unchanged after handling, whatever the branch did.
        return result
    }
}
