/*
 * Fetches a five-day time-line for a position or entrust entry and routes the server's result code
 * to logging, toasts, login screens or an event. The request parameters are built first. The call
 * and all error handling run on the IO dispatcher, with UI work moved onto Main, and the returned
 * result decides whether the fragment is updated. Failures never throw out of invoke: exceptions
 * become error results, and every branch yields the same result object.
 */
package fragment

import app.AppConstants
import app.AppConfig
import bean.SimulateEntrustBean
import bean.SimulatePositionBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockKeyBuilder
import utils.StockUtils

/**
 * Either bean may be null; each non-null one contributes the instrument key, and fragment supplies
 * the contexts for the request and any screens launched.
 */
class LoadFiveDayLambda(
    private val positionBean: SimulatePositionBean?,
    private val entrustBean: SimulateEntrustBean?,
    private val fragment: SimulateAccountFragment
) {
    suspend fun invoke() {
        val paramMap = JSONObject().apply {
            // Position keys use greyFlag, falling back to 3 when it is null; e.g. greyFlag null
            // gives buildKey(market, securityType, symbol, 3).
            positionBean?.let {
                put(
                    "instrument",
                    StockKeyBuilder.buildKey(
                        it.market, it.securityType, it.symbol, it.greyFlag ?: 3
                    )
                )
            }
            // Entrust keys always pass 3; this put runs after the position branch, so when both
            // beans are present the entrust instrument replaces the position one, and with neither
            // the map has no instrument.
            entrustBean?.let {
                put(
                    "instrument",
                    StockKeyBuilder.buildKey(
                        it.market, it.securityType, it.symbol, 3
                    )
                )
            }
            put("period", "5day")
        }

        // Read once on the calling side so the error factory and every launcher below get the same
        // context.
        val context = fragment.context
        val responseBody = withContext(Dispatchers.IO) {
            val result = try {
                // Uses server index 0; any Throwable, including network failures, is turned into
                // an error result by HttpErrorHandler instead of propagating.
                ApiClients.getApiForServer(fragment.mContext, 0).getTimeLine(paramMap)
            } catch (e: Throwable) {
                val result = HttpErrorHandler.ErrorResultFactory.createFromException(context, e)
                LogUtils.logErrorWithTag("ApiCaller", e.message)
                result
            }
            val isMainThread = true
            when (result.code) {
                1 -> result
                HttpErrorHandler.CODE_PARSE_ERROR -> {
                    LogUtils.logError("---->数据拉取失败")
                    return@withContext result
                }
                500 -> {
                    withContext(Dispatchers.Main) {
                        ServerErrorToast().invoke()
                    }
                    result
                }
                400 -> {
                    withContext(Dispatchers.Main) {
                        ParamErrorToast().invoke()
                    }
                    return@withContext result
                }
                HttpErrorHandler.CODE_UNKNOWN -> {
                    // The unknown-code message is shown only when the stored networkStatus is 1; a
                    // missing value also counts as 1.
                    val status = Hawk.get<Int>("networkStatus", 1)
                    if (status == 1) {
                        withContext(Dispatchers.Main) {
                            ResultMessageToast(result).invoke()
                        }
                        result
                    } else {
                        result
                    }
                }
                HttpErrorHandler.CODE_TIMEOUT -> {
                    LogUtils.logWarning("网络连接超时或者网络连接不可达")
                    return@withContext result
                }
                HttpErrorHandler.CODE_IO -> {
                    LogUtils.logError("IO异常")
                    return@withContext result
                }
                // Codes 402, 1100201 and 1110301 each hand context and result to a different
                // launcher on Main; 504, timeout and IO codes are only logged.
                402 -> {
                    if (isMainThread) {
                        withContext(Dispatchers.Main) {
                            LoginCounterType0Launcher(context, result).invoke()
                        }
                    }
                    return@withContext result
                }
                504 -> {
                    LogUtils.logWarning("断网中，没有网络缓存")
                    return@withContext result
                }
                401 -> {
                    withContext(Dispatchers.Main) {
                        LoginActivityLauncher(context, result).invoke()
                    }
                    return@withContext result
                }
                1100201 -> {
                    if (isMainThread) {
                        withContext(Dispatchers.Main) {
                            LoginCounterType2Launcher(context, result).run()
                        }
                    }
                    return@withContext result
                }
                1110301 -> {
                    if (isMainThread) {
                        withContext(Dispatchers.Main) {
                            LoginCounterType1Launcher(context, result).invoke()
                        }
                    }
                    return@withContext result
                }
                else -> {
                    // Registered codes are broadcast as events; others show the server message
                    if (!AppConstants.ErrorCodeWhitelist
                            .whitelist().contains(result.code)
                    ) {
                        result.msg?.let {
                            withContext(Dispatchers.Main) {
                                StockUtils.logMessage(it)
                            }
                        }
                        return@withContext result
                    } else {
                        EventBus.getDefault().post(
                            HttpErrorCodeEvent(
                                result.code
                            )
                        )
                        return@withContext result
                    }
                }
            }
        }

        // Only a success code of 1 reaches the update step on Main; every error result stops here
        // after its handling above.
        if (responseBody.code == 1) {
            withContext(Dispatchers.Main) {
                PositionEntrustUpdateLambda(positionBean, entrustBean, fragment, responseBody)
            }
        }
    }
}
