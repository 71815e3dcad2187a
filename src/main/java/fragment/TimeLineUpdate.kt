/*
 * Applies a fetched time-line list to the fragment's chart and state, then queues handler message
 * 2.
 */
package fragment

import bean.HttpResult
import bean.TimeLineListBean

/**
 * 更新分时数据
 */
internal class TimeLineUpdate(
    private val fragment: StockOneDayFragment,
    private val result: HttpResult<TimeLineListBean>
) {
    operator fun invoke() {
        fragment.apply {
            // Only on later loads does the last point's nowPrice take its price, or 0.0 when the
            // price is missing.
            if (currentEntity != null) {
                result.data?.list?.lastOrNull()?.nowPrice = result.data?.list?.lastOrNull()?.price ?: 0.0
            }
            currentEntity = result.data?.list?.lastOrNull()
            binding.oneDayView.initConfig(
                market, precision, greyFlag, isLandscape
            )
            binding.oneDayView.setKEntities(
                result.data?.list ?: arrayListOf(), previousClose
            )
            refreshing = false
            // Removing any pending message 2 first leaves just one queued, and 60 * 1000 ms is one
            // minute.
            handler?.removeMessages(2)
            handler?.sendEmptyMessageDelayed(2, 60 * 1000)

            tradeAdapter.setPreClosePrice(previousClose, precision)
        }
    }
}
