/*
 * Sends a user SMS request and turns any thrown error into an HttpResult, so a result always
 * exists. It then reacts to any code other than 1 by logging, showing a message, opening a login
 * screen or posting an event, and finally returns the result unchanged. Main-thread work runs
 * inside withContext(Dispatchers.Main); everything else runs on the caller's dispatcher.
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
import utils.StockUtils

/**
 * isShowToast gates only the three branches that open LoginCounterActivity. Every other branch
 * ignores it.
 */
suspend fun apiCall(
    context: Context?,
    isShowToast: Boolean,
    activity: SMSCodeActivity,
    params: JSONObject
): HttpResult<Any> {
    // The try is used as an expression, so result holds either the API response or the
    // error-derived HttpResult, and the code below never sees an exception from the call.
    val result: HttpResult<Any> = try {
        val api = ApiClients.getApi(activity, false)
        api.sendUserSms(params)
    } catch (e: Throwable) {
        // 捕获异常，转换成 HttpResult
        val httpResult = HttpErrorHandler.ErrorResultFactory.fromThrowable(context, e)
        LogUtils.logError("ApiCaller", e.message)
        httpResult
    }

// 业务逻辑处理
    if (result.code != 1) {
        // Kotlin's when takes the first matching branch, so the HttpErrorHandler constants are
        // tested before the literal codes below.
        when (result.code) {
            HttpErrorHandler.CODE_UNKNOWN -> {
                // Only show the message while the stored network status is 1
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    // Message and navigation calls switch to the main dispatcher, and the function
                    // suspends until they finish.
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.warn("网络连接超时或者网络连接不可达")
            }
            HttpErrorHandler.CODE_IO -> {
                LogUtils.error("IO异常")
            }
            401 -> {
                // 未登录处理
                withContext(Dispatchers.Main) {
                    // With a null context, no screen is opened and nothing else happens.
                    context?.let {
                        val intent = Intent(context, LoginActivity::class.java)
                        val bundle = Bundle()
                        // The code travels in the extras so the opened screen can read why it was
                        // launched.
                        bundle.putInt("code", result.code)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }

            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
            }

            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
            }

            // Codes 1110301, 1100201 and 402 open the same screen, differing only in the type
            // extra: 1, 2 and 0 respectively.
            1110301 -> {
                if (isShowToast) {
                    withContext(Dispatchers.Main) {
                        context?.let {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 1)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }
            }

            1100201 -> {
                if (isShowToast) {
                    withContext(Dispatchers.Main) {
                        context?.let {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 2)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }
            }

            402 -> {
                if (isShowToast) {
                    withContext(Dispatchers.Main) {
                        context?.let {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 0)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }
            }

            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.error("---->数据拉取失败")
            }

            504 -> {
                LogUtils.warn("断网中，没有网络缓存")
            }

            else -> {
                // A code found in the whitelist is posted as an HttpErrorCodeEvent for EventBus
                // subscribers, and its msg is not shown.
                if (AppConstants.ErrorCodeWhitelist.getCodes().contains(result.code)) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                } else {
                    // If msg is null, nothing is shown for an unlisted code.
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(it)
                        }
                    }
                }
            }
        }
    }
    // The result is returned even after it has been handled here, so the caller can still branch
    // on its code.
    return result
}
