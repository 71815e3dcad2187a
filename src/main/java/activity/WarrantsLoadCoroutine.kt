/*
 * Fetches the warrant list from server 0 and, for any non-success code, reacts before returning
 * that same response. A thrown exception is turned into an error result by HttpErrorHandler, so
 * the caller gets a result instead of the exception. Code 1 returns at once. Login-related codes
 * open a login screen on the main thread, and other codes are logged, passed to
 * StockUtils.logMessage, or posted as an event.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult
import bean.PageListBean
import bean.WarrantBean

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import app.AppConstants

import http.ApiClients
import http.HttpErrorHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils
import utils.StockUtils

/**
 * Loads the warrant list and reacts to the error codes of the response.
 */
suspend fun warrantsLoadCoroutine(
    context: Context?,
    openLoginPage: Boolean,
    activity: WarrantsCenterActivity,
    params: JSONObject
): HttpResult<PageListBean<WarrantBean>> {

    // Catching Throwable sends failures of the call through the same code dispatch as responses
    // from the server.
    val result = try {
        ApiClients.getApiForServer(activity, 0).getWarrantList(params)
    } catch (e: Throwable) {
        val errResult = HttpErrorHandler.ErrorResultFactory.createErrorResult(context, e)
        LogUtils.error("ApiCaller", e.message)
        errResult
    }

    // also runs the handling only for its side effects and returns the response unchanged; the
    // return at code 1 exits the whole function with that same response.
    return result.also { response ->
        val code = response.code
        if (code == 1) return response

        when (code) {
            // Codes 1100201, 1110301 and 402 all open LoginCounterActivity, differing only in the
            // type extra (2, 1 and 0), and only when openLoginPage is true.
            1100201 -> {
                if (openLoginPage) {
                    // Starting an activity is switched to the main dispatcher, and a null context
                    // skips it without error.
                    withContext(Dispatchers.Main) {
                        context?.let {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", response.code)
                            bundle.putInt("type", 2)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }
            }
            1110301 -> {
                if (openLoginPage) {
                    withContext(Dispatchers.Main) {
                        context?.let {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", response.code)
                            bundle.putInt("type", 1)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }
            }
            // Unlike the counter-login codes, 401 opens LoginActivity whatever openLoginPage is
            // and passes only the code.
            401 -> {
                withContext(Dispatchers.Main) {
                    context?.let {
                        val intent = Intent(context, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", response.code)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
            402 -> {
                if (openLoginPage) {
                    withContext(Dispatchers.Main) {
                        context?.let {
                            val intent = Intent(context, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", response.code)
                            bundle.putInt("type", 0)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }
            }
            // Offline and timeout cases are only logged and never reach StockUtils.logMessage.
            504 -> LogUtils.info("断网中，没有网络缓存")
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.info("网络连接超时或者网络连接不可达")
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
            HttpErrorHandler.CODE_IO -> LogUtils.warn("IO异常")
            // Unknown errors pass msg on only when the stored networkStatus, which defaults to 1
            // when absent, equals 1.
            HttpErrorHandler.CODE_UNKNOWN -> {
                if ((Hawk.get<Int>("networkStatus", 1)) == 1)
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(response.msg)
                    }
            }
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.warn("---->数据拉取失败")
            else -> {
                // Codes not in the whitelist pass their msg on when it is non-null; whitelisted
                // codes are instead posted as HttpErrorCodeEvent for subscribers to handle.
                if (!AppConstants.ErrorCodeWhitelist.whitelist().contains(response.code)) {
                    response.msg?.let {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(it)
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(response.code))
                }
            }
        }
    }
}
