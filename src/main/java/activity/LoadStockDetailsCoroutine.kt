/*
 * Fetches stock details through the default API as a suspend call and maps each failure code to a
 * reaction. Thrown errors become an error HttpResult through ErrorResultFactory, but cancellation
 * is rethrown so that coroutine cancellation keeps working. A code of 1 means success and is
 * returned unchanged. Other codes are logged, shown as a message, posted on EventBus or open a
 * login screen, and that UI work is switched to Dispatchers.Main. Whenever the call is not
 * cancelled, the same result object is returned.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.StockDetailsBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

/**
 * 依據 kotlin 協成邏輯進行開發
 */
suspend fun loadStockDetailsCoroutine(
    context: Context?,
    showLoginPrompt: Boolean,
    activity: CommissionActivity,
    params: HashMap<String, Any?>
): HttpResult<StockDetailsBean> {
    // Any throwable from the call other than cancellation is turned into an error result, so callers always get an
    // HttpResult back.
    val result: HttpResult<StockDetailsBean> = try {
        // 繼續跑其 suspend api 呼叫
        ApiClients.getDefaultApi(activity).getStockDetails(params)
    } catch (ce: CancellationException) {
        // This catch must come before the Throwable branch, or a cancelled calling scope would be
        // reported as a network error.
        throw ce
    } catch (tr: Throwable) {
        val errorResult: HttpResult<StockDetailsBean> = HttpErrorHandler.ErrorResultFactory.create(context, tr)
        LogUtils.logError("ApiCaller", tr.message)
        errorResult
    }
    if (result.code == 1) {
        // 呼叫成功
        return result
    } else {
        // 呼叫失敗
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logError("---->数据拉取失败")
            }
            504 -> {
                LogUtils.logWarning("断网中，没有网络缓存")
            }
            HttpErrorHandler.CODE_IO -> {
                LogUtils.logError("IO异常")
            }
            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.logWarning("网络连接超时或者网络连接不可达")
            }
            500 -> {
                withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
            }
            400 -> {
                withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
            }
            401 -> {
                // 401 opens login whatever showLoginPrompt is, while 402, 1110301 and 1100201
                // react only when showLoginPrompt is true.
                withContext(Dispatchers.Main) { OpenLoginActivity(context, result)() }
            }
            402 -> {
                if (showLoginPrompt) {
                    withContext(Dispatchers.Main) { OpenLoginCounterType0(context, result).execute() }
                }
            }
            1110301 -> {
                if (showLoginPrompt) {
                    withContext(Dispatchers.Main) { OpenLoginCounterType1(context, result).execute() }
                }
            }
            1100201 -> {
                if (showLoginPrompt) {
                    withContext(Dispatchers.Main) {
                        if (null != context) {
                            // This is skipped when context is null; the extras carry the result
                            // code and a type of 2.
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 2)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // The message is shown only when the stored networkStatus is 1, and a missing key
                // defaults to 1, so the message then shows.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (null != networkStatus && networkStatus == 1) {
                    withContext(Dispatchers.Main) { StockUtils.logMessage(result.msg) }
                }
            }
            else -> {
                // 代码白名单
                val codeWhitelist = AppConstants.ErrorCodeWhitelist.getWhitelist()
                // Whitelisted codes are broadcast as an HttpErrorCodeEvent instead of showing msg,
                // and any other code shows msg only when it is non-null.
                if (codeWhitelist.contains(result.code)) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                } else {
                    val msg = result.msg
                    if (null != msg) {
                        withContext(Dispatchers.Main) { StockUtils.logMessage(msg) }
                    }
                }
            }
        }
    }
    return result
}
