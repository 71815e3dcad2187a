/*
 * Fetches the user index and reacts to its result code before returning the result unchanged. A
 * thrown request error becomes an error result through HttpErrorHandler.ErrorResultFactory. Each
 * code then leads to a log line, a message or screen launch on the main dispatcher, or an EventBus
 * post. The login-counter launches run only when fromLogin is true.
 */
package activity

import android.content.Context

import app.AppConstants

import bean.HttpResult
import bean.UserBean

import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils

class UserInfoLoader(
    private val context: Context?,
    private val fromLogin: Boolean,
    private val activity: AccountAndSecurityActivity
) {
    suspend fun load(): HttpResult<UserBean> {
        // runCatching catches every Throwable, CancellationException included, so a cancelled
        // request is also turned into an error result.
        return runCatching {
            ApiClients.getVerboseApi(activity, false).getUserIndex()
        }.getOrElse { error ->
            HttpErrorHandler.ErrorResultFactory.create(context, error).also {
                LogUtils.logWithTag("ApiCaller", error.message)
            }
        }.also {
            // Because also only runs side effects, the caller receives the same result whatever
            // branch runs. Code 1 needs no action.
            when (it.code) {
                1 -> {}

                HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->数据拉取失败")

                // Messages and activity launches switch to Dispatchers.Main, while plain logging
                // stays on the calling dispatcher.
                500 -> withContext(Dispatchers.Main) {
                    ServerErrorToast()()
                }

                504 -> LogUtils.logWarning("断网中，没有网络缓存")

                // This code and the next use LoginCounterLaunchTwo and LoginCounterLaunchOne,
                // which put type 2 and type 1. When fromLogin is false, both codes are ignored.
                1100201 -> {
                    if (fromLogin) {
                        withContext(Dispatchers.Main) {
                            LoginCounterLaunchTwo(context, it)()
                        }
                    }
                }

                1110301 -> {
                    if (fromLogin) {
                        withContext(Dispatchers.Main) {
                            LoginCounterLaunchOne(context, it)()
                        }
                    }
                }

                400 -> withContext(Dispatchers.Main) {
                    ParamErrorToast()()
                }

                401 -> withContext(Dispatchers.Main) {
                    OpenLoginActivityAction(context, it)()
                }

                402 -> {
                    if (fromLogin) {
                        withContext(Dispatchers.Main) {
                            LoginCounterNavigator(context, it).navigate()
                        }
                    }
                }

                HttpErrorHandler.CODE_UNKNOWN -> {
                    // The message is only shown while the stored network status is 1
                    val networkStatus = Hawk.get("networkStatus", 1)
                    // Hawk returns the default 1 when no status is stored, so a missing key still
                    // lets the message through.
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            HttpMessageToast(it)()
                        }
                    }
                }

                HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logWarning("网络连接超时或者网络连接不可达")

                HttpErrorHandler.CODE_IO -> LogUtils.logError("IO异常")

                else -> {
                    // Whitelisted codes are posted as events instead of being shown
                    if (!AppConstants.ErrorCodeWhitelist.codes().contains(it.code)) {
                        // A code that is not whitelisted and has a null msg is dropped with no log
                        // and no message.
                        it.msg?.let { message ->
                            withContext(Dispatchers.Main) {
                                StringMessageToast(message)()
                            }
                        }
                    } else {
                        EventBus.getDefault().post(HttpErrorCodeEvent(it.code))
                    }
                }
            }
        }
    }
}
