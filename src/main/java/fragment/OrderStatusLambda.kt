/*
 * Sends the order id to the cancel-simulate-order API on the IO dispatcher and turns a thrown
 * error into an error result. It then reacts to the result code by logging, opening a screen or
 * posting an event, doing any screen work on the main dispatcher. Afterwards the fragment's
 * progress is closed in one of two ways, depending on whether the code was 1.
 */
package fragment

import app.AppConstants
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

class OrderStatusLambda(
    private val orderId: String,
    private val fragment: SimulateAccountFragment
) {
    suspend fun invoke() {
        val params = JSONObject()
        params.put("orderId", orderId)

        val context = fragment.mContext
        // This is fixed at true, so the 1100201, 1110301 and 402 branches always launch their
        // screens.
        val showPrompt = true
        val __result = withContext(Dispatchers.IO) {
            val result = try {
                // API call
                ApiClients.getDefaultApi(fragment.mContext).cancelSimulateOrder(params)
            } catch (e: Throwable) {
                // Because the throwable becomes a result, the code check below runs for network
                // failures as well as for replies.
                val errorResult = HttpErrorHandler.ErrorResultFactory.fromThrowable(context, e)
                LogUtils.logTagged("ApiCaller", e.message)
                errorResult
            }

            when (result.code) {
                // Code 1 is the no-action case here, and it is also the code that picks
                // dismissAndShowMessage at the end.
                1 -> Unit
                HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->数据拉取失败")
                500 -> { withContext(Dispatchers.Main) { ShowServerError() } }
                504 -> LogUtils.logWarning("断网中，没有网络缓存")
                HttpErrorHandler.CODE_UNKNOWN -> {
                    // When no status is stored, the value falls back to 1, so the message is shown
                    // unless a different status was saved.
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) { withContext(Dispatchers.Main) { ShowResultMessage(result)() } }
                }
                HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logWarning("网络连接超时或者网络连接不可达")
                HttpErrorHandler.CODE_IO -> LogUtils.logError("IO异常")
                // For example, code 1110301 opens LoginCounterActivity with type 1, while 1100201
                // uses type 2 and 402 uses type 0.
                1100201 -> { if (showPrompt) withContext(Dispatchers.Main) { CounterActivityType2Launcher(context, result)() } }
                1110301 -> { if (showPrompt) withContext(Dispatchers.Main) { CounterActivityType1Launcher(context, result)() } }
                400 -> { withContext(Dispatchers.Main) { ParamErrorToastLambda().run() } }
                401 -> { withContext(Dispatchers.Main) { LoginActivityLauncher(context, result)() } }
                402 -> { if (showPrompt) withContext(Dispatchers.Main) { CounterActivityType0Launcher(context, result)() } }
                else -> {
                    // For codes outside the whitelist, the reply's msg is shown, or nothing if msg
                    // is null. Whitelisted codes are posted on EventBus as an HttpErrorCodeEvent
                    // instead.
                    if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.codes.contains(result.code)) {
                        result.msg?.let { withContext(Dispatchers.Main) { ShowMessage(it)() } }
                    } else {
                        EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                    }
                }
            }
            result
        }

        // This runs only after the IO block, including any main-thread work inside it, has
        // returned.
        if (__result.code != 1) {
            withContext(Dispatchers.Main) { fragment.dismissProgressAction() }
        } else {
            withContext(Dispatchers.Main) { fragment.dismissAndShowMessage() }
        }
    }
}
