/*
 * Fetches one page of plate quotes from the server chosen by getApiForServer with 0, and handles
 * failures before the result is returned. Exceptions are converted by HttpErrorHandler.create into
 * an error result, and code 1 returns immediately. Every other code is routed by value to logging,
 * a message or a login redirect on the main dispatcher, and the failed result is then returned to
 * initData.
 */
package activity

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

suspend fun PlateDetailActivity.plateListRequest(context: Context?, showTip: Boolean, hp: JSONObject): HttpResult<PageListBean<QuoteBean>> {
    var result: HttpResult<PageListBean<QuoteBean>>
    // Any Throwable from the call is caught and logged; the result built from it carries the error
    // code used below.
    try {
        result = ApiClients.getApiForServer(
            this,
            0
        ).getPlateInfo(
            hp
        )
    } catch (t: Throwable) {
        result = HttpErrorHandler.create(
            context, t
        )
        LogUtils.error("ApiCaller", t.message)
    }
    if (result.code == 1) {
        return result
    }
    when (result.code) {
        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.info("---->数据拉取失败")
        }
        500 -> withContext(Dispatchers.Main) {
            serverErrorToast()
        }
        504 -> {
            LogUtils.warn("断网中，没有网络缓存")
        }
        // Codes 1100201, 1110301 and 402 open LoginCounterActivity with type 2, 1 and 0, each only
        // when showTip is true.
        1100201 -> {
            if (showTip){
                withContext(Dispatchers.Main) {
                    loginRedirectType2(context, result)
                }
            }
        }
        1110301 -> {
            if (showTip){
                withContext(Dispatchers.Main) {
                    loginRedirectType1(context, result)
                }
            }
        }
        400 -> {
            withContext(Dispatchers.Main) {
                paramErrorToast()
            }
        }
        // 401 is handled whatever showTip is.
        401 -> {
            withContext(Dispatchers.Main) {
                OpenLoginActivity(context, result)()
            }
        }
        402 -> {
            if (showTip){
                withContext(Dispatchers.Main) {
                    loginRedirectType0(context, result)
                }
            }
        }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // The message is shown only when the stored networkStatus, which defaults to 1 when
            // unset, is 1.
            if (Hawk.get<Int>("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) {
                    resultMessageToast(result)
                }
            }
        }
        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.warn("网络连接超时或者网络连接不可达")
        HttpErrorHandler.CODE_IO -> LogUtils.info("IO异常")
        else -> {
            // A non-whitelisted code shows the server message when it is present; a whitelisted
            // code is posted on EventBus as HttpErrorCodeEvent with no message.
            if (!AppConstants.ErrorCodeWhitelist.codes.contains(result.code)) {
                if (result.msg != null) {
                    // Copied into a local so the main-thread block uses the value that was
                    // null-checked.
                    val msg = result.msg!!
                    withContext(Dispatchers.Main) {
                        stringMessageToast(msg)
                    }
                }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
        }
    }
    // The failed result is returned so initData can close the refresh or load-more as failed.
    return result
}
