/*
 * Fetches a five-day mini time line for a holding or a trade record and, on success, refreshes the
 * fragment's time-line views. The request parameters are built first. The network call and the
 * error handling then run on Dispatchers.IO, switching to Main only for redirects and messages.
 * The IO block returns the HttpResult in every case, and only code 1 reaches updateTimeLineViews.
 */
package fragment

import app.AppConstants
import bean.HttpResult
import bean.PositionBean
import bean.TimeLineListBean
import bean.TradeRecordBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockKeyBuilder
import utils.StockUtils

suspend fun AccountPositionFragment.PositionHistoryCoroutine(
    stockIdBean: PositionBean?,
    stockIdBean1: TradeRecordBean?,
    fragment: AccountPositionFragment
) {
    val paramMap = JSONObject()
    // For a position, the instrument key uses its greyFlag, falling back to 3 when that flag is
    // null.
    stockIdBean?.let {
        val market = it.market
        val securityType = it.securityType
        val symbol = it.symbol
        val greyFlag = it.greyFlag
        paramMap.put(
            "instrument",
            StockKeyBuilder.buildKey(market, securityType, symbol, greyFlag ?: 3)
        )
    }
    // A trade record always uses 3; if both beans are given, this put replaces the position's
    // instrument, since the map keeps one value per key.
    stockIdBean1?.let {
        val market = it.market
        val securityType = it.securityType
        val symbol = it.symbol
        paramMap.put(
            "instrument",
            StockKeyBuilder.buildKey(market, securityType, symbol, 3)
        )
    }
    paramMap.put("period", "5day")
    val context = fragment.mContext
    // Fixed at true, so the 402, 1110301 and 1100201 branches always run their step.
    val showDialog = true
    val timeLineListBeanHttpResult = withContext(Dispatchers.IO) {
        var result: HttpResult<TimeLineListBean>
        // Any Throwable from getting the client or calling the API becomes an error result, so a
        // result always exists below.
        try {
            val api = ApiClients.getApiForServer(context, 0)
            result = api.getMiniTimeLine(paramMap)
        } catch (e: Throwable) {
            result = HttpErrorHandler.ErrorResultFactory.createResult(context, e)
            LogUtils.logError("ApiCaller", e.message)
        }
        val code = result.code
        // Code 1 means success; it skips all error handling.
        if (code == 1) return@withContext result
        // Non-success codes are reported or redirected on the main thread
        when (code) {
            401 -> {
                withContext(Dispatchers.Main) {
                    launchLoginActivity(context, result)
                }
            }

            402 -> {
                if (showDialog) {
                    withContext(Dispatchers.Main) {
                        launchLoginCounterType0(context, result)
                    }
                }
            }

            400 -> {
                withContext(Dispatchers.Main) {
                    showParamErrorToast()
                }
            }

            1110301 -> {
                if (showDialog) {
                    withContext(Dispatchers.Main) {
                        launchLoginCounterType1(context, result)
                    }
                }
            }

            1100201 -> {
                if (showDialog) {
                    withContext(Dispatchers.Main) {
                        launchLoginCounterType2(context, result)
                    }
                }
            }

            HttpErrorHandler.CODE_UNKNOWN -> {
                // Unknown errors show their message only while the stored network status,
                // defaulting to 1, is 1.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }

            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logWarning("IO异常")
            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
            }

            504 -> LogUtils.logInfo("断网中，没有网络缓存")
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarning("---->数据拉取失败")
            else -> {
                // Codes in the holder list are broadcast as an HttpErrorCodeEvent; other codes
                // show their message only when it is non-null.
                if (AppConstants.ErrorCodes.HOLDER.codes.contains(result.code)) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                } else {
                    val msg = result.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(msg)
                        }
                    }
                }
            }
        }
        result
    }
    // After any other code, for example 401, only the error step has run and the views stay
    // unchanged.
    if (timeLineListBeanHttpResult.code == 1) {
        withContext(Dispatchers.Main) {
            updateTimeLineViews(stockIdBean, stockIdBean1, fragment, timeLineListBeanHttpResult)
        }
    }
}
