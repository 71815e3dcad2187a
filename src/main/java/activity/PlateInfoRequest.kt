/*
 * Fetches plate info through the default API and turns every unsuccessful outcome into logging, a
 * message or a login redirect. A thrown exception becomes an error result through
 * HttpErrorHandler.create, so the caller always gets a result back. Code 1 returns at once; any
 * other code is routed by value, with UI work switched to the main dispatcher, and the result is
 * then returned.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.HttpResult
import bean.PlateInfoBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

suspend fun PlateDetailActivity.plateInfoRequest(context: Context?, showTip: Boolean, hp: JSONObject): HttpResult<PlateInfoBean> {
    var result: HttpResult<PlateInfoBean>
    // Any Throwable from the call is caught and logged, and HttpErrorHandler.create supplies the
    // code that the dispatch below checks.
    try {
        result = ApiClients.getDefaultApi(
            this
        ).getPreferredMarketInfo(
            hp
        )
    } catch (e: Throwable) {
        result = HttpErrorHandler.create(
            context, e
        )
        LogUtils.error("ApiCaller", e.message)
    }
    if (result.code == 1) {
        return result
    }
    when (result.code) {
        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.info("---->数据拉取失败")
        }
        500 -> withContext(Dispatchers.Main) {
            infoServerErrorToast()
        }
        504 -> {
            LogUtils.warn("断网中，没有网络缓存")
        }
        // Codes 1100201, 1110301 and 402 open LoginCounterActivity with type 2, 1 and 0, but only
        // when showTip is true; otherwise they pass without any feedback.
        1100201 -> {
            if (showTip){
                withContext(Dispatchers.Main) {
                    infoLoginRedirectType2(context, result)
                }
            }
        }
        1110301 -> {
            if (showTip){
                withContext(Dispatchers.Main) {
                    infoLoginRedirectType1(context, result)
                }
            }
        }
        400 -> {
            withContext(Dispatchers.Main) {
                infoParamErrorToast()
            }
        }
        // Unlike the login redirects above, 401 is handled whatever showTip is.
        401 -> {
            withContext(Dispatchers.Main) {
                OpenLoginActivity(context, result)()
            }
        }
        402 -> {
            if (showTip){
                withContext(Dispatchers.Main) {
                    infoLoginRedirectType0(context, result)
                }
            }
        }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // The message is shown only when the stored networkStatus, which defaults to 1 when
            // unset, is 1.
            if (Hawk.get<Int>("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) {
                    infoResultMessageToast(result)
                }
            }
        }
        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.warn("网络连接超时或者网络连接不可达")
        HttpErrorHandler.CODE_IO -> LogUtils.info("IO异常")
        else -> {
            // Codes not in the whitelist show the server message if there is one; whitelisted
            // codes show nothing and are posted on EventBus as HttpErrorCodeEvent instead.
            if (!AppConstants.ErrorCodeWhitelist.codes.contains(result.code)) {
                if (result.msg != null) {
                    // Copied into a local so the main-thread block uses the value that was
                    // null-checked.
                    val msg = result.msg!!
                    withContext(Dispatchers.Main) {
                        infoStringMessageToast(msg)
                    }
                }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
        }
    }
    // Failed results are still returned so the caller can branch on the code.
    return result
}
