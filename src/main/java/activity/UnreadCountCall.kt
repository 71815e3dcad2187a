/*
 * Fetches MainActivity's unread message count and returns the result unchanged; each result code
 * only adds side effects. A thrown call is turned into an error result, so every outcome passes
 * through a single when on the code. Screen starts and toast messages switch to the main
 * dispatcher, while logging stays on the current one. A login screen opens for 401, and for 402,
 * 1100201 and 1110301 only when loginEnabled is set.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.UnReadCountBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

internal class UnreadCountCall(private val context: Context?, private val loginEnabled: Boolean, private val activity: activity.MainActivity) {
    /**
     * Opens LoginActivity with the result code as the "code" extra, and does nothing when context
     * is null.
     */
    private fun OpenLoginActivity(context: Context?, result: HttpResult<UnReadCountBean>) {
        if (context == null) return
        context.startActivity(Intent(context, LoginActivity::class.java).putExtra("code", result.code))
    }

    // Opens the login counter screen with the error code and the login type.
    private fun openLoginCounter(context: Context?, code: Int, type: Int) {
        // With a null context no screen opens, and invoke still returns the result normally.
        if (context == null) return
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", code)
        bundle.putInt("type", type)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    suspend operator fun invoke(): HttpResult<UnReadCountBean> {
        val result = try {
            ApiClients.getDefaultApi(activity).getUnreadMessageCount()
        } catch (t: Throwable) {
            val APIError = HttpErrorHandler.errorResultFactory.create<UnReadCountBean>(context, t)
            LogUtils.e("ApiCaller", t.message)
            APIError
        }

        // Success returns at once, with no logging and no UI work.
        if (result.code == 1) return result

        val code = result.code

        when(code) {
            504 -> LogUtils.i("断网中，没有网络缓存")
            500 ->  withContext(Dispatchers.Main) { utils.StockUtils.logMessage("server error") }
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.w("---->数据拉取失败")
            400 -> withContext(Dispatchers.Main) { utils.StockUtils.logMessage("param error") }
            401 ->  withContext(Dispatchers.Main) { OpenLoginActivity(context, result) }
            // These codes map to type 2 for 1100201, 0 for 402 and 1 for 1110301. When
            // loginEnabled is false, they only return the result.
            1100201 -> if (loginEnabled) { withContext(Dispatchers.Main) { openLoginCounter(context, result.code, type = 2) } }
            402 -> if (loginEnabled) { withContext(Dispatchers.Main) { openLoginCounter(context, result.code, type = 0) } }
            1110301 -> if (loginEnabled) {  withContext(Dispatchers.Main) { openLoginCounter(context, result.code, type = 1) } }
            // An absent networkStatus counts as 1, so the message shows unless a different status
            // was stored.
            HttpErrorHandler.CODE_UNKNOWN -> if ((Hawk.get<Int>("networkStatus", 1)) == 1) {
                withContext(Dispatchers.Main) { utils.StockUtils.logMessage(result.msg) }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.i("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.w("IO异常")
            else -> {
                // Codes in the list are broadcast as events instead of being shown.
                if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.contains(code)) {
                    // A null msg shows nothing.
                    result.msg?.let { msg ->
                        withContext(Dispatchers.Main) { utils.StockUtils.logMessage(msg) }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(code))
                }
            }
        }

        // Every code other than 1 ends here, and the same result object is returned.
        return result
    }
}
