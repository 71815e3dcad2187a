/*
 * Fetches recommended options with the given parameters and reacts to the result by its code. A
 * thrown error is converted into an error result, so success and failure both go through the same
 * code switch. Code 1 returns at once. Other codes are logged, shown as messages or posted as
 * events, and login-related codes open a login or counter screen on the main thread. The failed
 * result is still returned after these side effects.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.OptionalsBean
import bean.PageListBean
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

class OptionsFetchCoroutine(
    private val context: Context?,
    private val autoLogin: Boolean,
    private val fragment: OptionFragment,
    private val params: JSONObject
) {

    suspend operator fun invoke(): HttpResult<PageListBean<OptionalsBean>> {
        // Catching Throwable sends every failure, including parse, timeout and IO errors, through
        // the error-code handling below instead of to the caller.
        val result = try {
            ApiClients.getDefaultApi(fragment.mContext).getRecommendedOptionals(params)
        } catch (t: Throwable) {
            HttpErrorHandler.ErrorResultFactory.createErrorResult(context, t).also {
                LogUtils.logError("ApiCaller", t.message)
            }
        }

        if (result.code == 1) {
            return result
        }

        // The autoLogin flag gates only codes 1100201, 1110301 and 402. Code 401 opens login
        // whatever autoLogin is.
        val needLogin = autoLogin
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logWarn("---->数据拉取失败")
            }

            500 -> { // 服务器错误
                // Calls that touch the UI switch to the main dispatcher, because this function may
                // be running elsewhere.
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
            }

            504 -> { // 断网中，没有网络缓存
                LogUtils.logInfo("断网中，没有网络缓存")
            }

            // Starts the counter login screen with the code and type 2 as extras. For example,
            // 1100201 with autoLogin true opens it, while with autoLogin false nothing happens.
            1100201 -> {
                if (needLogin) {
                    withContext(Dispatchers.Main) {
                        context?.let {
                            val intent = Intent(it, LoginCounterActivity::class.java).apply {
                                val bundle = Bundle().apply {
                                    putInt("code", result.code)
                                    putInt("type", 2)
                                }
                                putExtras(bundle)
                            }
                            it.startActivity(intent)
                        }
                    }
                }
            }

            1110301 -> {
                if (needLogin) {
                    withContext(Dispatchers.Main) {
                        openCounterTypeOneCoroutine(context, result)
                    }
                }
            }

            401 -> {
                withContext(Dispatchers.Main) {
                    openLoginCoroutine(context, result)
                }
            }

            402 -> {
                if (needLogin) {
                    withContext(Dispatchers.Main) {
                        openCounterTypeZeroCoroutine(context, result)
                    }
                }
            }

            HttpErrorHandler.CODE_UNKNOWN -> {
                // The message is shown only when the stored network status is 1. A missing key
                // also counts as 1 through the default.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }

            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logWarn("IO异常")

            400 -> withContext(Dispatchers.Main) {
                StockUtils.logMessage("param error")
            }

            else -> {
                // Whitelisted codes are posted as events for other listeners instead of being
                // shown. Any other code shows the server message, or nothing when msg is null.
                val whitelist = AppConstants.ErrorCodeWhitelist.getWhitelist()
                if (whitelist.contains(result.code)) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                } else {
                    result.msg?.let { msg ->
                        withContext(Dispatchers.Main) { StockUtils.logMessage(msg) }
                    }
                }
            }
        }
        // Failed results are returned as well, so callers must check the code themselves.
        return result
    }

}
