/*
 * Sends the symbol, market and security type to the default API's insertOptional call on the IO
 * dispatcher. A thrown error is turned into a result by HttpErrorHandler. The result code then
 * picks one side effect: a log line, a message through StockUtils.logMessage, opening a login
 * screen or running a login coroutine, or posting an EventBus event. Every branch returns the same
 * result unchanged, and UI work is switched to the main dispatcher. AddOptionResultCoroutine then
 * runs on the main thread with that result, whatever its code.
 */
package activity

import android.content.Intent
import android.os.Bundle

import app.AppConstants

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

internal suspend fun LoadDetails(
    symbol: String?,
    market: String?,
    securityType: String?,
    this_: StockDetailsActivity,
) {
    // The three arguments go into the request body under these keys with no validation.
    val param = JSONObject()
    param["symbol"] = symbol
    param["market"] = market
    param["securityType"] = securityType
    val result = withContext(Dispatchers.IO) {
        val result = try {
            ApiClients.getDefaultApi(this_).insertOptional(param)
        } catch (e: Throwable) {
            // Exceptions never escape, because the handler's result is dispatched below the same
            // way as a server reply.
            val errorResult = HttpErrorHandler.handleException(this_, e)
            LogUtils.logTag("ApiCaller", e.message)
            errorResult
        }
        when {
            // Success code 1 passes through with no side effect.
            result.code == 1 -> result
            result.code == 6 -> {
                LogUtils.print("---->数据拉取失败")
                result
            }
            result.code == 500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
                result
            }
            result.code == 504 -> {
                LogUtils.log("断网中，没有网络缓存")
                result
            }
            result.code == 1100201 -> {
                withContext(Dispatchers.Main) {
                    // Type 2 and the code travel in the extras so the login screen can tell why it
                    // was opened.
                    val intent = Intent(this_, LoginCounterActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    bundle.putInt("type", 2)
                    intent.putExtras(bundle)
                    this_.startActivity(intent)
                }
                result
            }
            result.code == 1110301 -> {
                withContext(Dispatchers.Main) {
                    LoginCounterType1Coroutine(this_, result)()
                }
                result
            }
            result.code == 402 -> {
                withContext(Dispatchers.Main) {
                    LoginCounterType0Coroutine(this_, result)()
                }
                result
            }
            result.code == 401 -> {
                withContext(Dispatchers.Main) {
                    LoginRedirectCoroutine(this_, result)()
                }
                result
            }
            result.code == 400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
                result
            }
            result.code == 4000 -> {
                // A missing key defaults to 1, so the message shows unless another value was
                // stored.
                val networkStatus = Hawk.get<Int>("networkStatus", 1)
                if (networkStatus != null && networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }

                result
            }
            result.code == 4001 -> {
                LogUtils.log("网络连接超时或者网络连接不可达")
                result
            }
            result.code == 4002 -> {
                LogUtils.print("IO异常")
                result
            }
            else -> {
                // Codes missing from the whitelist show their message when it is not null;
                // whitelisted codes show nothing and are only posted as an HttpErrorCodeEvent.
                if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.getCodes().
                    contains(result.code)) {
                    val msg = result.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(msg)
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
                result
            }
        }
    }
    // Runs after every branch, including error codes, so this coroutine receives failures as well
    // as success.
    withContext(Dispatchers.Main) {
        AddOptionResultCoroutine(this_, result).run()
    }
}
