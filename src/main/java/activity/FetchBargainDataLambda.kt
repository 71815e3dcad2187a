/*
 * Calls the system-tip endpoint with the given parameters and returns its HttpResult. Before
 * returning, it reacts to any non-success code by logging, showing a toast, opening a screen or
 * posting an event. Errors thrown by the call are turned into a result, so one when over the code
 * covers both server replies and failures. UI work runs on the main dispatcher, while logging
 * stays on the caller's context.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.CommonBean
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

class FetchBargainDataLambda(
    private val context: Context,
    private val enabled: Boolean,
    private val activity: FirmBargainActivity,
    private val params: HashMap<String, Any>
) {
    suspend operator fun invoke(): HttpResult<CommonBean> {
        // Any Throwable from the request is caught, its message is logged, and onExceptionError
        // builds the result in its place.
        val result: HttpResult<CommonBean> = try {
            ApiClients.getDefaultApi(activity).getSystemTip(params)
        } catch (t: Throwable) {
            HttpErrorHandler.onExceptionError<CommonBean>(context, t).apply {
                LogUtils.log("ApiCaller", t.message)
            }
        }
        // Code 1 means success; any other code is reported according to its value
        if (result.code != 1) {
            when (result.code) {
                HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.error("---->数据拉取失败")
                // Toasts and screen starts need the main thread, hence
                // withContext(Dispatchers.Main) here and in the branches below.
                500 -> withContext(Dispatchers.Main) {
                    ServerErrorToast()()
                }
                504 -> LogUtils.info("断网中，没有网络缓存")
                // When enabled is false, codes 1100201, 1110301 and 402 open nothing, and the
                // result is still returned.
                1100201 -> if (enabled) {
                    withContext(Dispatchers.Main) {
                        OpenLoginCounterType2(context, result).execute()
                    }
                }
                1110301 -> if (enabled) {
                    withContext(Dispatchers.Main) {
                        OpenLoginCounterType1(context, result).execute()
                    }
                }
                400 -> withContext(Dispatchers.Main) {
                    ParamErrorToast()()
                }
                401 -> withContext(Dispatchers.Main) {
                    OpenLoginActivity(context, result)()
                }
                402 -> if (enabled) {
                    withContext(Dispatchers.Main) {
                        OpenLoginCounterType0(context, result).execute()
                    }
                }
                // Reads networkStatus from Hawk, using 1 when it is unset, and shows the toast
                // only when the value equals 1.
                HttpErrorHandler.CODE_UNKNOWN -> if (Hawk.get<Int>("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) {
                        ResultMessageToast(result)()
                    }
                }
                HttpErrorHandler.CODE_TIMEOUT -> LogUtils.info("网络连接超时或者网络连接不可达")
                HttpErrorHandler.CODE_IO -> LogUtils.error("IO异常")
                else -> {
                    // Codes in this list are handled elsewhere through the event bus
                    if (AppConstants.ErrorCodes.eventCodes().contains(result.code)) {
                        EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                    } else {
                        // A null msg shows nothing.
                        result.msg?.let { msg ->
                            withContext(Dispatchers.Main) {
                                MessageToast(msg)()
                            }
                        }
                    }
                }
            }
        }
        // Returned for every code, failures included, so the caller still sees the code and data.
        return result
    }
}
