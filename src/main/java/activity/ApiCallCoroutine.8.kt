/*
 * Sends the applyInvestmentScope request through the default API and turns any thrown error into
 * an HttpResult built by the error factory. A code of 1 is returned at once. Every other code goes
 * through a when block that logs it, posts an HttpErrorCodeEvent, or switches to the main
 * dispatcher for UI-facing handlers, and the same result is then returned. The showDialog flag
 * gates only the 402, 1100201 and 1110301 branches.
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
import utils.StockUtils

suspend fun apiCall(
    applicationContext: Context,
    showDialog: Boolean,
    activity: TRSStockLimitActivity,
    paramMap: JSONObject
): HttpResult<Any> {
    // Catching Throwable sends request failures through the same code-based routing below as
    // server responses, with the message logged under the ApiCaller tag.
    val httpResult = try {
        ApiClients.getDefaultApi(activity).applyInvestmentScope(paramMap)
    } catch (throwable: Throwable) {
        // 捕获异常并转成 HttpResult
        val errResult = HttpErrorHandler.ErrorResultFactory.createResult(applicationContext, throwable)
        LogUtils.logError("ApiCaller", throwable.message)
        errResult
    }
    if (httpResult.code == 1) {
        // 成功
        return httpResult
    } else {
        when (httpResult.code) {
            // UI-facing handlers run inside withContext(Dispatchers.Main) because this suspend
            // function may be called off the main thread, and the call suspends until the handler
            // finishes.
            500 -> withContext(Dispatchers.Main) {
                ShowServerErrorCoroutine()
            }

            400 -> withContext(Dispatchers.Main) {
                ShowParamErrorCoroutine()
            }

            401 -> withContext(Dispatchers.Main) {
                OpenLoginActivityCoroutine(
                    applicationContext,
                    httpResult
                )

            }

            // When showDialog is false, codes 402, 1100201 and 1110301 do nothing here, and the
            // result is still returned unchanged.
            402 -> if (showDialog) {
                withContext(Dispatchers.Main) {
                    OpenLoginCounterType0Coroutine(
                        applicationContext,
                        httpResult
                    )(this)
                }

            }

            504 -> LogUtils.logInfo("断网中，没有网络缓存")
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarn("---->数据拉取失败")
            1100201 -> if (showDialog) {
                withContext(Dispatchers.Main) {
                    OpenLoginCounterType2Coroutine(
                        applicationContext,
                        httpResult
                    )(this)
                }

            }

            1110301 -> if (showDialog) {
                withContext(Dispatchers.Main) {
                    OpenLoginCounterType1Coroutine(
                        applicationContext,
                        httpResult
                    )(this)
                }

            }

            HttpErrorHandler.CODE_UNKNOWN -> {
                // The message is shown only when the stored networkStatus is 1, and 1 is also the
                // value used when that key was never written.
                if (Hawk.get("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(httpResult.msg)
                    }

                }

            }

            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logWarn("IO异常")
            else -> {
                // A code outside the whitelist has its message shown on the main thread, but only
                // if the message is non-null. A whitelisted code shows nothing and is broadcast as
                // an HttpErrorCodeEvent instead.
                if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.codes.contains(httpResult.code)) {
                    httpResult.msg?.let {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(
                                it
                            )
                        }

                    }

                } else {
                    val makeError = HttpErrorCodeEvent(httpResult.code)
                    EventBus.getDefault().post(makeError)
                }
            }
        }
    }
    // Every non-success path falls through to here, so the caller receives the error result and
    // must check its code itself.
    return httpResult
}
