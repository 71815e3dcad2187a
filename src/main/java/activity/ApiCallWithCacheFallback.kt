/*
 * Sends a create-order request through the verbose API client, reacts to the returned code, then
 * hands the result back to the caller. A thrown exception is turned into an HttpResult by the
 * error factory, so the code checks always have a result to inspect. UI reactions such as toasts
 * and login screens run on the main dispatcher. Some codes only log, and whitelisted unhandled
 * codes are posted on EventBus.
 */
package activity

import android.content.Context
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

/**
 * 发起请求并统一处理返回的错误码
 * @param useCache 为true时，才对1100201、1110301、402错误码弹出对应提示
 */
suspend fun ApiCallWithCacheFallback(
    context: Context,
    useCache: Boolean,
    activity: FirmBargainTRSActivity,
    params: HashMap<String, Any>,
): HttpResult<Any> {
    // Nullable only so the catch block can assign it; both paths set it before the code checks
    // run.
    var bHttpResult: HttpResult<Any>? = null

    try {
        val verboseApi = ApiClients.getVerboseApi(activity,false)
        bHttpResult = verboseApi.createTrsOrder(params)
    } catch (e: Throwable) {
        // 定制化异常规则
        bHttpResult = HttpErrorHandler.ErrorResultFactory.fromException(context, e)
        // 打印日志记录错误信息
        LogUtils.error("ApiCaller", e.message)
    }

    // 统一错误码处理

    if (bHttpResult!!.code == 1) {

    } else if (bHttpResult!!.code == 6) {
        LogUtils.error("---->数据拉取失败")
    } else if (bHttpResult!!.code == 500) {
        // This suspend function may run off the main thread, so UI work is wrapped in
        // withContext(Dispatchers.Main).
        withContext(Dispatchers.Main) {
            ServerErrorToastCoroutine()()
        }
        // 断网
    } else if (bHttpResult!!.code == 504) {
        LogUtils.warn("断网中，没有网络缓存")
    } else if (bHttpResult!!.code == 401) {
        withContext(Dispatchers.Main) {
            // Here this is the CoroutineScope from withContext, passed into the login coroutine.
            OpenLoginCoroutine(context, bHttpResult)(this)
        }
    } else if (bHttpResult!!.code == 1100201) {
        // If useCache is false, codes 1100201, 1110301 and 402 are ignored here and only returned.
        if (useCache) {
            withContext(Dispatchers.Main) {
                OpenLoginCounterType2Coroutine(context,bHttpResult)(this)
            }
        }
    } else if (bHttpResult!!.code == 1110301) {
        if (useCache) {
            withContext(Dispatchers.Main) {
                OpenLoginCounterType1Coroutine(context,bHttpResult)(this)
            }
        }
    } else if (bHttpResult!!.code == 402) {
        if (useCache) {
            withContext(Dispatchers.Main) {
                OpenLoginCounterType0Coroutine(context,bHttpResult)(this)
            }
        }
    } else if (bHttpResult!!.code == 400) {
        withContext(Dispatchers.Main) {
            ParamErrorToastCoroutine()()
        }
    } else if (bHttpResult!!.code == 4000) {
        // Defaults to 1 when nothing is stored, so the toast shows unless a different status was
        // saved.
        val networkStatus: Int? = Hawk.get("networkStatus", 1)
        if (networkStatus!= null && networkStatus == 1) {
            withContext(Dispatchers.Main) {
                ResultMessageToastCoroutine(bHttpResult)()
            }
        }
        // 网络连接超时或者网络连接不可达
    } else if (bHttpResult!!.code == 4001) {
        LogUtils.warn("网络连接超时或者网络连接不可达")
        // IO异常
    } else if (bHttpResult!!.code == 4002) {
        LogUtils.error("IO异常")
    } else {
        // A code not matched above, and present in the whitelist, becomes an event. Any other code
        // shows its msg, or nothing if msg is null.
        if (AppConstants.ErrorCodeWhitelist.codes().contains(bHttpResult!!.code)) {
            EventBus.getDefault().post(HttpErrorCodeEvent(bHttpResult!!.code))
        } else {
            bHttpResult!!.msg?.let {
                withContext(Dispatchers.Main) {
                    StringToastCoroutine(it)()
                }
            }
        }
    }
    return bHttpResult!!
}
