/*
 * Fetches TRS account info through the verbose API and reacts to the returned code before handing
 * the result back. A thrown error becomes an HttpResult through HttpErrorHandler, so the code
 * branches treat failures and server replies alike. Branches that show tips or call login helpers
 * switch to Dispatchers.Main, and branches that only log stay on the calling dispatcher. The
 * showLogin flag gates the counter-login branches.
 */
package activity

import android.content.Context

import app.AppConstants

import bean.HttpResult
import bean.TRSLoginBean

import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils

class LoginRequestCoroutine(
    private val context: Context,
    private val showLogin: Boolean,
    private val activity: FirmBargainTRSActivity
) {

    /**
     * The result is returned unchanged whichever branch runs, so callers still inspect its code
     * and data themselves.
     */
    suspend fun invoke(): HttpResult<TRSLoginBean> {
        val result = try {
            ApiClients.getVerboseApi(activity, false).getTrsAccountInfo()
        } catch (throwable: Throwable) {
            // Any Throwable is turned into an error result, so the when below handles it like a
            // server reply; the message is logged first.
            HttpErrorHandler.ErrorResultFactory.fromException(context, throwable).apply {
                LogUtils.logWithTag("ApiCaller", throwable.message)
            }
        }

        when (result.code) {
            1 -> {
                // 成功
            }

            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logError("---->数据拉取失败")
            }

            500 -> {
                withContext(Dispatchers.Main) { ServerErrorTip().invoke() }
            }

            504 -> {
                LogUtils.logInfo("断网中，没有网络缓存")
            }

            1100201 -> {
                // The counter-login branches run only when showLogin is true, while 401 below
                // ignores the flag.
                if (showLogin) {
                    withContext(Dispatchers.Main) {
                        OpenLoginCounterTypeTwoCoroutine(context, result)
                    }
                }
            }

            1110301 -> {
                if (showLogin) {
                    withContext(Dispatchers.Main) {
                        OpenLoginCounterTypeOneCoroutine(context, result)
                    }
                }
            }

            400 -> withContext(Dispatchers.Main) {
                ParamErrorTip().invoke()
            }

            401 -> {
                withContext(Dispatchers.Main) {
                    OpenLoginActivityCoroutine(context, result)
                }
            }

            402 -> {
                if (showLogin) {
                    withContext(Dispatchers.Main) {
                        OpenLoginCounterTypeZeroCoroutine(context, result)
                    }
                }
            }

            HttpErrorHandler.CODE_UNKNOWN -> {
                // An unset networkStatus defaults to 1, so the tip shows unless another status was
                // stored.
                val status: Int? = Hawk.get("networkStatus", 1)
                if (status != null && status == 1) {
                    withContext(Dispatchers.Main) { ResultMessageTip(result).invoke() }
                }
            }

            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.logInfo("网络连接超时或者网络连接不可达")
            }

            HttpErrorHandler.CODE_IO -> LogUtils.logError("IO异常")

            else -> {
                // Codes listed in HOLDER are posted as HttpErrorCodeEvent for subscribers; other
                // codes show result.msg when it is non-null and nothing otherwise.
                if (!AppConstants.ErrorCodes.HOLDER.codes.contains(result.code)) {
                    val msg = result.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            TextMessageTip(msg).invoke()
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
