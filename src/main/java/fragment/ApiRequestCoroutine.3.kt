/*
 * Fetches security quotes from the server and turns each non-1 result code into a side effect
 * before handing the result back. A thrown exception is converted into an HttpResult by
 * HttpErrorHandler, so one chain of code checks handles both server replies and transport
 * failures. Depending on the code, it only logs, shows a toast, opens a login screen, or posts an
 * HttpErrorCodeEvent on EventBus. UI work is switched onto Dispatchers.Main, so callers may run
 * this on any dispatcher.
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
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.ToastUtils

/**
 * The request uses the fragment's mContext, while toasts and activity launches use the separate
 * context parameter; r decides whether the LoginCounterActivity screens may be opened.
 */
suspend fun ApiRequestCoroutine(context: Context?, r: Boolean, stockDetailFragment: StockDetailFragment, hs: HashMap<String, Any>): HttpResult<PageMapBean<Map<String, QuoteBean>>> {
    // Catching Throwable means this function never throws from the request itself; every failure
    // becomes a result with a code.
    val result = try {
        ApiClients.getApiForServer(stockDetailFragment.mContext, 0).getSecurityQuotes(hs)
    } catch (e: Throwable) {
        HttpErrorHandler.toResult(context, e).also {
            LogUtils.logTagged("ApiCaller", e.message)
        }
    }
    // Only codes other than 1 reach the checks below, and the result is returned unchanged
    // whatever branch runs.
    if (result.code != 1) {
        if (result.code == 6) {
            LogUtils.logError("---->数据拉取失败")
        } else if (result.code == 500) {
             withContext(Dispatchers.Main) { ToastUtils.show("server error") }
        } else if (result.code == 504) {
            LogUtils.logInfo("断网中，没有网络缓存")
        } else if (result.code == 1100201) {
            // Without r, codes 1100201, 1110301 and 402 only fall through to the return, while 401
            // opens LoginActivity regardless.
            if (r) {
                 withContext(Dispatchers.Main){
                     // A null context skips the launch silently.
                     context?.let {
                         Intent(it, LoginCounterActivity::class.java).apply {
                             val bundle = Bundle()
                             bundle.putInt("code", result.code)
                             // The type extra is 2 here, 1 for 1110301 and 0 for 402, so
                             // LoginCounterActivity receives both the raw code and this value.
                             bundle.putInt("type", 2)
                             putExtras(bundle)
                         }.also { intent -> it.startActivity(intent) }
                     }
                 }
            }
        } else if (result.code == 1110301) {
            if (r) {
                 withContext(Dispatchers.Main){
                     context?.let {
                         Intent(it, LoginCounterActivity::class.java).apply {
                             val bundle = Bundle()
                             bundle.putInt("code", result.code)
                             bundle.putInt("type", 1)
                             putExtras(bundle)
                         }.also { intent -> it.startActivity(intent) }
                     }
                 }
            }

        } else if (result.code == 400) {
             withContext(Dispatchers.Main){
                 ToastUtils.show("param error")
             }
        } else if (result.code == 401) {
            withContext(Dispatchers.Main){
                context?.let {
                    Intent(it, LoginActivity::class.java).apply {
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        putExtras(bundle)
                    }.also { intent -> it.startActivity(intent) }
                }
            }
        } else if (result.code == 402) {
            if (r){
                withContext(Dispatchers.Main){
                    context?.let {
                        Intent(it, LoginCounterActivity::class.java).apply {
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 0)
                            putExtras(bundle)
                        }.also { intent -> it.startActivity(intent) }
                    }
                }
            }
        } else if (result.code == 4000){
            // Hawk returns 1 when the key is absent, so the toast shows unless some other value
            // has been stored.
            var networkStatus = Hawk.get("networkStatus",1)
            if (networkStatus == 1){
                withContext(Dispatchers.Main) { ToastUtils.show(result.msg) }
            }
        } else if (result.code == 4001){
            LogUtils.logInfo("网络连接超时或者网络连接不可达")
        } else if (result.code == 4002){
            LogUtils.logError("IO异常")
        } else {
            // Codes in this list are forwarded as events instead of being shown directly
            if (!AppConstants.ErrorCodeWhitelist.codes().contains(result.code)) {
                // A null msg shows nothing.
                result.msg?.let {
                     withContext(Dispatchers.Main) { ToastUtils.show(it) }
                }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
        }
    }
    // Callers still receive the result after any handling and must check code themselves.
    return result
}
