/*
 * Fetches stock component quotes for a QuoteDetailFragment and reacts to any non-success result
 * code before returning the result. A failed call is turned into an error HttpResult, so every
 * path ends with a result object. Code 1 returns at once. Other codes go through one when branch
 * that logs, posts an HttpErrorCodeEvent on EventBus, or switches to the main dispatcher to show a
 * message or open a login screen. Several login screens open only when showDialog is true, and
 * handle must be called from a coroutine.
 */
package fragment

import android.content.Context

import app.AppConstants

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

object HttpResultHandler {
    suspend fun handle(
        context: Context,
        showDialog: Boolean,
        fragment: QuoteDetailFragment,
        params: JSONObject
    ): HttpResult<PageListBean<QuoteBean>> {
        var result: HttpResult<PageListBean<QuoteBean>>
        try  {
            // The API client is built from the fragment's context, while the UI steps below use
            // the context parameter; requireContext throws when the fragment is detached, and that
            // throw is caught like any call failure.
            result = ApiClients.getApiForServer(fragment.requireContext(), 0)
                .getStockComponents(params)
        } catch (e: Throwable) {
            // Catching Throwable turns every failure into an error result built from the
            // exception, so callers never see an exception and the when below still dispatches on
            // its code.
            result = HttpErrorHandler.ErrorResultFactory.create(context, e)
            LogUtils.logError("ApiCaller", e.message)
        }
        // Code 1 is the only value treated as success, and it skips all error handling.
        if (result.code == 1) {
            return result
        }
        val code = result.code
        when (code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> { LogUtils.logWarn("---->数据拉取失败") }
            // UI work runs inside withContext(Dispatchers.Main), and handle suspends until it
            // finishes before returning.
            400 -> { withContext(Dispatchers.Main) { ShowParamError.show() } }
            401 -> {
                withContext(Dispatchers.Main) {
                    StartLoginActivity.start(context, result)
                }
            }
            // Codes 402, 1100201 and 1110301 open the login counter screen with type 0, 2 and 1,
            // and only when showDialog is true; 401 opens the login screen regardless of
            // showDialog.
            402 -> {
                if (showDialog) {
                    withContext(Dispatchers.Main) {
                        StartLoginCounterType0.start(context, result)
                    }
                }
            }
            500 -> { withContext(Dispatchers.Main) { ShowServerError.show() } }
            504 -> { LogUtils.logInfo("断网中，没有网络缓存") }
            1100201 -> {
                if (showDialog) {
                    withContext(Dispatchers.Main) {
                        StartLoginCounterType2.start(context, result)
                    }
                }
            }
            1110301 -> {
                if (showDialog) {
                    withContext(Dispatchers.Main) {
                        StartLoginCounterType1.start(context, result)
                    }
                }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // the message is only shown while the stored network status is 1
                if (Hawk.get("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) {
                        ShowResultMessage.show(result)
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> { LogUtils.logInfo("网络连接超时或者网络连接不可达") }
            HttpErrorHandler.CODE_IO -> { LogUtils.logWarn("IO异常") }
            else -> {
                // A code not matched above that is in eventCodes() is only posted as an event,
                // with no message shown.
                if (AppConstants.ErrorCodeWhitelist.eventCodes()
                        .contains(result.code)
                ) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                } else {
                    // A null msg means nothing is shown or logged for that code.
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            ShowStringMessage.show(
                                it
                            )
                        }
                    }
                }
            }
        }

        // The result is returned even on error, so callers must check its code themselves.
        return result
    }
}
