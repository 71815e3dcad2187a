/*
 * Sends an IPO subscription order through the default API and maps the reply code to a user-facing
 * reaction. The request body is built from the IPOBean plus the quantity, gear type and ratio read
 * from IPOSubscribeActivity. Any throwable is turned into an HttpResult, so network failures go
 * through the same code switch as server replies. UI work such as messages and starting login
 * screens is switched to Dispatchers.Main. Every path returns the same result, so callers check
 * for code 1 to detect success.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.AppConstants

import bean.HttpResult
import bean.IPOBean

import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils
import utils.StockUtils

suspend fun subscribeRequest(
    context: Context?,
    showTip: Boolean,
    data: IPOBean,
    activity: IPOSubscribeActivity,
    extra: Map<*, *>
): HttpResult<Any?> {
    var result = try {
        ApiClients.getDefaultApi(activity).createIpoOrder(
            hashMapOf<String, Any>().apply {
                // Missing market or symbol are sent as empty strings, and a missing security type
                // defaults to "1".
                put("market", data.market ?: "")
                put("symbol", data.symbol ?: "")
                put("securityType", data.securityType ?: "1")
                put("tradeNum", IPOSubscribeActivity.quantityOf(activity))
                put("isFinance", IPOSubscribeActivity.gearTypeOf(activity))
                put("extra", extra)
                // The finance ratio is sent only when the gear type is 1, which is the same value
                // sent as isFinance.
                if (IPOSubscribeActivity.gearTypeOf(activity) == 1) {
                    put("financeRatio", IPOSubscribeActivity.ratioOf(activity))
                }
            })
    } catch (e: Throwable) {
        // The converted result takes the place of a server reply; the exception message is only
        // logged.
        HttpErrorHandler.ExceptionConverter.convert(context,e).also {
            LogUtils.e("ApiCaller",e.message)
        }
    }

    // 常见错误码提示
    when (result.code) {
        // Success returns at once; every other case still reaches the final return with the same
        // result.
        1 -> {
            // 请求成功
            return result
        }

        HttpErrorHandler.CODE_PARSE_ERROR -> {
            // 数据拉取失败
            LogUtils.w("---->数据拉取失败")
        }

        400 -> withContext(Dispatchers.Main) {
            StockUtils.logMessage("param error")
        }

        // 401 opens the login screen even when showTip is false; 402 opens the counter login only
        // when showTip is true.
        401 -> withContext(Dispatchers.Main) {
            if (context != null) context.startActivity(
                Intent(context, LoginActivity::class.java).putExtra("code", result.code)
            )
        }

        402 -> if (showTip) {
            withContext(Dispatchers.Main) {
                if (context != null) context.startActivity(
                    Intent(context, LoginCounterActivity::class.java).putExtra("code", result.code)
                )
            }
        }

        500 -> withContext(Dispatchers.Main) {
            StockUtils.logMessage("server error")
        }

        // These three codes are only logged and give the user no feedback.
        HttpErrorHandler.CODE_IO -> LogUtils.w("IO异常")

        504 -> LogUtils.i("断网中，没有网络缓存")

        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.i("网络连接超时或者网络连接不可达")

        // Codes 1100201 and 1110301 both open LoginCounterActivity only when showTip is set and a
        // context exists, and they differ only in the "type" extra (2 vs 1).
        1100201 -> {
            if (showTip) {
                withContext(Dispatchers.Main) {
                    if (context != null) Intent(context, LoginCounterActivity::class.java).run {
                        Bundle().apply {
                            putInt("code", result.code)
                            putInt("type", 2)
                            // Bundle has no putExtras, so this call resolves to the Intent's
                            // method with the Bundle as its argument.
                            putExtras(this)
                            context.startActivity(this@run)
                        }
                    }
                }
            }
        }

        1110301 -> {
            if (showTip) {
                withContext(Dispatchers.Main) {
                    if (context != null) Intent(context, LoginCounterActivity::class.java).run {
                        Bundle().apply {
                            putInt("code", result.code)
                            putInt("type", 1)
                            putExtras(this)
                            context.startActivity(this@run)
                        }
                    }
                }
            }
        }

        HttpErrorHandler.CODE_UNKNOWN -> {
            // The message is shown only when the stored network status is 1; a missing key
            // defaults to 1, so it is shown then too.
            val state: Int? = Hawk.get("networkStatus", 1)
            if (state == 1) {
                withContext(Dispatchers.Main) { StockUtils.logMessage(result.msg) }
            }
        }

        else -> {
            // Whitelisted codes are posted as HttpErrorCodeEvent on EventBus instead of being
            // shown; for any other code, a null msg produces no message.
            if (AppConstants.ErrorCodeWhitelist.codes().contains(result.code)) {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            } else {
                result.msg?.let { withContext(Dispatchers.Main) { StockUtils.logMessage(it) } }
            }
        }
    }

    return result
}
