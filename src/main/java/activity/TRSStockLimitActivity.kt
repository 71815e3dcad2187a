package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.AppConstants

import bean.HttpResult
import bean.RateBean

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

// Requests the exchange rate and handles non-success codes (login screens, messages, logging).
internal suspend fun rateFetchAndDispatch(ctx: Context?, useCache: Boolean, activity: TRSStockLimitActivity, param: JSONObject): HttpResult<RateBean> {
    // Any throwable from the request is turned into an HttpResult by HttpErrorHandler, so callers
    // always get a result back instead of an exception.
    val result = try {
        ApiClients.getDefaultApi(activity).getExchangeRate(param)
    } catch (t: Throwable) {
        HttpErrorHandler.create<RateBean>(ctx, t).also {
            LogUtils.logError("ApiCaller", t.message)
        }
    }

    // Code 1 is success; every other code is handled below and the same result is still returned.
    if (result.code != 1) {
        when (result.code) {
            401 -> {
                // Starting screens and showing messages is done on the main thread, since this may
                // run on a background dispatcher.
                withContext(Dispatchers.Main){
                    // With a null context nothing is opened.
                    if (ctx != null) {
                        val intent = Intent(ctx, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        intent.putExtras(bundle)
                        ctx.startActivity(intent)
                    }
                }
            }
            1100201 -> {
                if (useCache) {
                    withContext(Dispatchers.Main) {
                        if (ctx != null) {
                            val intent = Intent(ctx, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 2)
                            intent.putExtras(bundle)
                            ctx.startActivity(intent)
                        }
                    }
                }
            }
            1110301 -> {
                if (useCache) {
                    withContext(Dispatchers.Main) {
                        if (ctx != null) {
                            val intent = Intent(ctx, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 1)
                            intent.putExtras(bundle)
                            ctx.startActivity(intent)
                        }
                    }
                }
            }
            6 -> {
              LogUtils.logWarn("---->数据拉取失败")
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
            402 -> {
                // The counter login screen opens only when useCache is true; otherwise codes 402,
                // 1100201 and 1110301 are silently ignored. Its "type" extra is 0 for 402, 1 for
                // 1110301 and 2 for 1100201.
                if (useCache) {
                    withContext(Dispatchers.Main) {
                        if (ctx != null) {
                            val intent = Intent(ctx, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 0)
                            intent.putExtras(bundle)
                            ctx.startActivity(intent)
                        }
                    }
                }
            }
            4000 -> {
                // the message is shown only while the stored network status is 1
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }
            504 -> {
                LogUtils.logInfo("断网中，没有网络缓存")
            }
            4002 -> {
                LogUtils.logWarn("IO异常")
            }
            4001 -> {
                LogUtils.logInfo("网络连接超时或者网络连接不可达")
            }
            else -> {
                // Whitelisted codes are not shown to the user; they are posted as
                // HttpErrorCodeEvent for subscribers. Other codes show msg only when it is
                // non-null.
                if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.getCodes().contains(result.code)) {
                    result.msg?.let {
                        withContext(Dispatchers.Main){
                            StockUtils.logMessage(it)
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }
    }
    return result
}
