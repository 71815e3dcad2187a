/*
 * Calls resetSimulateAsset with the given JSON body, turns any thrown failure into an error
 * HttpResult and then reacts to the result code before handing the same result back. Code 1
 * returns at once. Login-related codes open login screens on the main dispatcher, several only
 * when catchError is true. Other codes show a message, are only logged, or are posted as an event.
 */
package fragment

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
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

suspend fun CoroutineScope.callApi(context: Context?, catchError: Boolean, simulateaccountfragment: SimulateAccountFragment, hashMap: JSONObject): HttpResult<Any> {
    // Catching Throwable here means the caller gets an HttpResult on every path, and the code
    // switch below also covers client-side failures.
    val httpResult: HttpResult<Any> = try {
        ApiClients.getDefaultApi(simulateaccountfragment.mContext).resetSimulateAsset(hashMap)
    } catch (e: Throwable) {
        // Turn the failure into an error result instead of rethrowing
        val errorResult = HttpErrorHandler.handleException<Any>(context, e)
        LogUtils.logWithTag("ApiCaller", e.message)
        errorResult
    }
    // Code 1 skips all handling below.
    if (httpResult.code == 1) {
        return httpResult
    }
    when (httpResult.code) {
        401 -> {
            // Each UI step switches to Dispatchers.Main and suspends until it finishes, so the
            // result is returned only after that work is done.
            withContext(Dispatchers.Main) {StartLoginLambda(context, httpResult).invoke()}
        }

        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.logError("---->数据拉取失败")
        }

        1110301 -> {
            if (catchError) {
                withContext(Dispatchers.Main) {openLoginCounterType1Coroutine(context, httpResult)}
            }
        }

        1100201 -> {
            // Like 1110301 and 402, this screen opens only when catchError is set.
            if (catchError) {
                // Start new activity
                withContext(Dispatchers.Main) {
                    // With a null context nothing is launched. The screen gets the code plus type
                    // 2.
                    context?.let {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", httpResult.code)
                        bundle.putInt("type", 2)
                        intent.putExtras(bundle)
                        it.startActivity(intent)
                    }
                }
            }
        }

        402 -> {
            if (catchError) {
                withContext(Dispatchers.Main) {CounterLaunchType0(context, httpResult).run()}
            }
        }

        400 -> {
            withContext(Dispatchers.Main) {StockUtils.logMessage("param error")}
        }

        500 -> {
            withContext(Dispatchers.Main) {StockUtils.logMessage("server error")}
        }

        HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> LogUtils.logNetwork("断网中，没有网络缓存")
        HttpErrorHandler.CODE_TIMEOUT -> {
            LogUtils.logNetwork("网络连接超时或者网络连接不可达")
        }

        HttpErrorHandler.CODE_IO -> {
            LogUtils.logError("IO异常")
        }

        HttpErrorHandler.CODE_UNKNOWN -> {
            // The stored value defaults to 1 when the key is absent, so the message shows unless
            // another status was saved.
            val state: Int? = Hawk.get("networkStatus", 1)
            if (state == 1) {
                withContext(Dispatchers.Main){StockUtils.logMessage(httpResult.msg)}
            }
        }

        else -> if (!AppConstants.ErrorCodeWhitelist.codes.contains(httpResult.code)) {
            // A null msg shows nothing.
            val msg = httpResult.msg
            if (msg != null) {
                withContext(Dispatchers.Main){StockUtils.logMessage(msg)}
            }
        } else {
            // Whitelisted codes skip the message and go to EventBus subscribers.
            EventBus.getDefault().post(HttpErrorCodeEvent(httpResult.code))
        }
    }
    return httpResult
}
