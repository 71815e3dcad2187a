/*
 * Deletes an optional entry on the server by sending params to the default API's deleteOptional,
 * then reacts to the returned code. Any thrown error is turned into an error result by
 * HttpErrorHandler, so invoke always returns one HttpResult to its caller. Code 1 counts as
 * success. Other codes are logged, shown in the UI on the main dispatcher, or posted to EventBus,
 * and the redirects for 402, 1110301 and 1100201 run only when allowRedirect is true.
 */
package fragment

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

/**
 * context is used to build error results and for UI calls, while the API client itself is built
 * from wealth.mContext.
 */
class ApiCaller(
    private val context: Context,
    private val allowRedirect: Boolean,
    private val wealth: WealthFragment,
    private val params: JSONObject
) {


    suspend operator fun invoke() : HttpResult<Any> {

        var result: HttpResult<Any>
        // Catching Throwable turns network, parse or other failures into a result with an error
        // code, so the dispatch below always has a result to inspect.
        try {
            result = ApiClients.getDefaultApi(wealth.mContext).deleteOptional(params)
        } catch (e: Throwable) {
            result = HttpErrorHandler.ErrorResultFactory.createErrorResult(context, e)
            LogUtils.logError("ApiCaller", e.message)

        }

        when {
            result.code == 1 -> {
                // success, nothing to handle
            }
            else -> {
                // Branches are tested top to bottom and the first match wins. UI work is wrapped
                // in withContext(Dispatchers.Main) because invoke may be called off the main
                // thread, as OptionInquiryTask does on Dispatchers.IO.
                when (result.code) {
                    HttpErrorHandler.CODE_PARSE_ERROR -> {
                        LogUtils.logInfo("---->数据拉取失败")
                    }
                    HttpErrorHandler.CODE_IO -> {
                        LogUtils.logInfo("IO异常")
                    }
                    500 -> {
                        withContext(Dispatchers.Main) {
                            showServerErrorCoroutine()
                        }
                    }
                    400 -> {
                        withContext(Dispatchers.Main) {
                            showParamErrorCoroutine()
                        }
                    }
                    401 -> {
                        withContext(Dispatchers.Main) {
                            startLoginActivityCoroutine(context, result)
                        }
                    }
                    402 -> {
                        if (allowRedirect) {
                            withContext(Dispatchers.Main) {
                                openLoginCounterType0Coroutine(context, result)
                            }
                        }
                    }
                    1110301 -> {
                        if (allowRedirect) {
                            withContext(Dispatchers.Main) {
                                openLoginCounterType1Coroutine(context, result)

                            }
                        }
                    }
                    1100201 -> {
                        if (allowRedirect) {
                            withContext(Dispatchers.Main) {
                                openLoginCounterType2Coroutine(context, result)
                            }
                        }
                    }
                    HttpErrorHandler.CODE_UNKNOWN -> {
                        // The stored networkStatus defaults to 1 when absent, so the message is
                        // shown unless some other value was stored.
                        val networkStatus = Hawk.get("networkStatus", 1)
                        if (networkStatus == 1) {
                            withContext(Dispatchers.Main) {
                                showResultMessageCoroutine(result)
                            }
                        }
                    }
                    HttpErrorHandler.CODE_TIMEOUT -> {
                        LogUtils.logWarning("网络连接超时或者网络连接不可达")
                    }
                    504 -> {
                        LogUtils.logWarning("断网中，没有网络缓存")
                    }
                    else -> if (!AppConstants.ErrorCodes.HOLDER.whitelist.contains(result.code)) {
                        result.msg?.let { msg ->
                            withContext(Dispatchers.Main) {
                                showMessageToast(msg)
                            }
                        }
                    } else {
                        EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                    }
                }
            }
        }
        return result

    }



}
