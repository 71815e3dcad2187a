/*
 * Calls cancelIpoOrder and turns any thrown error into an error HttpResult, so the caller gets a
 * result object instead of the exception. That result then goes through a when on its code. Code 1
 * passes untouched. Some codes are only logged. Others show a message, open LoginCounterActivity
 * or the login screen on the main dispatcher, or post an HttpErrorCodeEvent. The function returns
 * that same result, because apply yields its receiver.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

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
import utils.StockUtils

suspend fun <T : Any> IPORecordDetailsActivity.RequestWithErrorHandling(
    context: Context?,
    showLoginCounter: Boolean,
    activity: IPORecordDetailsActivity,
    map: HashMap<String, Any>
) = try {
    // The activity parameter supplies the API client, and map is passed on unchanged as the
    // request parameters.
    ApiClients.getDefaultApi(activity).cancelIpoOrder(map)
} catch (e: Throwable) {
    // The factory builds the error result from the exception, and its code then selects a branch
    // in the when below like any server code.
    val result = HttpErrorHandler.ErrorResultFactory.createErrorResult(context, e)
    LogUtils.logError("ApiCaller", e.message)
    // The cast lets both branches of the try produce an HttpResult for the apply block.
    result as HttpResult<T>
}.apply {
    // res keeps the result because inside the run blocks below, this refers to the Intent.
    val res = this
    // code 1 is a successful response and needs no handling
    if (this.code == 1) return@apply
    when (this.code) {
        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.logWarning("---->数据拉取失败")
        }
        500 -> {
            // UI calls switch to the main dispatcher, while the log-only branches stay on the
            // caller's dispatcher.
            withContext(Dispatchers.Main) {
                StockUtils.logMessage("server error")
            }
        }
        504 -> {
            LogUtils.logInfo("断网中，没有网络缓存")
        }
        // Three codes open LoginCounterActivity and differ only in the type extra: 1100201 sends
        // 2, 1110301 sends 1 and 402 sends 0. Nothing opens when showLoginCounter is false or
        // context is null.
        1100201 -> {
            if (showLoginCounter) {
                withContext(Dispatchers.Main) {
                    (if (context != null) {
                        Intent(
                            context,
                            LoginCounterActivity::class.java
                        )
                    } else {
                        null
                    })?.run {
                        val bundle = Bundle()
                        // The extras carry both the response code and the type, for example code
                        // 1100201 with type 2.
                        bundle.putInt("code", res.code)
                        bundle.putInt("type", 2)
                        putExtras(bundle)
                        context!!.startActivity(this)
                    }
                }
            }
        }
        1110301 -> {
            if (showLoginCounter) {
                withContext(Dispatchers.Main) {
                    (if (context != null) {
                        Intent(context, LoginCounterActivity::class.java)
                    } else {
                        null
                    })?.run {
                        val bundle = Bundle()
                        bundle.putInt("code", res.code)
                        bundle.putInt("type", 1)
                        putExtras(bundle)
                        context!!.startActivity(this)
                    }
                }
            }
        }
        400 -> {
            withContext(Dispatchers.Main) {
                StockUtils.logMessage("param error")
            }
        }
        401 -> {
            withContext(Dispatchers.Main) {
                // OpenLoginActivity(context, res) builds a value that is invoked at once through
                // its invoke operator.
                OpenLoginActivity(context, res)()
            }
        }
        402 -> {
            if (showLoginCounter) {
                withContext(Dispatchers.Main) {
                    (if (context != null) {
                        Intent(context, LoginCounterActivity::class.java)
                    } else {
                        null
                    })?.run {
                        val bundle = Bundle()
                        bundle.putInt("code", res.code)
                        bundle.putInt("type", 0)
                        putExtras(bundle)
                        context!!.startActivity(this)
                    }
                }
            }
        }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // Hawk returns the default 1 when no status is stored, so a missing key still shows
            // the message.
            val networkStatus = Hawk.get("networkStatus", 1)
            // the message is only shown while the stored network status is 1
            if (networkStatus != null && networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage(res.msg)
                }
            }
        }
        HttpErrorHandler.CODE_TIMEOUT -> {
            //网络连接超时或者网络连接不可达
            LogUtils.logInfo("网络连接超时或者网络连接不可达")
        }
        HttpErrorHandler.CODE_IO -> {
            LogUtils.logWarning("IO异常")
        }
        // codes outside the whitelist show the returned message,
        // whitelisted codes are posted as an event instead
        else -> {
            if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.codes()
                    .contains(res.code)
            ) {
                // A null msg shows nothing, so a non-whitelisted code without a message is dropped
                // silently.
                res.msg?.let {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(it)
                    }
                }
            } else {
                // The event carries only the code, and the result is still returned unchanged
                // afterwards.
                EventBus.getDefault()
                    .post(HttpErrorCodeEvent(res.code))
            }
        }
    }
}
