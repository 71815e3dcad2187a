/*
 * Sends the quotation-list request through the default API client and then reacts to the returned
 * code. A thrown exception is turned into an error result by HttpErrorHandler, so the caller
 * receives a result object rather than an exception. Code 1 passes through untouched. Other codes
 * are logged, shown as a message, routed to a login screen or posted on the event bus, and every
 * UI step is switched onto the main thread.
 */
package fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle

import activity.LoginCounterActivity

import app.AppConstants

import bean.HttpResult
import bean.PageListBean
import bean.TodayQuotationBean

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils
import utils.StockUtils

/**
 * Loads a page of today's quotations; any result code other than 1 is reported
 * or handled (login screens, messages) on the main thread.
 */
internal class FetchTodayQuotationPage(
    private val context: Context?,
    private val showLogin: Boolean,
    private val wealth: WealthFragment,
    private val params: JSONObject
) {

    /**
     * The also block only adds side effects, so the caller gets back the same result that was
     * inspected, including error results.
     */
    suspend fun invoke(scope: CoroutineScope): HttpResult<PageListBean<TodayQuotationBean>> = try {
        ApiClients.getDefaultApi(wealth.mContext).getOptionsQuoteList(params)
    } catch (e: Throwable) {
        val error = HttpErrorHandler.fromException(context, e)
        LogUtils.logTagged("ApiCaller", e.message)
        error
    }.also { result ->
        if (result.code == 1) return@also
        when (result.code) {
            500 -> withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->数据拉取失败")
            HttpErrorHandler.CODE_UNKNOWN -> {
                // The message appears only when the stored networkStatus equals 1, and a missing
                // value counts as 1.
                if (Hawk.get<Int>("networkStatus", 1) == 1)
                    withContext(Dispatchers.Main) { StockUtils.logMessage(result.msg) }
            }
            504 -> LogUtils.logInfo("断网中，没有网络缓存")
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logError("IO异常")
            // Codes 402, 1110301 and 1100201 open a login screen only when showLogin is set;
            // otherwise nothing further happens for them.
            402 -> if (showLogin) {
                withContext(Dispatchers.Main) { StartLoginCounterLambda(context, result)() }
            }
            1110301 -> if (showLogin) {
                withContext(Dispatchers.Main) { StartLoginCounterTypeOneLambda(context, result)() }
            }
            1100201 -> if (showLogin) {
                withContext(Dispatchers.Main) {
                    // A null context skips the launch entirely; the extras carry the code and a
                    // type of 2.
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val extras = Bundle().apply {
                            putInt("code", result.code)
                            putInt("type", 2)
                        }
                        intent.putExtras(extras)
                        context.startActivity(intent)
                    }
                }
            }
            400 -> withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
            // Unlike the counter-login codes, 401 opens the login screen whatever showLogin says.
            401 -> withContext(Dispatchers.Main) { StartLoginActivityLambda(context, result)() }
            else -> {
                // A code outside the whitelist shows its message, if that message is non-null. A
                // whitelisted code is posted as an HttpErrorCodeEvent instead, leaving the
                // handling to subscribers.
                if (!AppConstants.ErrorCodeWhitelist.codes().contains(result.code)) {
                    result.msg?.let { withContext(Dispatchers.Main) { StockUtils.logMessage(it) } }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }
    }
}
