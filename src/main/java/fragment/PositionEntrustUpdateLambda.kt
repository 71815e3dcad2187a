/*
 * Sends the result's time-line data to the position panel if a position bean is given, and to the
 * entrust panel if an entrust bean is given; both, one or neither may run.
 */
package fragment

import bean.HttpResult
import bean.SimulateEntrustBean
import bean.SimulatePositionBean
import bean.TimeLineListBean

/** 用 TimeLineListBean 更新持仓面板 / 委托面板。 */
internal suspend fun PositionEntrustUpdateLambda(
  positionBean: SimulatePositionBean?,
  entrustBean: SimulateEntrustBean?,
  fragment: SimulateAccountFragment,
  result: HttpResult<TimeLineListBean>,
) {
  if (positionBean != null) {
    fragment.positionActionWindow.bindTimeLine(result.data)
  }
  if (entrustBean != null) {
    fragment.entrustActionWindow.setStockData(result.data)
  }
}
