/*
 * Fetches security quotes for a market-flow fragment and handles every code other than 1 before
 * returning the result. The server call goes through ApiClients. Any exception it throws is turned
 * into an HttpResult by HttpErrorHandler, so network failures and server failures both reach the
 * same handling code. A failure code is logged, shown as a message on the main thread, turned into
 * a login screen launch, or posted on EventBus. The result is returned in every case, so callers
 * still need to check its code.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.PageMapBean
import bean.QuoteBean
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
 * The action flag only controls the launches for codes 402, 1100201 and 1110301; code 401 opens
 * LoginActivity whatever its value. A null context skips every launch, but logging and messages
 * still happen.
 */
internal suspend fun MarketFlowFragment.requestHandling(context: Context?, action: Boolean, params: HashMap<String, Any>): HttpResult<PageMapBean<Map<String, QuoteBean>>> {
    val result = try {
        // The request uses the fragment's mContext with argument 0, while the context parameter is
        // used only for converting errors and for navigation.
        ApiClients.getApiForServer(mContext, 0).getSecurityQuotes(params)
    } catch (throwable: Throwable) {
        HttpErrorHandler.fromThrowable(context, throwable).also {
            LogUtils.logError("ApiCaller", throwable.message)
        }
    }

    // Code 1 counts as success and returns before any error handling runs.
    if (result.code == 1) {
        return result
    }

    when (result.code) {
        504 -> LogUtils.logInfo("\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
        400 -> withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
        500 -> withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
        HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarning("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
        HttpErrorHandler.CODE_UNKNOWN -> {
            // The message is shown only when the stored networkStatus is 1; 1 is also the default
            // when no value is stored.
            if (Hawk.get("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) { StockUtils.logMessage(result.msg) }
            }
        }
        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
        HttpErrorHandler.CODE_IO -> LogUtils.logWarning("IO\u5f02\u5e38")
        // Screen launches and messages switch to Dispatchers.Main because this coroutine may be
        // running on another dispatcher.
        401 -> withContext(Dispatchers.Main) {
            context?.apply {
                Intent(this, LoginActivity::class.java).apply {
                    putExtras(Bundle().apply { putInt("code", result.code) })
                    startActivity(this)
                }
            }
        }
        402 -> if (action) {
            withContext(Dispatchers.Main) {
                context?.apply {
                    // Each counter-login launch passes the code plus a type extra: 0 here, 2 for
                    // code 1100201 and 1 for code 1110301.
                    Intent(this, LoginCounterActivity::class.java).apply {
                        putExtras(Bundle().apply {
                            putInt("code", result.code)
                            putInt("type", 0)
                        })
                        startActivity(this)
                    }
                }
            }
        }
        1100201 -> if (action) {
            withContext(Dispatchers.Main) {
                context?.apply {
                    Intent(this, LoginCounterActivity::class.java).apply {
                        putExtras(Bundle().apply {
                            putInt("code", result.code)
                            putInt("type", 2)
                        })
                        startActivity(this)
                    }
                }
            }
        }
        1110301 -> if (action) {
            withContext(Dispatchers.Main) {
                context?.apply {
                    Intent(this, LoginCounterActivity::class.java).apply {
                        putExtras(Bundle().apply {
                            putInt("code", result.code)
                            putInt("type", 1)
                        })
                        startActivity(this)
                    }
                }
            }
        }
        else -> {
            // Codes in this list are dispatched as events instead of being shown
            if (!AppConstants.ErrorCodeWhitelist.codes().contains(result.code)) {
                // For a code not on the list, a null msg means nothing is shown.
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(it)
                    }
                }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
        }
    }

    // Failure results are returned unchanged, just like the success result.
    return result
}
