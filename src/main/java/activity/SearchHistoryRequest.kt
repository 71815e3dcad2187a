/*
 * Saves a search-history entry through the default API and turns any non-success result code into
 * a reaction: opening a screen, showing a message, logging, or posting an event. Exceptions are
 * converted into an error result, so transport failures go through the same code dispatch as
 * server codes. Screen launches and messages switch to the main dispatcher, while log-only
 * branches stay on the caller's dispatcher.
 */
package activity

import app.AppConstants
import android.content.Context
import android.content.Intent
import android.os.Bundle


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
 * Calls the API and reacts to the returned result code; the result is returned in every case.
 */
suspend fun saveSearchHistoryAndHandle(
    context: Context?,
    needTips: Boolean,
    activity: SearchActivity,
    params: JSONObject
): HttpResult<Any> {
    // Any Throwable from the call becomes an error result from fromException, so call failures do
    // not propagate and reach the code dispatch below instead.
    val result = try {
        ApiClients.getDefaultApi(activity).saveSearchHistory(params)
    } catch (e: Throwable) {
        HttpErrorHandler.ErrorResultFactory.fromException(context, e).also {
            LogUtils.logError("ApiCaller", e.message)
        }
    }

    // Code 1 means success and returns before any reaction runs.
    if (result.code == 1) return result

    when (result.code) {
        401 -> withContext(Dispatchers.Main) {
            // With a null context the branch does nothing, and the result is still returned.
            context?.let {
                val intent = Intent(it, LoginActivity::class.java)
                val bundle = Bundle().apply { putInt("code", result.code) }
                intent.putExtras(bundle)
                it.startActivity(intent)
            }
        }
        // Codes 402, 1110301 and 1100201 open LoginCounterActivity only when needTips is true;
        // they differ only in the "type" extra, which is 0, 1 and 2 respectively.
        402 -> if (needTips) {
            withContext(Dispatchers.Main) {
                context?.let {
                    val intent = Intent(it, LoginCounterActivity::class.java)
                    val bundle = Bundle().apply {
                        putInt("code", result.code)
                        putInt("type", 0)
                    }
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }
        }
        400 -> withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
        500 -> withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
        HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarn("---->数据拉取失败")
        HttpErrorHandler.CODE_IO -> LogUtils.logWarn("IO异常")
        504 -> LogUtils.logInfo("断网中，没有网络缓存")
        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
        HttpErrorHandler.CODE_UNKNOWN -> {
            // networkStatus defaults to 1 when nothing is stored, so the message shows unless
            // another status was saved.
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) { StockUtils.logMessage(result.msg) }
            }
        }
        1110301 -> if (needTips) {
            withContext(Dispatchers.Main) {
                context?.let {
                    val intent = Intent(it, LoginCounterActivity::class.java)
                    val bundle = Bundle().apply {
                        putInt("code", result.code)
                        putInt("type", 1)
                    }
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }
        }
        1100201 -> if (needTips) {
            withContext(Dispatchers.Main) {
                context?.let {
                    val intent = Intent(it, LoginCounterActivity::class.java)
                    val bundle = Bundle().apply {
                        putInt("code", result.code)
                        putInt("type", 2)
                    }
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }
        }
        else -> {
            // Whitelisted codes are posted as HttpErrorCodeEvent instead of showing msg; other
            // codes with a null msg get no reaction.
            if (AppConstants.ErrorCodeWhitelist.whitelist().contains(result.code)) {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            } else if (result.msg != null) {
                withContext(Dispatchers.Main) { StockUtils.logMessage(result.msg) }
            }
        }
    }

    // Every non-success path ends here, so the caller always receives the original result.
    return result
}
