/*
 * Defines small suspend blocks that AccountTRSActivity work is passed through withContext, each
 * implementing suspend (CoroutineScope) -> T. LoadPriceChart builds the request parameters, runs
 * TimeLineRequest on the IO dispatcher and, only on success, draws the chart on the main thread.
 * TimeLineRequest calls the time line API, turns any thrown error into an HttpResult, and reacts
 * to each failure code by logging, posting an event, showing a toast or opening a login screen.
 * The remaining classes are single main-thread steps used by those reactions or by the activity.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import app.UserPrefs
import bean.HttpResult
import bean.PositionBean
import bean.TimeLineListBean
import bean.TradeRecordBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.ActivityRouter
import utils.LogUtils
import utils.StockKeyBuilder
import utils.ToastUtils

class LoadPriceChart(private val position: PositionBean?, private val tradeRecord: TradeRecordBean?, private val activity: AccountTRSActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = JSONObject()
        position?.let {
            // A null greyFlag falls back to 3, the same value always used for a trade record.
            params["instrument"] = StockKeyBuilder.buildKey(it.market, it.securityType, it.symbol, it.greyFlag ?: 3)
        }
        // Assigned second, so when both a position and a trade record are given the trade record's
        // key wins; when both are null no instrument is sent.
        tradeRecord?.let {
            params["instrument"] = StockKeyBuilder.buildKey(it.market, it.securityType, it.symbol, 3)
        }
        params.put("period", "5day")
        // The request object itself is the block, so the network call runs on IO with error
        // reporting switched on.
        val result = withContext(Dispatchers.IO, TimeLineRequest(activity, true, activity, params))
        // Failures are dropped here without further action, because TimeLineRequest has already
        // reported them.
        if (result.code == 1) {
            withContext(Dispatchers.Main) {
                activity.showTimeLine(position, tradeRecord, result)
            }
        }
    }

}

// Loads the time line; non-success codes are handled here before the result is handed back.
class TimeLineRequest(private val context: Context, private val showError: Boolean, private val activity: AccountTRSActivity, private val params: JSONObject) : suspend (CoroutineScope) -> HttpResult<TimeLineListBean> {
    override suspend fun invoke(scope: CoroutineScope): HttpResult<TimeLineListBean> {
        // Any exception is converted by HttpErrorHandler into a result, so callers always receive
        // an HttpResult instead of a throw.
        val result: HttpResult<TimeLineListBean> = try {
            ApiClients.getService(activity, 0).getTimeLine(params)
        } catch (e: Throwable) {
            val errorResult: HttpResult<TimeLineListBean> = HttpErrorHandler.handle(context, e)
            LogUtils.d("ApiCaller", e.message)
            errorResult
        }
        if (result.code == 1) {
            return result
        }
        // This runs on the IO dispatcher, so every branch that touches the UI switches to Main
        // first.
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.e("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
            500 -> withContext(Dispatchers.Main) {
                EventBus.getDefault().post(HttpErrorCodeEvent(500))
            }
            504 -> LogUtils.w("\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
            // showError only gates this case, 1110301 and 402; a 401 opens the login screen
            // regardless.
            1100201 -> if (showError) {
                withContext(Dispatchers.Main, OpenLoginCounterType2(context, result))
            }
            1110301 -> if (showError) {
                withContext(Dispatchers.Main, OpenLoginCounterType1(context, result))
            }
            400 -> withContext(Dispatchers.Main) {
                EventBus.getDefault().post(HttpErrorCodeEvent(400))
            }
            401 -> withContext(Dispatchers.Main, OpenLoginScreen(context, result))
            402 -> if (showError) {
                withContext(Dispatchers.Main, OpenLoginCounterType0(context, result))
            }
            // The toast appears only when the stored networkStatus is 1, which is also the default
            // when nothing is stored.
            HttpErrorHandler.CODE_UNKNOWN -> if (Hawk.get("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) {
                    result.msg?.let { ToastUtils.show(it) }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.w("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
            HttpErrorHandler.CODE_IO -> LogUtils.e("IO\u5f02\u5e38")
            else -> if (!AppConstants.ErrorCodes.codes.contains(result.code)) {
                val msg = result.msg
                if (msg != null) {
                    withContext(Dispatchers.Main, ShowErrorMessage(msg))
                }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
        }
        return result
    }

}

/**
 * A toast step that is run on Main for server messages.
 */
class ShowErrorMessage(private val msg: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ToastUtils.show(msg)
    }

}

/**
 * Dismisses the progress dialog, clears the trade login info, hides the option panel and resets
 * the router, in that order.
 */
class FinishLoading(private val activity: AccountTRSActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.dismissProgressDialog()
        UserPrefs.clearTradeLoginInfo()
        activity.hideOptionPanel()
        ActivityRouter.reset()
    }
}

/**
 * Passes the failing code to LoginActivity in the extras; with a null context nothing starts and
 * the result is null.
 */
class OpenLoginScreen(private val context: Context?, private val result: HttpResult<*>) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        return context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }

}
