/*
 * Fetches the counter account list. For any code other than 1, it runs the matching redirect,
 * dialog, log or event, then returns the same result. Redirects and dialogs run on the main
 * thread.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.AccountSelectBean
import bean.HttpResult
import bean.PageListBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

class AccountPageRequest(
    private val context: Context,
    private val replace: Boolean,
    private val activity: LoginCounterActivity
) {
    suspend fun request(): HttpResult<PageListBean<AccountSelectBean>> {
        // Exceptions from the call become an error result and are logged, so server and transport
        // failures pass through one code path.
        val result = try {
            ApiClients.getDefaultApi(activity).getCounterList()
        } catch (e: Throwable) {
            HttpErrorHandler.ErrorResultFactory.convert<PageListBean<AccountSelectBean>>(context, e).also {
                LogUtils.logError("ApiCaller", e.message)
            }
        }
        // Code 1 is success and skips all handling.
        if (result.code == 1) {
            return result
        }
        val code = result.code
        when (code) {
            1100201 -> {
                // Redirects for 1100201, 1110301 and 402 happen only when replace is set;
                // otherwise the result is returned with no other action.
                if (replace) {
                    // Starting an activity and showing dialogs need the main thread, hence the
                    // switch away from the caller's dispatcher.
                    withContext(Dispatchers.Main) {
                        RedirectType2Launcher(context, result).launch()
                    }
                }
            }
            1110301 -> {
                if (replace) {
                    withContext(Dispatchers.Main) {
                        RedirectType1Launcher(context, result).launch()
                    }
                }
            }
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logFailure("---->数据拉取失败")
            400 -> withContext(Dispatchers.Main) {
                ShowParamError().show()
            }
            402 -> if (replace) {
                withContext(Dispatchers.Main) {
                    RedirectType0Launcher(context, result).launch()
                }
            }
            401 -> withContext(Dispatchers.Main) {
                OpenLoginActivity(context, result)()
            }
            500 -> withContext(Dispatchers.Main) {
                ShowServerError().show()
            }
            504 -> LogUtils.logNetwork("断网中，没有网络缓存")
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logNetwork("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logFailure("IO异常")
            // Unknown errors show the message only while the stored network status is 1, which is
            // also the default when unset.
            HttpErrorHandler.CODE_UNKNOWN -> if (Hawk.get<Int>("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) {
                    ShowResultMessage(result)
                }
            }
            else -> if (AppConstants.ErrorCodes.HOLDER.contains(result.code)) {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            } else {
                val msg = result.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        ShowMessage(msg)
                    }
                }
            }
        }
        return result
    }
}
