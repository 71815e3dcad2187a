/*
 * Calls the OTC summary-total endpoint with the given params and always returns an HttpResult. A
 * thrown exception is turned into a failed result by HttpErrorHandler's factory instead of
 * escaping. Code 1 returns at once. Any other code is routed through the when block to logging, a
 * message, a login screen or an EventBus event. UI steps switch to the main dispatcher, and the
 * result is returned unchanged, so callers still see the failure code.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.FundsInfoBean
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

class FetchFundsInfoLambda(
    private val  context: Context,
    private val   showDialogs: Boolean,
    private val activity: AccountAssetActivity,
    private val  params: HashMap<String, Any>,
) {
    suspend operator fun invoke(): HttpResult<FundsInfoBean> {
        // Catching Throwable sends network, timeout and parse failures into the same code dispatch
        // below as server-sent error codes.
        val result: HttpResult<FundsInfoBean> = try {
            ApiClients.getVerboseApi(activity, false).getOtcSummaryTotal(params)
        } catch (e: Throwable) {
            val failed: HttpResult<FundsInfoBean> = HttpErrorHandler.ErrorResultFactory.convert(context, e)
            LogUtils.logError("ApiCaller", e.message)
            failed
        }


        // Only code 1 skips error handling.
        if (result.code == 1) return result


        when (result.code) {
            HttpErrorHandler.CODE_UNKNOWN -> {
                // The message is shown only when the stored "networkStatus" is 1, which is also
                // the value used when nothing is stored.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) { ShowResultMessageLambda(result)() }
                }
            }

            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logWarning("IO异常")
            // Codes 400 and 500 show fixed texts, while 504 only logs.
            400 -> withContext(Dispatchers.Main) { ShowParamErrorLambda()() }
            500 -> withContext(Dispatchers.Main) { ShowServerErrorLambda()() }
            504 -> LogUtils.logInfo("断网中，没有网络缓存")
            1110301 -> {
                // Codes 1110301, 1100201 and 402 open their screens only when showDialogs is true.
                // Code 401 opens the login screen regardless of it.
                if (showDialogs) {
                    withContext(Dispatchers.Main) {
                        StartLoginCounterType1Lambda(  context,  result )()
                    }
                }
            }

            1100201 -> {
                if (showDialogs) {
                    withContext(Dispatchers.Main) {
                        StartLoginCounterType2Lambda(  context,  result )()
                    }
                }

            }

            401 -> {
                withContext(Dispatchers.Main) { StartLoginActivityLambda(context, result)() }
            }

            402 -> {
                if (showDialogs) {
                    withContext(Dispatchers.Main) { StartLoginCounterType0Lambda( context, result)() }
                }
            }

            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logWarning("---->数据拉取失败")
            }

            else -> {
                // Whitelisted codes show nothing and go to EventBus subscribers. Other codes show
                // msg only when it is non-null.
                if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.codes.contains(result.code)) {
                    // 非白名单错误码：有消息时在主线程提示
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            ShowMessageLambda(it)()
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }
        return result
    }
}
