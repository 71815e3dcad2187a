/*
 * Fetches the combined market status, turns each non-success code into a UI or logging side
 * effect, and returns the result either way. HttpErrorHandler converts the request's exceptions,
 * except cancellation, into a result, so one when-dispatch covers server codes and network
 * failures alike. Login screens open only when usingCache is true, and all UI work switches to the
 * main thread.
 */
package fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle

import activity.LoginCounterActivity

import app.AppConstants

import bean.HttpResult
import bean.MarketStatusListBean

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils
import utils.StockUtils

suspend fun MarketFragment.getMarketStatus(context: Context?, params: JSONObject, usingCache: Boolean): HttpResult<MarketStatusListBean> {
    val result: HttpResult<MarketStatusListBean> = try {
        // Any Throwable from the request other than cancellation becomes an error result, so the
        // dispatch below also handles network failures.
        ApiClients.getApiForServer(mContext, 0).getMarketStatusCombined(params)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the calling coroutine stops instead of receiving an error
        // result.
        throw e
    } catch (e: Throwable) {
        val errorResult: HttpResult<MarketStatusListBean> = HttpErrorHandler.handleException(context, e)
        LogUtils.logError("ApiCaller", e.message)
        errorResult
    }
    // Code 1 returns at once with no side effects; every other code goes through the dispatch and
    // is still returned at the end.
    if (result.code == 1) {
        return result
    }
    when {
        result.code == 401 -> withContext(Dispatchers.Main) {
            loginRedirectInMarketStatusForUid(context, result)
        }
        // With usingCache false, codes 402, 1100201 and 1110301 are returned without any action.
        result.code == 402 -> if (usingCache) {
            withContext(Dispatchers.Main) {
                loginCounterType0Starter(context, result)
            }
        }
        result.code == 4000 -> {
            // Shows the message only when the stored networkStatus is 1, which is also the default
            // when nothing is stored.
            val networkStatus = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage(result.msg)
                }
            }
        }
        result.code == 4001 -> LogUtils.logWarning("网络连接超时或者网络连接不可达")
        result.code == 4002 -> LogUtils.logFailure("IO异常")
        result.code == 6 -> LogUtils.logFailure("---->数据拉取失败")
        result.code == 1100201 ->
            if (usingCache) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        // Type 2 tells this launch apart from the type 0 launch in
                        // loginCounterType0Starter.
                        bundle.putInt("type", 2)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
        result.code == 500 -> withContext(Dispatchers.Main) {
            StockUtils.logMessage("server error")
        }
        result.code == 400 -> withContext(Dispatchers.Main) {
            StockUtils.logMessage("param error")
        }
        result.code == 1110301 -> if (usingCache) {
            withContext(Dispatchers.Main) {
                loginCounterType1Launcher(context, result)
            }
        }
        result.code == 504 -> {
            LogUtils.logWarning("断网中，没有网络缓存")
        }
        // Codes in this set are broadcast as events instead of being shown
        else -> if (!AppConstants.ErrorCodes.HOLDER.codes().contains(result.code)) {
            // Codes outside the set show msg only when it is non-null.
            result.msg?.let { withContext(Dispatchers.Main) { StockUtils.logMessage(it) } }
        } else {
            EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
        }
    }
    return result
}
