/*
 * Stores a stock's timeline points in TimelineCache, then refreshes that stock's row in the
 * fragment's adapter. While the fragment is shown, it schedules handler message 3 to arrive six
 * seconds later. When the response carries no points and the market status is 2, one point built
 * from the current quote is added first.
 */
package fragment

import app.MarketStatusCache
import app.TimelineCache
import bean.HttpResult
import bean.StockBaseBean
import bean.TimeLineListBean
import com.github.chart.entities.KEntity
import com.sylelix.mp.R
import utils.StockUtils

internal suspend fun TimeLineUpdateLambda(
    result: HttpResult<TimeLineListBean>,
    stock: StockBaseBean,
    fragment: MarketFragment,
    position: Int
) {
    // Null data or a null list becomes a new empty list, so the cache always gets a non-null list.
    val timeline = result.data?.list ?: arrayListOf()
    if (timeline.isEmpty()) {
        val marketStatus =
            MarketStatusCache.getStatus(StockUtils.toRegionCode(stock.market))
        // Defaults to 0 when no status is cached for the region.
        val openTime = marketStatus?.openTime ?: 0L
        val status = MarketStatusCache.getStatus(StockUtils.toRegionCode(stock.market))
        // While the market is trading, show the current quote as a single point
        if (status?.status == 2) {
            stock.quote?.let {
                timeline.add(
                    KEntity(
                        openTime,
                        it.latestPrice,
                        it.vwap,
                        it.high,
                        it.low,
                        it.open,
                        it.close,
                        0.0,
                        0.0,
                        1
                    )
                )
            }
        }
    }
    // Runs even when the list is still empty, for example when there is no quote or the status is
    // not 2.
    TimelineCache.putTimeline(stock.instrument, TimeLineListBean(timeline, null))
    // R.id.R1 is passed as the change payload, so the adapter can update only part of the row.
    fragment.stockAdapter.notifyItemChanged(position, R.id.R1)

    if (fragment.isShow) {
        fragment.handler?.run {
            sendEmptyMessageDelayed(3, 6000)
        }
    }
}
