/*
 * Calls the fare API with params and returns one HttpResult whichever way the call ends; a thrown
 * error is first turned into a result by HttpErrorHandler.createErrorResult, so every outcome
 * passes through the same code dispatch. Each branch adds a side effect, such as a log line, a
 * toast, a login screen or an EventBus post, and UI work is moved onto the main dispatcher.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.FareBean
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

class FetchFareData(private val context: Context, private val showDialog: Boolean, private val activity: FirmBargainTRSActivity, private val params: java.util.HashMap<String, Any>) {

    suspend fun fetch(): HttpResult<FareBean> {
        // Catching Throwable keeps failures of the API call from escaping fetch; they come back as
        // a result carrying an error code instead.
        val result = try {
            ApiClients.getDefaultApi(activity).getTrsOrderFare(params)
        } catch (e: Throwable) {
            val errorResult = HttpErrorHandler.createErrorResult(context, e)
            LogUtils.logWithTag("ApiCaller", e.message)
            errorResult
        }

        // 使用 `when` 根据 result.code 来处理各种情况
        when (result.code) {
            1 -> {
                return result  // 处理成功的情况
            }
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logError("---->数据拉取失败")
                return result
            }
            500 -> {
                withContext(Dispatchers.Main) { ServerErrorToast()() }
                return result  // 处理服务器错误
            }
            504 -> {
                LogUtils.logWarn("断网中，没有网络缓存")
                return result
            }
            1100201 -> {
                // The 1100201, 1110301 and 402 branches open their screen only when showDialog is
                // set; otherwise they just return the result.
                if (showDialog) {
                    withContext(Dispatchers.Main) { OpenLoginCounterType2(context, result).execute() }
                }
                return result
            }
            1110301 -> {
                if (showDialog) {
                    withContext(Dispatchers.Main) { OpenLoginCounterType1(context, result).execute() }
                }
                return result
            }
            // The 400, CODE_UNKNOWN, CODE_TIMEOUT, CODE_IO and else branches do not return early;
            // they reach the final return, which hands back the same result.
            400 -> {
                withContext(Dispatchers.Main) { ParamErrorToast()() }
            }
            401 -> {
                withContext(Dispatchers.Main) { OpenLoginActivity(context, result)() }
                return result  // 未授权
            }
            402 -> {
                if (showDialog) {
                    withContext(Dispatchers.Main) { OpenLoginCounterType0(context, result).execute() }
                }
                return result
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // A missing key counts as 1, so the toast shows by default; any other stored
                // status suppresses it.
                val status = Hawk.get<Int>("networkStatus", 1)
                if (status == 1) {
                    withContext(Dispatchers.Main) { ResultMessageToast(result)() }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.logWarn("网络连接超时或者网络连接不可达")
            }
            HttpErrorHandler.CODE_IO -> {
                LogUtils.logError("IO异常")
            }
            else -> {
                // Codes in the holder's event codes are posted as HttpErrorCodeEvent instead of
                // shown; any other code shows its msg, and a null msg shows nothing.
                if (!AppConstants.ErrorCodes.HOLDER.getEventCodes().contains(result.code)) {
                    val desc = result.msg
                    if (desc != null) {
                        withContext(Dispatchers.Main) { MessageToast(desc)() }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }

        return result
    }
}
