/*
 * Fetches warrant filters from the API for server 0, then reacts to the result code before
 * returning that same result. Known codes either write a log line or call the logging and login
 * helpers on the Main dispatcher. The login helpers for 402, 1100201 and 1110301 run only when
 * isAllowLoginCount is true. Any other code is routed by whether AppConstants.ErrorCodes.HOLDER
 * lists it.
 */
package activity

import android.content.Context
import bean.FilterListBean
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import app.AppConstants
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

/**
 * Never throws except on cancellation: any other failure becomes an HttpResult from ErrorResultFactory, and every code is
 * handled before the result is returned.
 */
suspend fun WarrantsCenterActivity.WarrantFilterFetch(context: Context?, isAllowLoginCount: Boolean, ativity: WarrantsCenterActivity): HttpResult<FilterListBean> {
    return try {
        ApiClients.getApiForServer(ativity, 0).getWarrantFilters()
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation still propagates instead of being turned into an
        // error result.
        throw e
    } catch (t: Throwable) {
        // Turns any other failure into an HttpResult, so network errors pass through the same code
        // dispatch below.
        HttpErrorHandler.ErrorResultFactory.convert(context, t).also {
            LogUtils.logWithTag("ApiCaller", t.message)
        }
    }.apply {
        when (code) {
            // Code 1 counts as success: return@apply leaves only the apply block, and the result
            // is still returned.
            1 -> return@apply
            500 -> withContext(Dispatchers.Main) {
                ServerErrorLogger()
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    ParamErrorLogger()
                }
            }
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logError("---->数据拉取失败")
            }
            504 -> {
                LogUtils.logWarning("断网中，没有网络缓存")
            }
            401 -> withContext(Dispatchers.Main) {
                // The helper's result is invoked with the Main-context CoroutineScope as its
                // argument.
                OpenLoginCoroutine(context, this@apply)(this)
            }
            402 -> if (isAllowLoginCount) withContext(Dispatchers.Main) {
                OpenLoginCounterActivityCoroutine(context, this@apply)
            }
            1100201 -> if (isAllowLoginCount) withContext(Dispatchers.Main) {
                LoginCounterLauncher(context, response = this@apply)
            }
            1110301 -> if (isAllowLoginCount) withContext(Dispatchers.Main) {
                OpenLoginCounterTypeOneCoroutine(context, this@apply)
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // A missing networkStatus defaults to 1, so the message is shown unless a
                // different status was stored.
                Hawk.get("networkStatus", 1)?.also {
                    if (it == 1) {
                        withContext(Dispatchers.Main) {
                            ErrorMessageToaster(response = this@apply)
                        }
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.logWarning("网络连接超时或者网络连接不可达")
            }
            HttpErrorHandler.CODE_IO -> {
                LogUtils.logError("IO异常")
            }
            else -> {
                run msg@{
                    // Listed codes are broadcast as HttpErrorCodeEvent; other codes show msg, and
                    // nothing happens when msg is null.
                    if(!AppConstants.ErrorCodes.HOLDER.codes.contains(code)) msg?.let {
                        withContext(Dispatchers.Main) { StringMessageToaster(it) }
                    }
                    else EventBus.getDefault().post(HttpErrorCodeEvent(code))
                }
            }
        }
    }
}
