/*
 * Calls validateAssetAccount on the default API for a FirmBargainActivity and turns any thrown
 * error into an error result through HttpErrorHandler. It then reacts to the result's code: it
 * logs, shows a message on the main thread, opens a login screen, or posts an HttpErrorCodeEvent
 * on EventBus. The result is returned in every case, so callers still have to check its code
 * themselves. The login screens for 402, 1100201 and 1110301 open only when isNeedReLogin is true,
 * and no screen is opened when context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.AppConstants

import bean.HttpResult

import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils
import utils.StockUtils

suspend fun FirmBargainActivity.callApi(context: Context?, isNeedReLogin: Boolean): HttpResult<Any>? {
    // No exception leaves this call, because any Throwable becomes an HttpResult. That is why
    // transport failures such as the timeout and IO codes reach the when below like any server
    // code.
    var result: HttpResult<Any> = try {
        ApiClients.getDefaultApi(this@callApi).validateAssetAccount()
    } catch (e: Throwable) {
        var resultResult: HttpResult<Any> = HttpErrorHandler.toErrorResult(context, e)
        LogUtils.logWithTag("ApiCaller", e.message)
        resultResult
    }
    // Code 1 skips every branch below and is returned untouched.
    if (result.code == 1) {
        return result
    }
    when (result.code) {
        500 -> withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.error("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
        }
        // The UI work switches to Dispatchers.Main, and the Runnable is run inline, so the
        // activity starts from inside that main-thread block.
        401 -> withContext(Dispatchers.Main) {
            val login = Runnable {
                if (context != null) {
                    val b = Intent(context, LoginActivity::class.java)
                    val be = Bundle()
                    be.putInt("code", result.code)
                    b.putExtras(be)
                    context.startActivity(b)
                }
            }
            login.run()
        }
        // This branch differs from 1100201 and 1110301 only in the type extra: 0 here, 2 and 1
        // there. When isNeedReLogin is false, all three branches do nothing.
        402 -> if (isNeedReLogin) withContext(Dispatchers.Main) {
            val login = Runnable {
                if (context != null) {
                    val b = Intent(context, LoginCounterActivity::class.java)
                    val be = Bundle()
                    be.putInt("code", result.code)
                    be.putInt("type", 0)
                    b.putExtras(be)
                    context.startActivity(b)
                }
            }
            login.run()
        }
        1100201 -> if (isNeedReLogin) withContext(Dispatchers.Main) {
            val login = Runnable {
                if (context != null) {
                    val b = Intent(context, LoginCounterActivity::class.java)
                    val be = Bundle()
                    be.putInt("code", result.code)
                    be.putInt("type", 2)
                    b.putExtras(be)
                    context.startActivity(b)
                }
            }
            login.run()
        }
        1110301 -> if (isNeedReLogin) withContext(Dispatchers.Main) {
            val login = Runnable {
                if (context != null) {
                    val b = Intent(context, LoginCounterActivity::class.java)
                    val be = Bundle()
                    be.putInt("code", result.code)
                    be.putInt("type", 1)
                    b.putExtras(be)
                    context.startActivity(b)
                    // The flag is set only after the screen is started, so a null context leaves
                    // it unchanged.
                    AppConstants.isNeedInitSubNum = true
                }
            }
            login.run()
        }
        504 -> LogUtils.warn("\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.warn("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
        HttpErrorHandler.CODE_IO -> LogUtils.error("IO\u5f02\u5e38")
        HttpErrorHandler.CODE_UNKNOWN -> {
            // The message shows only when the stored networkStatus is 1, and 1 is also the default
            // when nothing is stored.
            if (Hawk.get("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage(result.msg)
                }
            }
        }
        400 -> {
            withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
        }
        else -> {
            // Codes listed in eventCodes are posted to EventBus instead of being shown. Any other
            // code shows msg on the main thread, or nothing if msg is null.
            if (!AppConstants.ErrorCodes.HOLDER.eventCodes().contains(result.code)) {
                result.msg?.let { msg ->
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(msg)
                    }
                }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
        }
    }
    return result
}
