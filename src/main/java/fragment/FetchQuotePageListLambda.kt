/*
 * Fetches one page of market plate quotes and turns every outcome into an HttpResult. Any
 * exception from the API call becomes an error result, so the caller always gets a value. Success
 * (code 1) returns at once. Other codes are logged, shown as a message on the main thread, open a
 * login screen or are posted on the EventBus, and the failed result is still returned. The API
 * client is built from mContext, while all UI reactions use the context parameter.
 */
package fragment

import app.AppConstants

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConfig
import bean.HttpResult
import bean.PageListBean
import bean.QuoteBean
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

internal suspend fun MarketFlowFragment.fetchQuotePageList(
    context: Context?,
    handleLoginPrompts: Boolean,
    params: JSONObject
): HttpResult<PageListBean<QuoteBean>> {
    val result: HttpResult<PageListBean<QuoteBean>> = try {
        // Server index 0 is passed to the API client factory.
        ApiClients.getApiForServer(mContext, 0).getMarketPlateQuotes(params)
    } catch (e: Throwable) {
        HttpErrorHandler.createErrorResult(context, e).also {
            LogUtils.logError("ApiCaller", e.message)
        }
    }

    // Branches that show UI switch to Dispatchers.Main. The rest only log from the caller's
    // dispatcher.
    when (result.code) {
        1 -> return result                         // 请求成功
        HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarning("---->数据拉取失败")
        400 -> withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
        401 -> withContext(Dispatchers.Main) { LoginActivityLauncher(context, result)() }
        // The three login-prompt branches differ only in the "type" extra: 402 sends 0, 1110301
        // sends 1, and 1100201 sends 2. All three run only when handleLoginPrompts is true.
        402 -> if (handleLoginPrompts) {
            withContext(Dispatchers.Main) {
                // A null context skips the launch silently instead of failing.
                val activity = context ?: return@withContext
                activity.startActivity(
                    Intent(activity, LoginCounterActivity::class.java).apply {
                        putExtras(Bundle().apply {
                            putInt("code", result.code)
                            putInt("type", 0)
                        })
                    }
                )
            }
        }

        500 -> withContext(Dispatchers.Main) {
            StockUtils.logMessage("server error")
        }
        504 -> LogUtils.logInfo("断网中，没有网络缓存")
        HttpErrorHandler.CODE_UNKNOWN -> {
            // Hawk returns 1 when "networkStatus" was never stored, so the message is shown unless
            // another status was saved.
            if (Hawk.get("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) { StockUtils.logMessage(result.msg) }
            }
        }

        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
        HttpErrorHandler.CODE_IO -> LogUtils.logWarning("IO异常")
        1100201 -> if (handleLoginPrompts) {
            withContext(Dispatchers.Main) {
                val activity = context ?: return@withContext
                activity.startActivity(
                    Intent(activity, LoginCounterActivity::class.java).apply {
                        putExtras(Bundle().apply {
                            putInt("code", result.code)
                            putInt("type", 2)
                        })
                    }
                )
            }
        }

        1110301 -> if (handleLoginPrompts) {
            withContext(Dispatchers.Main) {
                val activity = context ?: return@withContext
                activity.startActivity(
                    Intent(activity, LoginCounterActivity::class.java).apply {
                        putExtras(Bundle().apply {
                            putInt("code", result.code)
                            putInt("type", 1)
                        })
                    }
                )
            }
        }

        else -> {
            // Whitelisted codes get no message and are broadcast as an HttpErrorCodeEvent instead.
            // Other codes with a null msg produce nothing.
            if (result.code !in AppConstants.ErrorCodeWhitelist.codes()) {
                result.msg?.let { withContext(Dispatchers.Main) { StockUtils.logMessage(it) } }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
        }
    }
    // Failed results are returned too, so callers must check the code themselves.
    return result
}
