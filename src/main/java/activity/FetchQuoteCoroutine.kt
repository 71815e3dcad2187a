/*
 * Fetches security quote data for the simulated-trading activity, reacts to any non-success
 * result, and then returns that result unchanged. The request goes to the API for server 0.
 * Anything thrown during the request is turned into an error result by the error handler, so the
 * caller gets an HttpResult rather than an exception from the request. Any code other than 1 is
 * then dispatched: some codes are only logged, some show messages or open login screens on the
 * main thread, and the rest are either shown or posted to EventBus.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.HttpResult
import bean.QuoteBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.ApiService
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils
import java.util.HashMap

suspend fun SimulateFirmBargainActivity.fetchQuoteCoroutine(
        ctx: Context,
        interaction: Boolean,
        self: SimulateFirmBargainActivity,
        params: HashMap<String, Any>
) : HttpResult<QuoteBean>{
    return try {
        val api: ApiService = ApiClients.getApiForServer(self, 0)
        api.getSecurityInfo(params)
    } catch (e: Throwable) {
        // The failure is logged under the ApiCaller tag after conversion, and the converted result
        // then goes through the same code dispatch as a server reply.
        HttpErrorHandler.ErrorResultFactory.fromThrowable<QuoteBean>(ctx, e).also {
            LogUtils.logWithTag("ApiCaller", e.message)
        }
    }.also { res ->

        if (res.code != 1) {
            when (res.code) {
                HttpErrorHandler.CODE_UNKNOWN -> {
                    // Hawk returns 1 when no networkStatus was saved, so the message is shown
                    // unless a different status was stored.
                    val status = Hawk.get("networkStatus", 1)
                    if (status != null && status == 1) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(res.msg)
                        }
                    }
                }

                HttpErrorHandler.CODE_PARSE_ERROR -> {
                    LogUtils.logFailure("---->数据拉取失败")
                }

                HttpErrorHandler.CODE_TIMEOUT -> {
                    LogUtils.logNetworkState("网络连接超时或者网络连接不可达")
                }

                504 -> {
                    LogUtils.logNetworkState("断网中，没有网络缓存")
                }

                HttpErrorHandler.CODE_IO -> {
                    LogUtils.logFailure("IO异常")
                }

                // The three login-counter cases act only when interaction is true, and each calls
                // a different helper: Type0, Type1 or Type2.
                402 -> {
                    if (interaction) {
                        withContext(Dispatchers.Main) {
                            OpenLoginCounterType0(ctx, res).execute()
                        }
                    }
                }

                1110301 -> {

                    if (interaction) {
                        withContext(Dispatchers.Main) {
                            OpenLoginCounterType1(ctx, res).execute()
                        }
                    }
                }

                1100201 -> {

                    if (interaction) {
                        withContext(Dispatchers.Main) {
                            OpenLoginCounterType2(ctx, res).execute()
                        }
                    }
                }

                // Codes 400, 401 and 500 act whether or not interaction is set.
                400 -> {
                    withContext(Dispatchers.Main) {
                        ParamErrorToast()()
                    }
                }

                401 -> {
                    withContext(Dispatchers.Main) {
                        OpenLoginActivity(ctx, res)()
                    }
                }
                500 -> {
                    withContext(Dispatchers.Main) {
                        ServerErrorToast()()
                    }
                }
                else -> {
                    // Codes outside the known list show their message; known ones are posted as events
                    if (!AppConstants.ErrorCodes.HOLDER.codes().contains(res.code)) {
                        res.msg?.let {
                            withContext(Dispatchers.Main) {
                                StockUtils.logMessage(it)
                            }
                        }
                    } else {
                        EventBus.getDefault().post(HttpErrorCodeEvent(res.code))
                    }
                }
            }
        }
    }
}
