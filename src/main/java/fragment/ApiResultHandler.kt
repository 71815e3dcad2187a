/*
 * Fetches security quotes for an AccountPositionFragment and reacts to any non-success result code
 * before handing the result back. An exception from the API call is converted by
 * HttpErrorHandler.ErrorResultFactory into a result, so both paths meet at one code check. Code 1
 * and the parse-error code return at once. Every other code goes through a when that logs, posts
 * an event, or runs a message or redirect helper on the main dispatcher, and then returns the same
 * result. The three counter-screen redirects run only when enterFlag is true.
 */
package fragment

import android.content.Context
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

/**
 * 接口结果处理
 * @param enterFlag 为true时才跳转柜台页面
 */
suspend fun requestQuoteMap(context: Context, enterFlag: Boolean, f: AccountPositionFragment, body: HashMap<String, Any>): HttpResult<PageMapBean<Map<String, QuoteBean>>> {
    var result = try {
        // The request is built from f.mContext, while error conversion and redirects use the
        // context parameter.
        ApiClients.getApiForServer(f.mContext, 0).getSecurityQuotes(body)
    } catch (e: Throwable) {
        //错误结果处理
        HttpErrorHandler.ErrorResultFactory.fromException(context, e).also {
            LogUtils.logTaggedError("ApiCaller", e.message)
        }
    }
    // Code 1 counts as success and skips all handling.
    if (result.code == 1) {
        return result
    }
    when(result.code) {
        HttpErrorHandler.CODE_PARSE_ERROR -> { //数据拉取失败
            LogUtils.logError("---->数据拉取失败")
            return result
        }
        400 -> { //参数错误
            // Each helper that touches UI or starts an activity runs under
            // withContext(Dispatchers.Main).
            withContext(Dispatchers.Main) {
                paramErrorToastAction()
            }
        }
        500 -> { //服务器错误
            withContext(Dispatchers.Main) {
                serverErrorToastAction()
            }
        }
        401 -> { //跳转登录页面
            withContext(Dispatchers.Main) {
                loginRedirectAction(context, result)
            }
        }
        504 -> { //断网
            LogUtils.logWarning("断网中，没有网络缓存")
        }
        HttpErrorHandler.CODE_TIMEOUT -> {
            LogUtils.logWarning("网络连接超时或者网络连接不可达")
        }
        HttpErrorHandler.CODE_IO -> {
            LogUtils.logError("IO异常")
        }
        // For example, code 1110301 with enterFlag false does nothing here and falls through to
        // return the result.
        1110301 -> {
            if (enterFlag) {
                withContext(Dispatchers.Main) {
                    loginCounterRedirectType1Action(context, result)
                }
            }
        }
        1100201 -> {
            if (enterFlag) {
                withContext(Dispatchers.Main) {
                    loginCounterRedirectType2Action(context, result)
                }
            }
        }
        402 -> {
            if (enterFlag) {
                withContext(Dispatchers.Main) {
                    loginCounterRedirectType0Action(context, result)
                }
            }
        }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // The stored "networkStatus" defaults to 1 when absent, and the message shows only
            // when it equals 1.
            val status = Hawk.get("networkStatus", 1)
            if (status == 1) {
                withContext(Dispatchers.Main) {
                    ResultMessageToast(result)()
                }
            }
        }
        else -> { //默认错误码处理（含白名单机制）
            when {
                // Whitelisted codes get no message; instead an HttpErrorCodeEvent is posted so
                // subscribers can react.
                AppConstants.ErrorCodes.HOLDER.whitelist.contains(result.code) -> {
                    //包含在白名单内，不做任何错误信息提示
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
                else -> {
                    //弹出接口返回信息
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            MessageToast(it)()
                        }
                    }
                }
            }
        }
    }
    return result
}
