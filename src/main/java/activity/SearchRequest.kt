/*
 * Searches securities by building a request map of keyword and instruments, calling the search
 * API, and turning any thrown error into a result through HttpErrorHandler. The result code then
 * picks one reaction: a log line, a dialog or login screen shown on the main dispatcher, or an
 * EventBus post for whitelisted codes.
 */
package activity

import android.content.Context
import app.AppConfig
import app.AppConstants
import app.TrsAccountStore
import bean.HttpResult
import bean.PageListBean
import bean.SearchStockBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockKeyBuilder

internal suspend fun searchRequest(
    context: Context,
    showDialogs: Boolean,
    activity: SearchActivity,
    keyword: String
): HttpResult<PageListBean<SearchStockBean>> {
    val res = try {
        val map = HashMap<String, Any>()
        // Launch types 10 and 4 search the plates of the trading account's market. Other types use
        // the configured default search list.
        if (activity.launchType == 10 || activity.launchType == 4) {
            map["instruments"] =
                StockKeyBuilder.instance.marketPlates(TrsAccountStore.instance.getTrsMarket())
        } else {
            val data = AppConfig.getMarketData()
            // If the market data, its market or its default list is null, the elvis falls back to
            // the enabled market list through InstrumentsFallback.
            data?.market?.defaultSearchSecurityList?.let {
                map["instruments"] = StockKeyBuilder.instance.marketPrefixes(it)
            } ?: InstrumentsFallback(map).invoke()
        }
        map["keyword"] = keyword
        ApiClients.getApiForServer(activity, 0).searchSecurities(map)
    } catch (t: Throwable) {
        // Failures from building the map or calling the API both become a result here, so the code
        // check below always runs.
        val err = HttpErrorHandler.convert(context, t)
        LogUtils.logError("ApiCaller", t.message)
        err
    }
    when (res.code) {
        1 -> {
        }
        HttpErrorHandler.CODE_TIMEOUT -> {
            LogUtils.logInfo("网络连接超时或者网络连接不可达")
        }
        HttpErrorHandler.CODE_UNKNOWN -> {
            // The message shows only when the stored network status is 1, which is also the value
            // used when nothing is stored.
            val status = Hawk.get("networkStatus", 1)
            if (status == 1) {
                withContext(Dispatchers.Main) {
                    ShowResultMessage(res)
                }
            }
        }
        HttpErrorHandler.CODE_IO -> {
            LogUtils.logWarn("IO异常")
        }
        500 -> {
            withContext(Dispatchers.Main) {
                ShowServerError().show()
            }
        }
        400 -> {
            withContext(Dispatchers.Main) {
                ShowParamError().show()
            }
        }
        504 -> {
            LogUtils.logInfo("断网中，没有网络缓存")
        }
        401 -> withContext(Dispatchers.Main) {
            StartLoginActivity(context, res)
        }
        // These three codes open their login counter screens only when showDialogs is true, while
        // 401 opens login regardless.
        1110301 -> if (showDialogs)
            withContext(Dispatchers.Main) {
                StartLoginCounterType1(context, res)
            }
        1100201 -> if (showDialogs)
            withContext(Dispatchers.Main) {
                StartLoginCounterType2(context, res)
            }
        402 -> if (showDialogs)
            withContext(Dispatchers.Main) {
                StartLoginCounterType0(context, res)
            }
        HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarn("---->数据拉取失败")
        else -> {
            // Codes handled app-wide are posted on the EventBus; others show their message
            if (AppConstants.ErrorCodeWhitelist.whitelist.contains(res.code)) {
                EventBus.getDefault().post(HttpErrorCodeEvent(res.code))
            } else {
                val msg = res.msg
                if (msg != null) withContext(Dispatchers.Main) { ShowMessage(msg) }
            }
        }
    }
    // The result is returned unchanged whichever branch ran, so callers still check its code.
    return res
}
