/*
 * Fetches warning details through the default API and reacts to the returned result code before
 * handing the result back. A failed request is turned into an error result, so every path goes
 * through the same code dispatch. Depending on the code, it logs, shows a message, opens a login
 * screen or posts an EventBus event. Every branch returns the result unchanged, so callers still
 * need to check the code themselves.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.WarnDetailsBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

/**
 * showLoginPrompt controls only the login screens for codes 1100201, 1110301 and 402, not the one
 * for 401.
 */
internal class WarnDetailsRequest(
    private val context: Context?,
    private val showLoginPrompt: Boolean,
    private val activity: AddWarnActivity,
    private val params: JSONObject
) {
    suspend fun load(): HttpResult<WarnDetailsBean> {
        // Any Throwable from the call becomes an HttpResult from the error factory, so load does
        // not throw for request failures.
        val result = try {
            ApiClients.getDefaultApi(activity).getWarnDetails(params)
        } catch (throwable: Throwable) {
            HttpErrorHandler.ErrorResultFactory.createResult<WarnDetailsBean>(context, throwable).also {
                LogUtils.logError("ApiCaller", throwable.message)
            }
        }
        // Branches are tested top to bottom and the first match wins, so a code listed in
        // ErrorCodes.HOLDER that also matches an earlier branch, such as 401, never posts an
        // event.
        return when {
            result.code == 1 -> result
            result.code == 6 -> {
                LogUtils.logWarning("---->数据拉取失败")
                result
            }
            result.code == 500 -> {
                // Message and screen calls run on Dispatchers.Main, and the coroutine then
                // continues on its original dispatcher.
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
                result
            }
            result.code == 400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
                result
            }
            result.code == 4001 -> {
                LogUtils.logInfo("网络连接超时或者网络连接不可达")
                result
            }
            result.code == 4002 -> {
                LogUtils.logWarning("IO异常")
                result
            }
            result.code == 1100201 -> {
                if (showLoginPrompt) {
                    withContext(Dispatchers.Main) {
                        // With a null context, no screen is started and the result is still
                        // returned.
                        if (context != null) {
                            val intent =
                                Intent(context, LoginCounterActivity::class.java).apply {
                                    putExtras(Bundle().apply {
                                        putInt("code", result.code)
                                        putInt("type", 2)
                                    })
                                }
                            context.startActivity(intent)
                        }
                    }
                }
                result
            }
            result.code == 1110301 -> {
                if (showLoginPrompt) {
                    withContext(Dispatchers.Main) {
                        OpenLoginCounterType1(context, result)(this)
                    }
                }
                result
            }
            result.code == 4000 -> {
                // An unset networkStatus counts as 1, so the message shows unless some other value
                // is stored.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
                result
            }
            // Unlike 402, this login screen opens even when showLoginPrompt is false.
            result.code == 401 -> {
                withContext(Dispatchers.Main) {
                    OpenLoginActivity(context, result)()
                }
                result
            }
            result.code == 402 -> {
                if (showLoginPrompt) {
                    withContext(Dispatchers.Main) {
                        OpenLoginCounterType0(context, result)(this)
                    }
                }
                result
            }
            result.code == 504 -> {
                LogUtils.logInfo("断网中，没有网络缓存")
                result
            }
            // These codes are posted as HttpErrorCodeEvent and no message is shown for them.
            AppConstants.ErrorCodes.HOLDER.codes().contains(result.code) -> {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                result
            }
            // Any remaining code with a non-null msg shows that message; a null msg falls through
            // to a plain return.
            result.msg != null -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage(result.msg)
                }
                result
            }
            else -> result
        }
    }
}
