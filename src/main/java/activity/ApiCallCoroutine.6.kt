/*
 * Sends a delete-search-history request, adding an id only when one is given, and turns any thrown
 * error into an error result through HttpErrorHandler, so run always has a result to handle. A
 * code of 1 is returned at once as success. Other codes are routed by value to UI tasks on the
 * main dispatcher, to log lines, or to an EventBus event. Every path returns the same result
 * object, so callers still have to check its code themselves.
 */
package activity

import android.content.Context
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

class ApiCallCoroutine(
    private val context: Context,
    private val showError: Boolean,
    private val id: String?,
    private val activity: SearchActivity
) {
    /**
     * UI tasks are wrapped in withContext(Dispatchers.Main) because run may be resumed off the
     * main thread, while the request itself runs in the caller's context.
     */
    suspend fun run(): HttpResult<Any> {
        val result: HttpResult<Any> = try {
            val params = JSONObject()
            // A null id sends an empty params object rather than an "id" key holding null.
            id?.let { params["id"] = it }
            ApiClients.getDefaultApi(activity).deleteSearchHistory(params)
        } catch (t: Throwable) {
            // 网络请求失败，在此统一处理错误
            val errorResult = HttpErrorHandler.ErrorResultFactory.create(context, t)
            LogUtils.logWithTag("ApiCaller", t.message)
            errorResult
        }

        // 处理返回结果
        // 处理正确的返回结果
        if (result.code == 1) {
            return result
        } else {
            // 请求失败，进行统一处理
            when (result.code) {
                401 -> {
                    withContext(Dispatchers.Main) {
                        OpenLoginActivityTask(context, result).run()
                    }
                }
                402 -> {
                    // Code 402 gives feedback only when showError is set; otherwise it passes
                    // silently.
                    if(showError) {
                        withContext(Dispatchers.Main) {
                            CounterTypeZeroTask(context, result).run()
                        }
                    }
                }
                400 -> {
                    withContext(Dispatchers.Main) {
                        ParamErrorToastTask().run()
                    }
                }
                500 -> {
                    // 服务器错误
                    withContext(Dispatchers.Main) {
                        ShowServerErrorTask().run()
                    }
                }
                // Parse, offline-cache, timeout and IO failures are only logged and show nothing
                // to the user.
                HttpErrorHandler.CODE_PARSE_ERROR -> {
                    LogUtils.logError("---->数据拉取失败")
                }
                504 -> {
                    LogUtils.logWarning("断网中，没有网络缓存")
                }
                // 网络连接超时或者网络连接不可达
                HttpErrorHandler.CODE_TIMEOUT -> {
                    LogUtils.logWarning("网络连接超时或者网络连接不可达")
                }
                // IO异常
                HttpErrorHandler.CODE_IO -> {
                    LogUtils.logError("IO异常")
                }
                HttpErrorHandler.CODE_UNKNOWN ->{
                    // 仅在 networkStatus 为 1 时提示
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            ShowResultMessageTask(result).run()
                        }
                    }
                }
                // Like 402, codes 1100201 and 1110301 run their tasks only when showError is true.
                1100201 -> if(showError) {
                    withContext(Dispatchers.Main) {
                        CounterTypeTwoTask(context, result).run()
                    }
                }
                1110301 -> if(showError) {
                    withContext(Dispatchers.Main) {
                        CounterTypeOneTask(context, result).run()
                    }
                }
                else -> {
                    // Whitelisted codes are posted as an event for subscribers instead of showing
                    // a message. For other codes a null msg gives no feedback at all.
                    if (AppConstants.ErrorCodes.HOLDER.whitelist().contains(result.code)) {
                        EventBus.getDefault()
                            .post(HttpErrorCodeEvent(result.code))
                    } else {
                        val msg = result.msg
                        if (msg != null) {
                            withContext(Dispatchers.Main) {
                                ShowMessageTask(msg).run()
                            }
                        }
                    }
                }
            }
        }
        return  result
    }
}
