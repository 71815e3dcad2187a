/*
 * Pushes one timeline result into each activity pop-up whose bean argument is non-null:
 * bindTimeLine fills the position window and setStockData fills the trade-record window. Both, one
 * or neither may run, and the beans serve only as null checks.
 */
package activity

import bean.HttpResult
import bean.PositionBean
import bean.TimeLineListBean
import bean.TradeRecordBean

internal suspend fun PositionListUpdater(
        position: PositionBean?,
        tradeRecord: TradeRecordBean?,
        activity: AccountTRSActivity,
        result: HttpResult<TimeLineListBean>
) {
    position?.let {
        activity.getPositionPopWindow().bindTimeLine(result.data)
    }

    tradeRecord?.let {
        activity.getTradeRecordPopWindow().setStockData(result.data)
    }
}
