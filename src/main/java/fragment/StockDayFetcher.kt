/*
 * Fetches the day time line for one stock row of a MarketFlowFragment list. The network call runs
 * on the IO dispatcher, and the outcome is handled on the main thread. fetch builds the request,
 * and fetchTimeLine turns any non-cancellation exception into an error result and routes every
 * non-success code to a redirect, log, message or event. Only code 1 reaches updateTimeLine; every
 * other code goes to resetHandler. Both paths queue message 3 on the fragment's handler after 6000
 * ms while the fragment is shown, so each fetch schedules the next poll.
 */
package fragment

import android.content.Context

import app.AppConstants
import app.MarketStatusCache
import app.TimelineCache

import bean.HttpResult
import bean.StockBaseBean
import bean.TimeLineListBean

import com.alibaba.fastjson.JSONObject
import com.github.chart.entities.KEntity
import com.orhanobut.hawk.Hawk
import com.sylelix.mp.R

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils
import utils.StockKeyBuilder
import utils.StockUtils

/**
 * bean is the row's stock, and index is its adapter position, used only to refresh that one item.
 */
internal class StockDayFetcher(
    private val bean: StockBaseBean,
    private val fragment: MarketFlowFragment,
    private val index: Int,
) {
    suspend fun fetch() {
        val paramMap = JSONObject().apply {
            put("instrument", StockKeyBuilder.instance.greyStockKey(bean))
            put("period", "day")
        }
        // The context is read before switching dispatchers and may be null; it is passed on
        // unchanged.
        val ctx = fragment.context
        val result = withContext(Dispatchers.IO) {
            fetchTimeLine(ctx, true, paramMap)
        }
        // A result that fetchTimeLine already handled, such as a 401 redirect, still falls to
        // resetHandler here because its code is not 1.
        if (result.code == 1) {
            withContext(Dispatchers.Main) {
                updateTimeLine(result, bean, fragment, index)
            }
        } else {
            withContext(Dispatchers.Main) { resetHandler(fragment) }
        }
    }

    /**
     * Exceptions other than CancellationException never escape this method, and the result is
     * returned whatever its code. wantErrorRedirect gates only the codes 1110301, 402 and 1100201,
     * and fetch always passes true.
     */
    private suspend fun fetchTimeLine(
        context: Context?,
        wantErrorRedirect: Boolean,
        paramMap: JSONObject,
    ): HttpResult<TimeLineListBean> {
        val result = try {
            val api =
                ApiClients.getApiForSite(context, false, 0)
            api.getMiniTimeLine(paramMap)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            HttpErrorHandler.ErrorResultFactory.create(context, e).also {
                LogUtils.logError("ApiCaller", e.message)
            }
        }
        val res = result!!
        if (res.code != 1) {
            when (res.code) {
                401 -> withContext(Dispatchers.Main) {
                    loginRedirectAction(context, res)
                }
                504 -> {
                    LogUtils.logInfo("断网中，没有网络缓存")
                }
                HttpErrorHandler.CODE_UNKNOWN -> {
                    // The message is shown only when the stored "networkStatus" is 1, which is
                    // also the default when nothing is stored.
                    if (Hawk.get<Int>("networkStatus", 1) == 1) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(res.msg)
                        }
                    }
                }
                HttpErrorHandler.CODE_TIMEOUT -> {
                    LogUtils.logInfo("网络连接超时或者网络连接不可达")
                }
                HttpErrorHandler.CODE_IO -> {
                    LogUtils.logWarning("IO异常")
                }
                400 -> withContext(Dispatchers.Main) {
                    paramErrorToastAction()
                }
                1110301 -> {
                    if (wantErrorRedirect) {
                        withContext(Dispatchers.Main) {
                            loginCounterRedirectType1Action(context, res)
                        }
                    }
                }
                402 -> {
                    if (wantErrorRedirect) {
                        withContext(Dispatchers.Main) {
                            loginCounterRedirectType0Action(context, res)
                        }
                    }
                }
                1100201 -> {
                    if (wantErrorRedirect) {
                        withContext(Dispatchers.Main) {
                            loginCounterRedirectType2Action(context, res)
                        }
                    }
                }
                HttpErrorHandler.CODE_PARSE_ERROR -> {
                    LogUtils.logWarning("---->数据拉取失败")
                }
                500 -> withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
                else -> {
                    // Whitelisted codes are posted as an HttpErrorCodeEvent and show no message.
                    // Any other code shows its msg on the main thread, but only if msg is
                    // non-null.
                    if (AppConstants.ErrorCodeWhitelist.codes().contains(res.code)){
                        EventBus.getDefault().post(HttpErrorCodeEvent(res.code))
                    }else res.msg?.let {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(it)
                        }
                    }
                }
            }
        }
        return res
    }

    /**
     * Caches the row's day time line (while its market trades, an empty line becomes one point at
     * the current quote), rebinds the row's chart and queues the next poll while the fragment is
     * shown.
     */
    private fun updateTimeLine(result: HttpResult<TimeLineListBean>, stock: StockBaseBean, fragment: MarketFlowFragment, position: Int) {
        // A null data or list becomes a fresh empty list, so the cache below always receives a
        // list.
        val timeline = result.data?.list ?: arrayListOf()
        if (timeline.isEmpty()) {
            val status = MarketStatusCache.getStatus(StockUtils.toRegionCode(stock.market))
            if (status?.status == 2) {
                stock.quote?.let {
                    // The point takes its time from the market's openTime and its prices from the
                    // quote; if quote is null, the list stays empty.
                    timeline.add(KEntity(status.openTime, it.latestPrice, it.vwap, it.high, it.low, it.open, it.close, 0.0, 0.0, 1))
                }
            }
        }
        // An empty line is cached too, replacing the earlier entry for this instrument.
        TimelineCache.putTimeline(stock.instrument, TimeLineListBean(timeline, null))
        // Passing R.id.R1 as the payload lets the adapter rebind only part of the row.
        fragment.stockAdapter.notifyItemChanged(position, R.id.R1)
        if (fragment.isShow) {
            // While the fragment is hidden, no poll is queued from here, and polling stops.
            fragment.handler?.sendEmptyMessageDelayed(3, 6000)
        }
    }

    /**
     * A failed fetch drops any queued poll and queues one again while the fragment is shown.
     */
    private fun resetHandler(fragment: MarketFlowFragment) {
        fragment.handler?.removeMessages(3)
        if (fragment.isShow) {
            fragment.handler?.sendEmptyMessageDelayed(3, 6000)
        }
    }
}
