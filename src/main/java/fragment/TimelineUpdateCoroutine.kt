/*
 * Pushes fetched timeline data into the fragment's popups: the position popup when a position is
 * set, and the trade-detail popup when a trade record is set. Both can update in one call.
 */
package fragment

import bean.HttpResult
import bean.PositionBean
import bean.TimeLineListBean
import bean.TradeRecordBean

internal class TimelineUpdateCoroutine(
    private val position: PositionBean?,
    private val tradeRecord: TradeRecordBean?,
    private val fragment: TrsHomeFragment,
    private val result: HttpResult<TimeLineListBean>
) {
    fun run() {
        if (position != null)
            fragment.positionPopWindow.bindTimeLine(result.data)

        if (tradeRecord != null)
            fragment.tradeDetailPopWindow.setStockData(result.data)
    }
}
