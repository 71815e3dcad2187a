/*
 * Sends the two-factor login request and returns its result after reacting to the result code. If
 * the call throws, the exception is logged and turned into an error result instead of being
 * propagated. Code 1 is success and gets no reaction. Other codes are logged, shown as a toast,
 * opened as a login screen, or posted as an event.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.AssetBaseBean
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

suspend fun loginRequest(
    context: Context,
    autoRetry: Boolean,
    iView: LoginCounterActivity,
    paramMap: JSONObject
): HttpResult<AssetBaseBean> {
    var result: HttpResult<AssetBaseBean>
    try {
        result = ApiClients.getVerboseApi(iView, false).loginOtcWithTwoFactor(paramMap)
    } catch (exception: Throwable) {
        result = HttpErrorHandler.ErrorResultFactory.create(context, exception)
        LogUtils.e("ApiCaller", exception.message)
    }
    // Non-success codes are reported; UI reactions run on the main dispatcher
    if (result.code != 1) {
        when (result.code) {
            504 -> LogUtils.d("断网中，没有网络缓存")
            500 -> withContext(Dispatchers.Main) { ServerErrorToast()() }
            400 -> withContext(Dispatchers.Main) { ParamErrorToast()() }
            401 -> withContext(Dispatchers.Main) { OpenLoginActivity(context, result)() }
            // Codes 402, 1110301 and 1100201 open a login-counter flow only when autoRetry is
            // true; otherwise nothing happens for them.
            402 -> if (autoRetry) withContext(Dispatchers.Main) { OpenLoginCounterType0(context, result).execute() }
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.w("---->数据拉取失败")
            1110301 -> if (autoRetry) withContext(Dispatchers.Main) { OpenLoginCounterType1(context, result).execute() }
            1100201 -> if (autoRetry) withContext(Dispatchers.Main) { OpenLoginCounterType2(context, result).execute() }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // Unknown errors show the result message only while the stored network status is
                // 1, which is also the default when nothing is stored.
                val status: Int? = Hawk.get("networkStatus", 1)
                if (status != null && status == 1) {
                    withContext(Dispatchers.Main) { ResultMessageToast(result)() }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.d("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.w("IO异常")
            else -> if (!AppConstants.ErrorCodes.HOLDER.whitelist.contains(result.code)) {
                result.msg?.let { withContext(Dispatchers.Main) { MessageToast(it)() } }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
        }
    }
    return result
}
