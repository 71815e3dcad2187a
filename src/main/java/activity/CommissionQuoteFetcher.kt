/*
 * Fetches security quote data from server 0 and hands back an HttpResult either way. A thrown
 * error is converted by HttpErrorHandler, so a failed call still reaches the code check. Code 1
 * returns at once. Any other code is logged, shown as a message, posted on EventBus, or opens a
 * login screen, with UI work run on Dispatchers.Main.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.AppConstants

import bean.HttpResult
import bean.QuoteBean

import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils
import utils.StockUtils

suspend fun CommissionActivity.requestQuoteData(
    context: Context?,
    showError: Boolean,
    params: HashMap<String, Any>
): HttpResult<QuoteBean> {
    var result: HttpResult<QuoteBean>
    try {
        result = ApiClients.getApiForServer(this, 0).getSecurityInfo(params)
    } catch (throwable: Throwable) {
        // A failed request becomes an HttpResult instead of propagating, so the caller gets a code
        // to check.
        result = HttpErrorHandler.convert(context, throwable)
        LogUtils.logError("ApiCaller", throwable.message)
    }
    // Code 1 is the success case: the result returns before any error handling runs.
    if (result.code == 1) {
        return result
    }
    when (result.code) {
        HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarning("---->数据拉取失败")
        500 -> withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
        504 -> LogUtils.logInfo("断网中，没有网络缓存")
        // With showError false, or a null context, nothing starts. For example, code 1100201 opens
        // LoginCounterActivity with extras code=1100201 and type=2.
        1100201 -> {
            if (showError) {
                withContext(Dispatchers.Main) {
                    context?.let {
                        val intent = Intent(it, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 2)
                        intent.putExtras(bundle)
                        it.startActivity(intent)
                    }
                }
            }
        }
        1110301 -> {
            if (showError) {
                withContext(Dispatchers.Main) {
                    context?.let {
                        val intent = Intent(it, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 1)
                        intent.putExtras(bundle)
                        it.startActivity(intent)
                    }
                }
            }
        }
        400 -> withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
        // Unlike the other login redirects, 401 ignores showError.
        401 -> withContext(Dispatchers.Main) { OpenLoginActivity(context, result)() }
        // Same extras as requestLoginRedirectType0, but gated by showError.
        402 -> {
            if (showError) {
                withContext(Dispatchers.Main) {
                    context?.let {
                        val intent = Intent(it, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 0)
                        intent.putExtras(bundle)
                        it.startActivity(intent)
                    }
                }
            }
        }
        // The message shows only while the stored networkStatus is 1; a missing key also counts as
        // 1 through the default.
        HttpErrorHandler.CODE_UNKNOWN -> if (Hawk.get("networkStatus", 1) == 1) {
            withContext(Dispatchers.Main) { StockUtils.logMessage(result.msg) }
        }
        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
        HttpErrorHandler.CODE_IO -> LogUtils.logWarning("IO异常")
        // whitelisted codes are broadcast instead of being shown
        else -> if (!AppConstants.ErrorCodeWhitelist.codes().contains(result.code)) {
                val msg = result.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) { StockUtils.logMessage(msg) }
                }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
    }
    // Non-success results are still returned after handling, so callers must check the code
    // themselves.
    return result
}
