/*
 * Fetches the asset account info through the default API and reacts to any result code other than
 * 1 before returning that same result. A thrown call becomes an error result through the error
 * factory, so transport failures reach the same switch on code. Reactions are either logging or
 * small action objects that show messages or open login screens. Each UI action runs on the main
 * dispatcher, and the three login-counter codes act only when showUi is set.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.AssetBaseBean
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

class ApiResultHandler(
    private val context: Context?,
    private val showUi: Boolean,
    private val activity: MainActivity
) {
    suspend operator fun invoke(): HttpResult<AssetBaseBean> {
        val channel = try {
            ApiClients.getDefaultApi(activity).getOtcAssetAccountInfo()
        } catch (t: Throwable) {
            // Exceptions never escape this method; the converted result carries one of the codes
            // handled below, and the throwable's message is logged.
            HttpErrorHandler.ErrorResultFactory.convert(context, t)
                .apply { LogUtils.logError("ApiCaller", t.message) }
        }

        // Only code 1 returns early; every other code, including ones not listed, goes through the
        // when.
        if (channel.code == 1) return channel

        with(channel) {
            when (code) {
                // Starting an activity or showing a message must happen on the main thread, so
                // each UI action is wrapped in withContext(Dispatchers.Main) and the coroutine
                // resumes afterwards.
                401 -> withContext(Dispatchers.Main) {
                    LoginRedirectAction(context, channel)()
                }

                500 -> withContext(Dispatchers.Main) {
                    ShowServerErrorToastAction()()
                }

                504 -> {
                    LogUtils.logWarning("断网中，没有网络缓存")
                }

                HttpErrorHandler.CODE_TIMEOUT -> {
                    LogUtils.logWarning("网络连接超时或者网络连接不可达")
                }

                HttpErrorHandler.CODE_IO -> {
                    LogUtils.logError("IO异常")
                }

                400 -> withContext(Dispatchers.Main) {
                    ShowParamErrorToastAction()()
                }

                1100201 -> {
                    if (showUi) {
                        withContext(Dispatchers.Main) { LoginCounterTypeTwoAction(context, channel)() }
                    }
                }

                1110301 -> {
                    if (showUi) {
                        withContext(Dispatchers.Main) { LoginCounterTypeOneAction(context, channel)() }
                    }
                }

                402 -> {
                    if (showUi) {
                        withContext(Dispatchers.Main) { LoginCounterTypeZeroAction(context, channel)() }
                    }
                }
                HttpErrorHandler.CODE_UNKNOWN -> {
                    // The message shows only when the stored networkStatus is 1, which is also the
                    // default when nothing was saved.
                    val status = Hawk.get("networkStatus", 1)
                    status?.let {
                        if (it == 1) {
                            withContext(Dispatchers.Main) {
                                ShowResultMessageAction(channel)()
                            }
                        }
                    }

                }

                HttpErrorHandler.CODE_PARSE_ERROR -> {
                    LogUtils.logError("---->数据拉取失败")
                }

                else -> {
                    // Whitelisted codes are posted as an event instead of being shown; return@with
                    // leaves the block and skips the message, and the result is still returned.
                    if (AppConstants.ErrorCodeWhitelist.codes().contains(code)) {
                        // 加入白名单的错误码用eventbus通知
                        EventBus.getDefault().post(HttpErrorCodeEvent(code))
                        return@with
                    }
                    // A null msg shows nothing.
                    msg?.let { msg ->
                        withContext(Dispatchers.Main) { ShowMessageAction(msg)() }
                    }
                }
            }
        }
        return channel
    }
}
