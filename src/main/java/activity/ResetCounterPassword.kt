/*
 * Resets the counter password with a verification code. It sends the account id, captcha and new
 * password to resetPassByVerify on the IO dispatcher, and turns any thrown error into an error
 * HttpResult. Failure codes are then handled case by case: some open login screens, some show a
 * message, some only log and some post an EventBus event. Work that touches the UI switches to
 * Main. Afterwards a success hands off to PasswordResetResultCoroutine; any other code dismisses
 * progress through DismissProgressCoroutine.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.AppConstants

import bean.HttpResult
import bean.UserCounterBean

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
 * 通过验证码重置密码
 */
internal suspend fun ForgetCounterPasswordActivity.resetCounterPassword(accountId: String, captcha: String, newPass: String) {
    val params = HashMap<String, Any>()
    params["accountId"] = accountId
    params["captcha"] = captcha
    params["newPass"] = newPass
    // The activity is kept as a Context so the IO block and the intents built below can use it.
    val context: Context = this
    val userCounterBeanHttpResult = withContext(Dispatchers.IO) {
        // Any Throwable, including a network failure, becomes an HttpResult from HttpErrorHandler
        // and is logged under "ApiCaller", so the branches below always have a code to check.
        val httpResult: HttpResult<UserCounterBean> = try {
            ApiClients.getVerboseApi(context, false).resetPassByVerify(params)
        } catch (e: Throwable) {
            val errorResult = HttpErrorHandler.handleException(context, e)
            LogUtils.logError("ApiCaller", e.message)
            errorResult
        }
        // Code 1 means success and needs nothing here; the result is returned and handled after
        // the IO block.
        if (httpResult.code == 1) {
        } else {
            when (httpResult.code) {
                401 -> {
                    // This block runs on IO, so starting activities and showing messages switch to
                    // Main first.
                    withContext(Dispatchers.Main) {
                        OpenLoginActivity(context, httpResult)()
                    }
                }
                402 -> {
                    withContext(Dispatchers.Main) {
                        OpenLoginCounterType0(context, httpResult).execute()
                    }
                }
                // Codes 1110301 and 1100201 both open LoginCounterActivity with the code in its
                // extras; they differ only in "type", 1 versus 2.
                1110301 -> {
                    withContext(Dispatchers.Main) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", httpResult.code)
                        bundle.putInt("type", 1)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
                1100201 -> {
                    withContext(Dispatchers.Main) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", httpResult.code)
                        bundle.putInt("type", 2)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
                400 -> {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage("param error")
                    }
                }
                500 -> {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage("server error")
                    }
                }
                HttpErrorHandler.CODE_UNKNOWN -> {
                    // Hawk returns 1 when "networkStatus" is unset. The message is shown only when
                    // the value equals 1, so a stored 0 suppresses it.
                    val networkStatus = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(httpResult.msg)
                        }
                    }
                }
                // Timeout, IO, parse errors and 504 are only logged, with nothing shown on screen.
                HttpErrorHandler.CODE_TIMEOUT -> {
                    LogUtils.logWarn("网络连接超时或者网络连接不可达")
                }
                HttpErrorHandler.CODE_IO -> {
                    LogUtils.logInfo("IO异常")
                }
                HttpErrorHandler.CODE_PARSE_ERROR -> {
                    LogUtils.logInfo("---->数据拉取失败")
                }
                504 -> {
                    LogUtils.logWarn("断网中，没有网络缓存")
                }
                else -> {
                    // Whitelisted codes are posted as HttpErrorCodeEvent for subscribers to
                    // handle. Any other code shows its msg only when msg is non-null.
                    if (AppConstants.ErrorCodes.HOLDER.whitelist().contains(httpResult.code)) {
                        EventBus.getDefault().post(HttpErrorCodeEvent(httpResult.code))
                    } else {
                        httpResult.msg?.let {
                            withContext(Dispatchers.Main) {
                                StockUtils.logMessage(it)
                            }
                        }
                    }
                }
            }
        }
        // The result is returned on both success and failure, so the check below decides the next
        // step.
        httpResult
    }
    // On success the result and newPass go to PasswordResetResultCoroutine. Every other code, even
    // one already handled above, dismisses progress.
    if (userCounterBeanHttpResult.code == 1) {
        withContext(Dispatchers.Main) {
            PasswordResetResultCoroutine(this@resetCounterPassword, userCounterBeanHttpResult, newPass)
        }
    } else {
        withContext(Dispatchers.Main) {
            DismissProgressCoroutine(this@resetCounterPassword)
        }
    }
}
