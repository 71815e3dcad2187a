/*
 * Fetches TRS asset info through the verbose API and, when the result code is not 1, maps that
 * code to a log entry, a main-thread message, a login screen or an EventBus event. It then returns
 * the same result unchanged. An exception from the call is turned into an error result by the
 * handler's factory, so callers receive a result object instead of an exception.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.TRSAssetInfoBean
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
 * Loads the TRS asset info and reacts to error codes, switching to the main thread
 * for anything that touches the UI.
 */
suspend fun apiCallCoroutine(
    ctx: Context?,
    loginWindow: Boolean,
    afg: AccountOverviewFragment,
    params: HashMap<String, Any>
): HttpResult<TRSAssetInfoBean?> {
    // The request uses the fragment's own context, while the error factory receives ctx; a thrown
    // call yields the factory-built result instead of propagating.
    var result: HttpResult<TRSAssetInfoBean?> = try {
        val c = afg.mContext
        ApiClients.getVerboseApi(c, false).getTrsAssetInfo(params)
    } catch (e: Throwable) {
        val ec = HttpErrorHandler.ErrorResultFactory.create(ctx, e)
        LogUtils.logException("ApiCaller", e.message)
        ec
    }

    // Code 1 returns at once and skips all error handling below.
    if (result.code == 1) return result

    val code = result.code
    when (code) {
        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.logError("---->数据拉取失败")
        }

        504 -> {
            LogUtils.logWarning("断网中，没有网络缓存")
        }

        HttpErrorHandler.CODE_UNKNOWN -> {
            // Hawk returns the default 1 when nothing is stored, so the message is shown when the
            // flag is absent or equals 1.
            val networkStatus = Hawk.get("networkStatus", 1)
            if (networkStatus != null && networkStatus == 1) {
                // UI work is wrapped in withContext(Dispatchers.Main) so that it runs on the main
                // thread, whichever dispatcher called this function.
                withContext(Dispatchers.Main) { StockUtils.logMessage(result.msg) }
            }
        }

        HttpErrorHandler.CODE_TIMEOUT -> {
            LogUtils.logWarning("网络连接超时或者网络连接不可达")
        }

        HttpErrorHandler.CODE_IO -> {
            LogUtils.logError("IO异常")
        }

        500 -> {
            withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
        }

        1110301 -> {
            // The three codes below open LoginCounterActivity only when loginWindow is true,
            // passing the code plus a type of 1, 0 or 2 respectively; a null ctx starts nothing.
            if (loginWindow) {
                withContext(Dispatchers.Main) {
                    ctx?.let { c ->
                        val it = Intent(c, LoginCounterActivity::class.java)
                        val b = Bundle()
                        b.putInt("code", result.code)
                        b.putInt("type", 1)
                        it.putExtras(b)
                        c.startActivity(it)
                    }
                }
            }
        }

        402 -> {
            if (loginWindow) {
                withContext(Dispatchers.Main) {
                    ctx?.let { c ->
                        val it = Intent(c, LoginCounterActivity::class.java)
                        val b = Bundle()
                        b.putInt("code", result.code)
                        b.putInt("type", 0)
                        it.putExtras(b)
                        c.startActivity(it)
                    }
                }
            }
        }

        1100201 -> {
            if (loginWindow) {
                withContext(Dispatchers.Main) {
                    ctx?.let { c ->
                        val it = Intent(c, LoginCounterActivity::class.java)
                        val b = Bundle()
                        b.putInt("code", result.code)
                        b.putInt("type", 2)
                        it.putExtras(b)
                        c.startActivity(it)
                    }
                }
            }
        }

        // Unlike the three branches above, this one opens LoginActivity regardless of loginWindow.
        401 -> {
            withContext(Dispatchers.Main) {
                ctx?.let { c ->
                    val it = Intent(c, LoginActivity::class.java)
                    val b = Bundle()
                    b.putInt("code", result.code)
                    it.putExtras(b)
                    c.startActivity(it)
                }
            }
        }


        400 -> {
            withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
        }


        else -> {
            // Whitelisted codes are posted to EventBus subscribers instead of being shown; any
            // other code shows msg, and a null msg shows nothing.
            if (AppConstants.ErrorCodeWhitelist.codes().contains(result.code)) {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            } else {
                val msg: String? = result.msg
                if (msg != null) withContext(Dispatchers.Main) { StockUtils.logMessage(msg) }
            }
        }
    }
    // Every branch returns the result unchanged, so callers still need to check its code.
    return result
}
