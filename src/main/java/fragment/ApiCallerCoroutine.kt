/*
 * Runs the logoutOtc request and turns its outcome into one HttpResult, with any thrown error
 * mapped to a result by the error handler's factory. A code of 1 is returned at once. Other codes
 * pick a reaction: some switch to the main dispatcher to open an activity or show a message, and
 * some only log. The showPrompt flag gates only the three counter-activity openings, while the
 * 400, 500 and 401 reactions run regardless. The result itself is returned unchanged in every
 * case.
 */
package fragment

import app.AppConstants

import android.content.Context
import app.AppConfig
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

class ApiCallerCoroutine(
    private val context: Context,
    private val showPrompt: Boolean,
    private val fragment: CapitalAccountFragment
) {
    suspend operator fun invoke(): HttpResult<Any> {
        // Catching Throwable means a failed call still yields a result that flows into the same
        // code dispatch below, instead of propagating out of invoke.
        val result: HttpResult<Any> = try {
            ApiClients.getVerboseApi(fragment.context, false).logoutOtc()
        } catch (e: Throwable) {
            val errorResult = HttpErrorHandler.ErrorResultFactory.fromThrowable(context, e)
            LogUtils.logError("ApiCaller", e.message)

            errorResult
        }

        if (result.code == 1) {
            return result
        } else {
            when (result.code) {
                1100201 -> if (showPrompt) {
                    withContext(Dispatchers.Main) {
                        OpenCounterActivityType2(context, result)()
                    }
                }
                1110301 -> if (showPrompt) {
                    withContext(Dispatchers.Main) {
                        OpenCounterActivityType1(context, result)()
                    }
                }
                HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarning("---->数据拉取失败")
                400 -> withContext(Dispatchers.Main) {
                    ShowParamErrorCoroutine()
                }

                500 -> withContext(Dispatchers.Main) {
                    ShowServerErrorCoroutine()
                }
                401 -> withContext(Dispatchers.Main) {
                    OpenLoginActivity(context, result)()
                }
                402 -> if (showPrompt) {
                    withContext(Dispatchers.Main) {
                        OpenCounterActivityType0(context, result)()
                    }
                }
                HttpErrorHandler.CODE_IO -> LogUtils.logWarning("IO异常") //IO异常
                HttpErrorHandler.CODE_UNKNOWN -> {
                    // Reads the stored networkStatus, treating a missing value as 1, and shows the
                    // message only when it equals 1.
                    val networkStatus = Hawk.get<Int>("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(result.msg)
                        }
                    }
                }
                HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达") //网络连接超时或者网络连接不可达
                504 -> {
                    LogUtils.logInfo("断网中，没有网络缓存")
                }
                else ->
                    // Registered codes are broadcast as events, all others show their message
                    if (!AppConstants.ErrorCodeWhitelist.codes().contains(result.code)) {
                        // When msg is null, nothing is shown for an unregistered code.
                        result.msg?.let { msg ->
                            withContext(Dispatchers.Main) {
                                StockUtils.logMessage(msg)
                            }
                        }
                    } else {
                        EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                    }
            }
        }

        // Failed results also reach the caller, so it must check code itself.
        return result
    }
}
