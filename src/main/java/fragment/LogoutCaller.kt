/*
 * Calls the logout endpoint and sends any result that is not a success to a handler chosen by its
 * code. A thrown exception is turned into an error result by HttpErrorHandler.ErrorResultFactory,
 * so failures and server codes reach the same switch. Code 1 returns at once. Other codes are
 * logged, open a login screen, or are posted on EventBus. Screens start on Dispatchers.Main, and
 * the redirect flag decides whether 402, 1110301 and 1100201 open LoginCounterActivity.
 */
package fragment

import activity.LoginCounterActivity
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

/**
 * context is used for exception conversion and screen launches, while the API client is built from
 * fragment.mContext.
 */
class LogoutCaller(
    private val context: Context?,
    private val redirect: Boolean,
    private val fragment: AccountPositionFragment,
) {
    suspend operator fun invoke(): HttpResult<Any> {
        val result: HttpResult<Any> = try {
            ApiClients.getVerboseApi(fragment.mContext, false).logout()
        } catch (throwable: Throwable) {
            HttpErrorHandler.ErrorResultFactory.toResult(context, throwable).also {
                LogUtils.logTagged("ApiCaller", throwable.message)
            }
        }
        // Code 1 counts as success and skips every error branch.
        if (result.code == 1) {
            return result
        }

        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logFailure("---->数据拉取失败")
            }
            401 -> {
                // Starting an activity needs the main thread, so the redirect runs inside
                // withContext(Dispatchers.Main) and suspends until it returns.
                withContext(Dispatchers.Main) {
                    LoginRedirect(context, result)()
                }
            }
            402 -> {
                // When redirect is false, a 402 result is returned without opening a screen.
                if (redirect) {
                    withContext(Dispatchers.Main) {
                        LoginCounterType0Starter(context, result)()
                    }
                }
            }
            500 -> {
                // 服务器错误
                withContext(Dispatchers.Main) {
                    LogUtils.logMessage("server error")
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> {
                // 网络连接超时或者网络连接不可达
                LogUtils.logNetwork("网络连接超时或者网络连接不可达")

            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // The message is logged only when the stored networkStatus is 1, and because the
                // default is 1, an unset value also logs.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        LogUtils.logMessage(result.msg)
                    }
                }

            }
            HttpErrorHandler.CODE_IO -> {
                // IO异常
                LogUtils.logFailure("IO异常")
            }
            504 -> {
                LogUtils.logNetwork("断网中，没有网络缓存")
            }
            400 -> {
                // 参数错误
                withContext(Dispatchers.Main) {
                    LogUtils.logMessage("param error")
                }
            }
            1110301 -> {
                if (redirect) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            // Type 1 here and type 2 for 1100201 let LoginCounterActivity tell
                            // these codes apart from type 0 for 402.
                            bundle.putInt("type", 1)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }
            }
            1100201 -> {
                if (redirect) {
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
            else -> {
                // 未登记的错误码直接提示消息，已登记的错误码交给事件总线
                if (!AppConstants.ErrorCodes.HOLDER.getCodes().contains(result.code)) {
                    // An unregistered code with a null msg is not reported at all.
                    val msg = result.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            LogUtils.logMessage(msg)
                        }
                    }
                } else {
                    // The post runs on the current dispatcher, not the main one, and subscribers
                    // handle registered codes.
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }
        // Error results are returned as well, so callers must check the code themselves instead of
        // expecting an exception.
        return result
    }
}
