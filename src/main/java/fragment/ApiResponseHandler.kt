/*
 * Fetches the asset summary total with the given params and always hands back an HttpResult,
 * because any thrown error is turned into a result by HttpErrorHandler. A code of 1 is returned at
 * once. Any other code goes through a when that logs, shows a toast, opens an activity or posts an
 * event, and switches to the main dispatcher for UI work. navigateOnError gates only the activity
 * launches for codes 1110301, 1100201 and 402, while 401 always opens the login screen.
 */
package fragment

import android.content.Context
import app.AppConstants
import bean.CounterAssetBean
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

class ApiResponseHandler(
    private val context: Context,
    private val navigateOnError: Boolean,
    private val fragment: AccountOverviewFragment,
    private val params: HashMap<String, *>,
) {
    
    suspend operator fun invoke(): HttpResult<CounterAssetBean> {
        // Catching Throwable keeps network, parse and any other failure from escaping the suspend
        // call; the throwable's message is also logged.
        val result = try {
            val verboseApi = ApiClients.getVerboseApi(fragment.context, false)
            verboseApi.getAssetSummaryTotal(params)
        } catch (throwable: Throwable) {
            val httpResult = HttpErrorHandler.fromException(context, throwable)
            LogUtils.logErrorWithTag("ApiCaller", throwable.message)
            httpResult
        }
        
        // Success skips every branch below.
        if (result.code == 1) {
            return result
        }
        
        when (result.code) {
            1110301 -> if (navigateOnError) {
                withContext(Dispatchers.Main) {
                    OpenCounterActivityType1(context, result)()
                }
            }
            1100201 -> if (navigateOnError) {
                withContext(Dispatchers.Main) {
                    OpenCounterActivityType2(context, result)()
                }
            }
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->数据拉取失败")
            500 -> withContext(Dispatchers.Main) {
                ServerErrorToast()()
            }
            504 -> LogUtils.logWarning("断网中，没有网络缓存")
            400 -> withContext(Dispatchers.Main) {
                ParamErrorToast()()
            }
            402 -> if (navigateOnError) {
                withContext(Dispatchers.Main) {
                    OpenCounterActivityType0(context, result)()
                }
            }
            401 -> withContext(Dispatchers.Main) {
                OpenLoginActivity(context, result)()
            }
            HttpErrorHandler.CODE_IO -> LogUtils.logError("IO异常")
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logWarning("网络连接超时或者网络连接不可达")
            // The message is shown only when the stored networkStatus is 1, and a missing value
            // also counts as 1.
            HttpErrorHandler.CODE_UNKNOWN -> if (Hawk.get("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) {
                    ShowResultMessageToast(result)()
                }
            }
            // Registered codes are broadcast as an event instead of showing the message
            else -> if (!AppConstants.ErrorCodes.getCodes().contains(result.code)) {
                // An unregistered code with a null msg shows nothing.
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        ShowMessageToast(it)()
                    }
                }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
        }
        
        // Handled failures are still returned so the caller can check the code.
        return result
    }
}
