/*
 * Runs the security-info request for the add-warn screen and turns any non-success code into a log
 * line, dialog, screen launch, event or toast. It returns the result either way, so callers must
 * still check the code themselves. The request may run off the main thread, so every UI step
 * switches to Dispatchers.Main first. The showError flag only gates the three login-counter
 * launches.
 */
package activity

import android.content.Context
import app.AppConfig
import bean.HttpResult
import bean.QuoteBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

class FetchQuoteHandler(
    private val context: Context,
    private val showError: Boolean,
    private val activity: AddWarnActivity,
    private val params: HashMap<String, Any?>
) {
    /**
     * A thrown request error is not rethrown. HttpErrorHandler.handleException turns it into a
     * result, so a network failure arrives here as an ordinary error code.
     */
    suspend operator fun invoke(): HttpResult<QuoteBean> {
        var result: HttpResult<QuoteBean>
        try {
            result = ApiClients.getApiForServer(activity, 0).getSecurityInfo(params)
        } catch (e: Throwable) {
            result = HttpErrorHandler.handleException(context, e)
            LogUtils.logError("ApiCaller", e.message)
        }
        // 1 means success
        if (result.code == 1) return result

        // Only the first matching branch runs. Codes that match no branch fall through to the
        // whitelist check in else.
        when (val code = result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarn("---->数据拉取失败")
            504 -> LogUtils.logInfo("断网中，没有网络缓存")
            // The 500, 400 and 401 branches act regardless of showError.
            500 -> withContext(Dispatchers.Main) { ShowServerError().show() }
            400 -> withContext(Dispatchers.Main) { ShowParamError().show() }
            401 -> withContext(Dispatchers.Main) { OpenLoginActivity(context, result)() }
            // 1110301, 402 and 1100201 each open the login-counter screen with a different type.
            // They do this only when showError is true and are otherwise silent.
            1110301 -> if (showError) {
                withContext(Dispatchers.Main) { OpenLoginCounterType1(context, result).execute() }
            }

            402 -> if (showError) {
                withContext(Dispatchers.Main) { OpenLoginCounterType0(context, result).execute() }
            }

            1100201 -> if (showError) {
                withContext(Dispatchers.Main) { OpenLoginCounterType2(context, result).execute() }
            }

            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logWarn("IO异常")
            HttpErrorHandler.CODE_UNKNOWN -> {
                // Hawk returns 1 when no status has been stored. The message therefore shows
                // unless something has saved a value other than 1.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1){
                    withContext(Dispatchers.Main) { ShowHttpResultMessage(result).run() }
                }
            }

            else -> {
                // A whitelisted code is posted as an event for subscribers to handle, and no toast
                // is shown.
                if (AppConfig.ErrorCodeRegistry.whitelist.contains(code)) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(code))
                } else {
                    // 处理其他非白名单错误
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            MessageToast(it)()
                        }
                    }
                }
            }
        }
        // Failed results are returned too, with their code intact.
        return result
    }
}
