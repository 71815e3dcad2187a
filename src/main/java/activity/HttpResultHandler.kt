/*
 * Runs the password check request for the account-and-security screen and returns its HttpResult
 * after reacting to the result code. Any exception from the call is turned into an HttpResult by
 * HttpErrorHandler.fromError, so the caller gets a result in every case. Code 1 returns at once
 * with no other effect. Any other code goes through a when, where the first matching branch wins.
 * Each branch either logs, sends a message to a toast helper, starts a redirect activity or posts
 * an EventBus event, and all UI work is switched to Dispatchers.Main.
 */
package activity

import android.content.Context

import bean.HttpResult

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import app.AppConstants

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils

internal class HttpResultHandler(private val context: Context?, private val redirectAllowed: Boolean,private val activity: AccountAndSecurityActivity, private val params: JSONObject) {
    suspend operator fun invoke(): HttpResult<Any> {
        val result = try {
            ApiClients.getVerboseApi(activity, false).checkPassword(params)
        } catch (th: Throwable) {
            // The thrown error is logged under the "ApiCaller" tag, and the result built from it
            // then goes through the same code dispatch as a server reply.
            HttpErrorHandler.fromError(context, th).also {
                LogUtils.logTagged("ApiCaller", th.message)
            }
        }

        if (result.code == 1) {
            return result
        }

        when (result.code) {
            // The login-counter redirects for 1100201, 1110301 and 402 are skipped when
            // redirectAllowed is false, and the result is still returned.
            1100201 -> if (redirectAllowed) {
                withContext(Dispatchers.Main) {
                    LoginCounterRedirectType2(context, result).invoke()
                }
            }
            1110301 -> if (redirectAllowed) {
                withContext(Dispatchers.Main) {
                    LoginCounterRedirectType1(context, result).invoke()
                }
            }
            // Unlike the login-counter codes, 401 always opens the login screen, whatever
            // redirectAllowed is.
            401 -> {
                withContext(Dispatchers.Main) {
                    UnauthorizedLoginRedirect(context, result).invoke()
                }
            }
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logError("---->数据拉取失败")
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    ParamErrorToast().invoke()
                }
            }
            402 -> if (redirectAllowed) {
                withContext(Dispatchers.Main) {
                    LoginCounterRedirectType0(context, result).invoke()
                }
            }
            HttpErrorHandler.CODE_IO -> {
                LogUtils.logError("IO异常")
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // The message is shown only when the stored networkStatus is 1; when nothing is
                // stored, the default 1 also counts.
                if (Hawk.get("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) {
                        ResultMessageToast(result).invoke()
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.logInfo("网络连接超时或者网络连接不可达")
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    ServerErrorToast().invoke()
                }
            }
            504 -> {
                LogUtils.logInfo("断网中，没有网络缓存")
            }
            else -> {
                // Whitelisted codes are posted as an HttpErrorCodeEvent for subscribers to handle.
                // For other codes the server message is shown, and nothing happens when msg is
                // null.
                if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.codes().contains(result.code)) {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            MessageToast(it).invoke()
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }

        // Every failure code is returned after its handling, so the caller still sees the
        // unsuccessful result.
        return result
    }
}
