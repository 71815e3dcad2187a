/*
 * Sends the given id as a JSON body through ApiClients on the IO dispatcher, and turns any thrown
 * exception into an HttpResult via HttpErrorHandler, so the caller gets a result object rather
 * than an exception. A code other than 1 goes to handleErrorCode while still inside the IO block;
 * that function switches to Main itself for toasts and screen launches. Back in the activity
 * extension, the outcome leads either to removeSelectedIds with the same id or to
 * dismissProgressDialog on Main. startLoginCounter puts the code and a numeric type into the
 * Intent extras.
 */
package activity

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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils
import utils.ToastUtils

/**
 * 协程版本的加载自选股编辑数据
 */
suspend fun OptionalEditActivity.loadOptionalEditCoroutine(id:String) {
    val params = JSONObject()
    params["id"] = id

    // The activity is captured here because inside the withContext lambda `this` is the coroutine
    // scope, which is also why the service call uses the labeled this@ form.
    val context: Context? = this
    val showLogin = true
    // withContext returns the lambda's last expression, so result is the httpResult from either
    // the call or the catch branch.
    val result = withContext(Dispatchers.IO) {
        val httpResult: HttpResult<Any> = try {
            ApiClients.service(this@loadOptionalEditCoroutine).deleteOptional(params)
        } catch (e: Throwable) {
            val errorResult = HttpErrorHandler.handleException(context, e)
            LogUtils.logE("ApiCaller", e.message)
            errorResult
        }
        // Error handling finishes inside this block, so any toast or screen launch it asks for
        // comes before removeSelectedIds or dismissProgressDialog runs.
        if (httpResult.code != 1) {
            handleErrorCode(context, showLogin, httpResult)
        }
        httpResult
    }

    // Only code 1 counts as success; every other code, including converted exceptions, ends in
    // dismissProgressDialog after handleErrorCode has reacted.
    if (result.code == 1) {
        withContext(Dispatchers.Main) {
            removeSelectedIds(id)
        }
    } else {
        // 失败处理
        withContext(Dispatchers.Main) {
            dismissProgressDialog()
        }
    }
}

/**
 * Reacts to a non-success response code: logs it, shows a message or opens the login counter screen.
 */
private suspend fun handleErrorCode(context: Context?, showLogin: Boolean, result: HttpResult<Any>) {
    // Branches switch to Main only for UI work, while logging stays on the caller's dispatcher.
    // Codes 1100201, 1110301 and 402 open the login counter with types 2, 1 and 0, and are skipped
    // when showLogin is false.
    when (result.code) {
        HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.e("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
        500 -> withContext(Dispatchers.Main) {
            ToastUtils.show("server error")
        }
        504 -> LogUtils.w("\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
        1100201 -> if (showLogin) {
            withContext(Dispatchers.Main) {
                startLoginCounter(context, result, 2)
            }
        }
        1110301 -> if (showLogin) {
            withContext(Dispatchers.Main) {
                startLoginCounter(context, result, 1)
            }
        }
        400 -> withContext(Dispatchers.Main) {
            ToastUtils.show("param error")
        }
        401 -> withContext(Dispatchers.Main) {
            loginRedirect(context, result)
        }
        402 -> if (showLogin) {
            withContext(Dispatchers.Main) {
                startLoginCounter(context, result, 0)
            }
        }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // The stored networkStatus defaults to 1 when absent, so the message shows unless some
            // other value was saved.
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus != null && networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    ToastUtils.show(result.msg)
                }
            }
        }
        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.w("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
        HttpErrorHandler.CODE_IO -> LogUtils.e("IO\u5f02\u5e38")
        else -> if (!AppConstants.ErrorCodes.eventCodes().contains(result.code)) {
            val msg = result.msg
            if (msg != null) {
                withContext(Dispatchers.Main) {
                    ToastUtils.show(msg)
                }
            }
        } else {
            EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
        }
    }
}

private fun startLoginCounter(context: Context?, result: HttpResult<Any>, type: Int) {
    // A null context skips the launch without notice; for example, code 1110301 arrives as extras
    // code=1110301 and type=1.
    if (context != null) {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", type)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
