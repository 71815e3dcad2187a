/*
 * Fetches the real-info supplement data from the default API and reacts to its response code
 * before returning the result. Request failures other than cancellation are converted by
 * HttpErrorHandler into an error result, so the code dispatch below also sees network and parse
 * errors. A code of 1 returns at once. Other codes are logged or handed to UI actions that run on
 * the main dispatcher. Any other code shows the server message, or is posted to EventBus when it
 * is whitelisted. The canHandle flag gates the three codes that open login-related screens.
 */
package activity

import android.content.Context
import base.BaseActivity
import app.AppConstants
import bean.HttpResult
import bean.RealInfoBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

class RealInfoResultHandler(
    private val context: Context,
    private val canHandle: Boolean,
    private val activity: BaseActivity<*>
) {
    /**
     * Every path except cancellation returns the fetched or error result, so callers get a value
     * back rather than an exception; cancellation is rethrown.
     */
    suspend operator fun invoke(): HttpResult<RealInfoBean> {
        val result: HttpResult<RealInfoBean> = try {
            ApiClients.getDefaultApi(activity).getRealInfoSupplementNeed()
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates instead of being turned
            // into an error result.
            throw e
        } catch (e: Throwable) {
            // Any other failure is turned into an error result
            val errorResult: HttpResult<RealInfoBean> = HttpErrorHandler.handleException(context, e)
            LogUtils.logError("ApiCaller", e.message)
            errorResult
        }

        // Success code, so no side effects are needed.
        if (result.code == 1) return result

        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logWarning("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
            }
            500 -> {
                // UI actions switch to the main dispatcher because this function may be called
                // from a background dispatcher.
                withContext(Dispatchers.Main) {
                    ShowServerErrorToast()
                }
            }
            504 -> {
                LogUtils.logInfo("\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    ShowParamErrorToast()
                }
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    NavigateToLoginAction(context, result)()
                }
            }
            1100201 -> {
                // With canHandle false, codes 1100201, 402 and 1110301 return the result untouched
                // and open nothing.
                if (!canHandle) return result
                withContext(Dispatchers.Main) {
                    OpenLoginCounterTypeTwo(context, result)()
                }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // Hawk returns the default 1 when no status is stored, so the toast shows unless a
                // different status was saved.
                val status = Hawk.get("networkStatus", 1)
                if (status == 1) {
                    withContext(Dispatchers.Main) {
                        ShowResultMessageToast(result)()
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.logInfo("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
            }
            HttpErrorHandler.CODE_IO -> {
                LogUtils.logWarning("IO\u5f02\u5e38")
            }
            402 -> {
                if (!canHandle) return result
                withContext(Dispatchers.Main) {
                    NavigateToLoginCounterAction(context, result)()
                }
            }
            1110301 -> {
                if (!canHandle) return result
                withContext(Dispatchers.Main) {
                    OpenLoginCounterTypeOne(context, result)()
                }
            }
            else -> {
                // Whitelisted codes are broadcast instead of being shown
                val whitelist = AppConstants.ErrorCodes.HOLDER.whitelist()
                if (!whitelist.contains(result.code)) {
                    // A code that is not whitelisted and has a null msg shows no toast and simply
                    // returns the result.
                    result.msg?.let { msg ->
                        withContext(Dispatchers.Main) {
                            ShowMessageToast(msg)()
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
