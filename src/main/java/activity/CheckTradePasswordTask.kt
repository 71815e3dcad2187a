/*
 * Sends the trade password to the verbose API with checkTrade set to 1 and reports the outcome
 * back to FirmBargainActivity. The request and all code-based error handling run on
 * Dispatchers.IO, switching to Main only to show messages or start activities. A thrown exception
 * is turned into an HttpResult by the error factory, so server replies and local failures go
 * through the same dispatch on the result code. A code of 1 counts as success: the checked flag is
 * saved in AppDefaults and onPasswordVerified runs. Any other code gets its specific handling
 * first and then ends in onPasswordFailed.
 */
package activity

import activity.FirmBargainActivity.Companion.onPasswordFailed
import activity.FirmBargainActivity.Companion.onPasswordVerified
import android.content.Intent
import android.os.Bundle

import app.AppConstants
import app.AppDefaults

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
 * The activity serves as the Context for the API client, the intents and the result callbacks. run
 * suspends, so it must be called from a coroutine.
 */
internal class CheckTradePasswordTask(
    private val password: String?,
    private val activity: FirmBargainActivity
) {
    suspend fun run() {
        val params = HashMap<String, Any>()
        // A null password is sent as an empty string rather than leaving the key out.
        params["password"] = password ?: ""
        params["checkTrade"] = 1

        val result: HttpResult<Any> = withContext(Dispatchers.IO) {
            val showLogin = true
            // Catching Throwable here means a network or parsing failure never escapes run. It
            // becomes a result whose code the when below dispatches on.
            val httpResult: HttpResult<Any> = try {
                ApiClients.getVerboseApi(activity, false).checkTradePassword(params)
            } catch (e: Throwable) {
                val errorResult = HttpErrorHandler.ErrorResultFactory.fromError<Any>(activity, e)
                LogUtils.logTagged("ApiCaller", e.message)
                errorResult
            }

            // Success returns early and skips all error handling. The outer block still gets the
            // result and decides on the callback.
            if (httpResult.code == 1) {
                return@withContext httpResult
            }

            val code = httpResult.code
            when (code) {
                HttpErrorHandler.CODE_PARSE_ERROR -> {
                    LogUtils.logFailure("---->数据拉取失败")
                }
                500 -> {
                    // Showing messages and starting activities need the main thread, while this
                    // block runs on IO.
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage("server error")
                    }
                }
                504 -> {
                    LogUtils.logNetwork("断网中，没有网络缓存")
                }
                // Codes 1100201 and 1110301 both open LoginCounterActivity with the failing code
                // as an extra. They differ only in the "type" extra, 2 here and 1 below.
                1100201 -> {
                    if (showLogin) {
                        withContext(Dispatchers.Main) {
                            val intent = Intent(activity, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", httpResult.code)
                            bundle.putInt("type", 2)
                            intent.putExtras(bundle)
                            activity.startActivity(intent)
                        }
                    }
                }
                1110301 -> {
                    if (showLogin) {
                        withContext(Dispatchers.Main) {
                            val intent = Intent(activity, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", httpResult.code)
                            bundle.putInt("type", 1)
                            intent.putExtras(bundle)
                            activity.startActivity(intent)
                        }
                    }
                }
                400 -> {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage("param error")
                    }
                }
                401 -> {
                    withContext(Dispatchers.Main) {
                        OpenLoginActivity(activity, httpResult)()
                    }
                }
                402 -> {
                    if (showLogin) {
                        withContext(Dispatchers.Main) {
                            OpenLoginCounterType0(activity, httpResult).execute()
                        }
                    }
                }
                HttpErrorHandler.CODE_UNKNOWN -> {
                    // The message is shown only when the stored "networkStatus" is 1. A missing
                    // value defaults to 1, so the message is shown in that case.
                    val networkStatus = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(httpResult.msg)
                        }
                    }
                }
                HttpErrorHandler.CODE_TIMEOUT -> {
                    LogUtils.logNetwork("网络连接超时或者网络连接不可达")
                }
                HttpErrorHandler.CODE_IO -> {
                    LogUtils.logFailure("IO异常")
                }
                else -> {
                    // A code outside the whitelist shows its message only when msg is non-null.
                    // With a null msg nothing is shown or posted.
                    if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.codes().contains(httpResult.code)) {
                        val msg = httpResult.msg
                        if (msg != null) {
                            withContext(Dispatchers.Main) {
                                StockUtils.logMessage(msg)
                            }
                        }
                    } else {
                        // Whitelisted codes are broadcast instead of shown directly
                        EventBus.getDefault().post(HttpErrorCodeEvent(httpResult.code))
                    }
                }
            }
            // Error results are returned too, so the caller still sees the failing code and takes
            // the failure path.
            return@withContext httpResult
        }

        // The checked flag is set only here, on success. A failed attempt does not reset it to
        // false.
        if (result.code == 1) {
            AppDefaults.setCheckTradePass(true)
            withContext(Dispatchers.Main) {
                onPasswordVerified(activity)
            }
        } else {
            withContext(Dispatchers.Main) {
                onPasswordFailed(activity)
            }
        }
    }
}
