/*
 * Runs the asset-list request for the IPO subscribe screen, turns any thrown error into a result
 * through HttpErrorHandler, and reacts to the result code before returning that same result. Codes
 * that only log stay on the calling dispatcher, while toasts and screen launches switch to
 * Dispatchers.Main. The isReturn flag gates only the login-counter and 402 redirects.
 */
package activity

import android.content.Context
import app.AppConstants
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

/**
 * 挂起当前协程请求接口，按返回码处理错误后返回结果。
 */
suspend fun apiRequestCoroutine(context: Context?, isReturn: Boolean, activity: IPOSubscribeActivity,map: HashMap<String, String>)
= try {
        // The string map is copied into a HashMap<String, Any> for the request call.
        ApiClients.create(activity, false).getAssetList(HashMap<String, Any>(map))
    } catch (t: Throwable) {
        // A failure becomes a result with an error code, so the when below treats network and
        // parse failures like server codes.
        HttpErrorHandler.handle(context, t).also {
            LogUtils.logWithTag("ApiCaller", t.message)
        }
    }.apply {
    // Code 1 means success and needs no handling.
    when (code) {
        1 -> {
        }
        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.logError("---->数据拉取失败")
        }
        504 -> {
            LogUtils.logInfo("断网中，没有网络缓存")
        }
        1110301 -> {
            // With isReturn false, codes 1110301 and 1100201 pass through silently.
            if (isReturn) {
                withContext(Dispatchers.Main) {
                    loginCounterType1Launcher(context, this@apply)
                }

            }

        }
        1100201 -> {
            if (isReturn) {
                withContext(Dispatchers.Main) {
                    loginCounterType2Launcher(context, this@apply)
                }
            }
        }
        400 -> {
            /**
             * 参数错误
             */
            withContext(Dispatchers.Main){
                paramErrorToast()
            }

        }
        500 -> {
            /**
             * 服务器内部错误
             */
            withContext(Dispatchers.Main){
                serverErrorToast()
            }
        }
        // Unlike the login-counter codes, 401 opens login whatever isReturn is.
        401 -> {
            withContext(Dispatchers.Main) {
                OpenLoginActivityTask(context, this@apply).run()
            }

        }
        HttpErrorHandler.CODE_UNKNOWN -> {
            /**
             * networkStatus为1时提示返回的错误信息
             */
            if (Hawk.get("networkStatus", 1) == 1) {
                // Hawk.get returns 1 when networkStatus was never stored, so the message is shown
                // by default.
                withContext(Dispatchers.Main){
                    httpMessageToast(this@apply)
                }
            }
        }
        HttpErrorHandler.CODE_TIMEOUT -> {
            /**
             * 超时
             */
            LogUtils.logInfo("网络连接超时或者网络连接不可达")
        }
        HttpErrorHandler.CODE_IO -> {
            /**
             * io
             */

            LogUtils.logError("IO异常")
        }
        402 -> {
            if (isReturn) {
                withContext(Dispatchers.Main){
                    CounterTypeZeroTask(context, this@apply).run()
                }

            }

        }
        else -> {
            // Codes listed in AppConstants.ErrorCodes go to EventBus subscribers. Any other code
            // shows a toast only when msg is non-null.
            if (AppConstants.ErrorCodes.getCodes().contains(code)) {
                EventBus.getDefault().post(HttpErrorCodeEvent(code))
            } else {
                msg?.let {
                    withContext(Dispatchers.Main) {
                        stringMessageToast(it)
                    }
                }
            }



        }
    }
}
