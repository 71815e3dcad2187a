/*
 * Fetches one page of wealth position data for the capital account screen, then runs a side effect
 * chosen by the result's code before returning that result. Exceptions thrown by the call become
 * an error result, so server replies and local failures go through the same code dispatch. UI work
 * runs on the main dispatcher and is awaited, so the caller gets the result only after that work
 * has finished.
 */
package fragment

import app.AppConstants

import android.content.Context

import app.AppConfig

import bean.CapitalPositionBean
import bean.HttpResult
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

/**
 * The API client is built from the fragment's own context. The context argument is used only for
 * error conversion and redirects. redirectToLogin gates only the 1110301, 1100201 and 402
 * redirects.
 */
suspend fun CapitalAccountFragment.Companion.ApiRequestCoroutine(context: Context?, redirectToLogin: Boolean, capitalAccountFragment: CapitalAccountFragment, hashMap: JSONObject): HttpResult<PageListBean<CapitalPositionBean>> {
    return (try {
        ApiClients.getDefaultApi(capitalAccountFragment.getContext()).getWealthPositionList(hashMap)
    } catch (th: Throwable) {
        // Any throwable becomes a result whose code is matched below like a server code, and its
        // message is logged first.
        HttpErrorHandler.ErrorResultFactory.fromThrowable(context, th).also {
            LogUtils.errorWithTag("ApiCaller", th.message)
        }
    }).apply {
        // Only the first matching branch runs, and apply returns the same result object whichever
        // branch runs. Code 1 triggers no side effect.
        when (code) {
            1 -> {}
            1110301 -> if (redirectToLogin) {
                withContext(Dispatchers.Main) {
                    CounterRedirectOne(context, this@apply)
                }
            }
            1100201 -> if (redirectToLogin) {
                withContext(Dispatchers.Main) {
                    CounterRedirectTwo(context, this@apply)
                }
            }
            402 -> {
                if (redirectToLogin) {
                    withContext(Dispatchers.Main) {
                        CounterRedirectZero(context, this@apply)
                    }
                }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // A missing key falls back to 1, so the toast still shows when no status is
                // stored. A stored 0 suppresses it.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus != null && networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        MessageToast(this@apply)
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.warn("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.error("IO异常")
            500 -> {
                withContext(Dispatchers.Main) {
                    ServerErrorToast()
                }
            }
            // This redirect runs even when redirectToLogin is false.
            401 -> {
                withContext(Dispatchers.Main) {
                    LoginRedirect(context, this@apply)
                }
            }
            504 -> LogUtils.warn("断网中，没有网络缓存")
            400 -> {
                withContext(Dispatchers.Main) {
                    ParamErrorToast()
                }
            }
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.error("---->数据拉取失败")
            else -> {
                // Codes outside the whitelist show the server message only when msg is non-null,
                // so an unlisted code with a null msg does nothing. Whitelisted codes are posted
                // as an event, and msg is ignored.
                if (!AppConstants.ErrorCodeWhitelist.codes().contains(code)) {
                    msg?.let {
                        withContext(Dispatchers.Main) {
                            ShowMessageCoroutine(it)
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(code))
                }
            }
        }
    }
}
