/*
 * Calls the deleteWarn endpoint with the given params and yields one HttpResult, turning any
 * thrown exception into an error result instead of letting it escape. The result code then picks
 * one side effect: a toast, a log line, opening a login screen, or posting an event. UI work in
 * each branch is switched to the main dispatcher. Code 1 returns at once, and every other path
 * returns the same result after its side effect.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.AppConstants

import bean.HttpResult

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import org.greenrobot.eventbus.EventBus

import utils.LogUtils
import utils.StockUtils

 /**
  * context is used only to build error results and start activities; jump gates the 402, 1100201
  * and 1110301 redirects, while 401 redirects whatever jump is.
  */
 suspend fun ApiCallerCoroutine(context: Context?, jump: Boolean, fragment: DataFragment, params: JSONObject): HttpResult<Any> {
        var result: HttpResult<Any>
        try {
            // If the fragment has no context, the !! throws inside the try, so it is caught and
            // handled like a failed request.
            result = ApiClients.getDefaultApi(fragment.getContext()!!).deleteWarn(params)
        } catch (throwable: Throwable) {
            // Exceptions become results here, so the when below handles them through the same
            // codes as server replies.
            result = HttpErrorHandler.ErrorResultFactory.fromThrowable(context, throwable)
            LogUtils.logTagged("ApiCaller", throwable.message)
        }
        when (result.code) {
            // success
            1 -> return result
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logFailure("---->数据拉取失败")
            // Toasts and startActivity need the main thread, so each UI branch wraps them in
            // withContext(Main).
            400 -> kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                StockUtils.toast("param error")
            }
            401 -> {
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                    // With a null context the redirect is skipped, but the result is still
                    // returned.
                    if(context!=null) {
                        val intent = Intent(context, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
            // 402, 1110301 and 1100201 all open LoginCounterActivity and differ only in the type
            // extra: 0, 1 and 2.
            402 -> if (jump) {
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                    if(context!=null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 0)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
            500 -> kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                StockUtils.toast("server error")
            }
            504 -> LogUtils.logWarning("断网中，没有网络缓存")
            HttpErrorHandler.CODE_UNKNOWN -> {
                // The default of 1 means a missing key counts as connected and the toast shows;
                // any other stored value suppresses it.
                var networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus != null && networkStatus == 1) {
                    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                        StockUtils.toast(result.msg)
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logWarning("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logFailure("IO异常")
            1100201 -> if (jump) {
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                    if(context!=null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 2)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
            1110301 -> if (jump) {
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                    if(context!=null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 1)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
            else -> if (!(AppConstants.ErrorCodes.ErrorCodeWhitelist.codes().contains(result.code))) {
                // A code outside the whitelist shows its message as a toast; a null msg shows
                // nothing.
                result.msg?.let {
                    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                        StockUtils.toast(it)
                    }
                }
            } else {
                // Whitelisted codes show no toast and are posted on the default EventBus for
                // subscribers.
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
        }
        // Every branch except success falls through to here, so callers must check result.code
        // themselves.
        return result
    }
