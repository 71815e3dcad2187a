/*
 * Runs the IPO record info request for IPORecordDetailsActivity and turns its result code into
 * side effects before returning the result. An exception from getting or running the request
 * becomes an error HttpResult and is logged, so the code dispatch always has a result to inspect.
 * Code 1 returns at once. Other codes only log, show a message, open a login screen, or post an
 * event, with UI work switched to Dispatchers.Main.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.AppConstants

import bean.HttpResult
import bean.SubscribeRecordBean

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils
import utils.StockUtils

/**
 * showErrorDia gates only the LoginCounterActivity launches for 402, 1100201 and 1110301; a null
 * context means no screen is started in any case.
 */
suspend fun ApiCallCoroutine(
    context: Context?,
    showErrorDia: Boolean,
    activity: IPORecordDetailsActivity,
    params: JSONObject
): HttpResult<SubscribeRecordBean> {
    // runCatching also catches failures thrown by getDefaultApi itself, not only by
    // getIpoRecordInfo.
    val call = activity.runCatching { ApiClients.getDefaultApi(activity).getIpoRecordInfo(params) }
        .getOrElse { throwable ->
            throwable.run {
                HttpErrorHandler.ErrorResultFactory.errorResult<SubscribeRecordBean>(
                    context,
                    throwable
                )
            }.also { LogUtils.logError("ApiCaller", throwable.message) }
        }
    if (call.code == 1) {
        return call
    }
    // 504, timeout, IO and parse-error codes are only logged and stay on the current dispatcher.
    when (call.code) {
        504 -> {//断网
            LogUtils.logInfo("断网中，没有网络缓存")
        }

        HttpErrorHandler.CODE_TIMEOUT -> {
            LogUtils.logInfo("网络连接超时或者网络连接不可达")
        }

        HttpErrorHandler.CODE_IO -> {
            LogUtils.logWarning("IO异常")
        }

        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.logWarning("---->数据拉取失败")
        }

        400 -> withContext(Dispatchers.Main) {
            StockUtils.logMessage("param error")
        }
        500 -> withContext(Dispatchers.Main) {
            StockUtils.logMessage("server error")
        }
        // 401 opens LoginActivity with the code in the extras even when showErrorDia is false.
        401 -> withContext(Dispatchers.Main) {
            if (context != null) {
                val intent = Intent(context, LoginActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("code", call.code)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }

        // The three LoginCounterActivity cases differ only in the type extra: 402 sends 0, 1110301
        // sends 1 and 1100201 sends 2.
        402 -> {
            if (showErrorDia) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", call.code)
                        bundle.putInt("type", 0)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
        }

        1100201 -> {
            if (showErrorDia) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", call.code)
                        bundle.putInt("type", 2)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
        }

        1110301 -> {
            if (showErrorDia) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", call.code)
                        bundle.putInt("type", 1)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
        }

        HttpErrorHandler.CODE_UNKNOWN -> {
            // Hawk falls back to 1 when nothing is stored, so the message shows unless some other
            // status was saved.
            val networkStatus: Int? = Hawk.get(
                "networkStatus",
                1
            )
            //只有只有连接有网络的时候在弹出吐司
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage(call.msg)
                }
            }
        }

        else -> {
            // Whitelisted codes are posted as HttpErrorCodeEvent instead of being shown; other
            // codes show msg only when it is non-null.
            if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.codes().contains(call.code)) {
                call.msg?.let {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(it)
                    }
                }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(call.code))
            }
        }
    }

    // The same result object is returned after handling, so callers can still react to its code.
    return call
}
