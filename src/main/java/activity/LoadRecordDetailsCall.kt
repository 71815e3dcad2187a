/*
 * Fetches stock details for the given parameter map through the default API. Any thrown error
 * becomes an HttpResult via HttpErrorHandler, so run() always returns a result. Code 1 returns at
 * once. Every other code goes to an activity action on the main thread, a log line, a shown
 * message or an EventBus event, and the same result is still returned to the caller.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.HttpResult
import bean.StockDetailsBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

class LoadRecordDetailsCall(
    private val context: Context,
    private val flag: Boolean,
    private val activity: IPORecordDetailsActivity,
    private val map: HashMap<String, Any>
) {
    suspend fun run(): HttpResult<StockDetailsBean> {
        val result =
            try {
                ApiClients.getDefaultApi(
                    activity
                ).getStockDetails(map)
            } catch (t: Throwable) {
                // The exception becomes a result whose code the when below inspects, and its
                // message is logged under the "ApiCaller" tag.
                HttpErrorHandler.fromException<StockDetailsBean>(context, t).also {
                    LogUtils.error("ApiCaller", t.message)
                }
            }
        // code 1 marks a successful response
        if (result.code == 1) return result

        when (result.code) {
            500 -> withContext(Dispatchers.Main) {
                activity.ShowServerError()
            }

            400 -> withContext(Dispatchers.Main) {
                activity.ShowParamError()
            }

            401 -> withContext(Dispatchers.Main) {
                activity.RedirectToLogin(context, result)
            }

            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.info("---->数据拉取失败")
            HttpErrorHandler.CODE_UNKNOWN -> {

                // A missing networkStatus key counts as 1, so the message is shown unless a
                // different value was stored.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }

            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.warn("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.info("IO异常")
            // The three counter-login redirects run only when flag is true; otherwise these codes
            // are ignored.
            402 -> if (flag) withContext(Dispatchers.Main) {
                activity.RedirectToCounterLogin0(context, result)
            }

            1110301 -> if (flag) withContext(Dispatchers.Main) {
                activity.RedirectToCounterLogin1(context, result)
            }

            1100201 -> if (flag) withContext(Dispatchers.Main) {
                activity.RedirectToCounterLogin2(context, result)
            }

            504 -> LogUtils.warn("断网中，没有网络缓存")
            else ->  if (!AppConstants.ErrorCodes.HOLDER.whitelist.contains(result.code)) result.msg?.let {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage(
                        it
                    )
                }
            } else  EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
        }
        return result
    }
}
