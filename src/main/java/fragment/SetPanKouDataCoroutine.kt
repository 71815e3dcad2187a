/*
 * Hands the result's data to the pan kou view only when the view exists and is attached to a
 * window.
 */
package fragment

import bean.HttpResult
import bean.WDListBean

internal suspend fun setPanKouData(host: StockDetailFragment, result: HttpResult<WDListBean>) {
  val view = StockDetailFragment.getPanKouView(host)
  if (view != null && view.isAttachedToWindow) {
    StockDetailFragment.getPanKouView(host)?.setHttpData(result.data)
  }
}
